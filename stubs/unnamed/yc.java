package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's world: the tile entities by position, placing a block's tile entity,
 * ticking them all, marking a block for update and playing a sound (there is no sound device here).
 */
public class yc {
    /** True on the client. */
    public final boolean I;
    private final Map<List<Integer>, any> tiles = new HashMap<List<Integer>, any>();

    public yc() {
        I = false;
    }

    /** The tile entity at a position, or null. */
    public any q(int x, int y, int z) {
        return tiles.get(Arrays.asList(x, y, z));
    }

    /** Places a block: the tile entity that the block makes is set at the position. */
    public any e(int x, int y, int z, akb block) {
        return a(x, y, z, block.a(this));
    }

    public any a(int x, int y, int z, any tile) {
        tile.k = this;
        tile.l_2 = x;
        tile.m = y;
        tile.n = z;
        tiles.put(Arrays.asList(x, y, z), tile);
        return tile;
    }

    /** Ticks every tile entity once. */
    public void h() {
        for (any tile : new ArrayList<any>(tiles.values())) {
            tile.g();
        }
    }

    /** Marks a block for update. */
    public void i(int x, int y, int z) {
    }

    public void a(double x, double y, double z, String sound, float volume, float pitch) {
    }
}
