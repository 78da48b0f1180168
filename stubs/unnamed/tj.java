package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's container: its slots, its window id, whether a player may use it, and
 * its handler for the container-button message.
 */
public abstract class tj {
    public final List<ve> c = new ArrayList<ve>();
    public int d;

    protected ve a(ve slot) {
        c.add(slot);
        return slot;
    }

    public ve a(int index) {
        return c.get(index);
    }

    public abstract boolean a(qx player);

    public boolean a(qx player, int button) {
        return false;
    }
}
