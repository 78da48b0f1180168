package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's world: the tile entities by position, placing a block's tile entity,
 * ticking them all, marking a block for update and playing a sound (there is no sound device here).
 * It is single-player: the server world holds its client's copy.
 */
public class yc {
    /** True on the client. */
    public final boolean I;
    /** The client's copy of this world, or null on the client. */
    public final yc c;
    private final Map<List<Integer>, any> tiles = new HashMap<List<Integer>, any>();

    public yc() {
        this(false);
    }

    private yc(boolean remote) {
        I = remote;
        c = remote ? null : new yc(true);
    }

    /** The tile entity at a position, or null. */
    public any q(int x, int y, int z) {
        return tiles.get(Arrays.asList(x, y, z));
    }

    /** Places a block: the tile entity that the block makes is set at the position. */
    public any e(int x, int y, int z, akb block) {
        if (c != null) c.e(x, y, z, block);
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

    /** Marks a block for update: its description packet goes to the client's copy. */
    public void i(int x, int y, int z) {
        any tile = q(x, y, z);
        any copy = c == null ? null : c.q(x, y, z);
        ef packet = tile == null ? null : tile.l();
        if (copy != null && packet != null) copy.a(packet);
    }

    public void a(double x, double y, double z, String sound, float volume, float pitch) {
    }
}
