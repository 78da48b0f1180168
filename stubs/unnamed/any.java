package unnamed;

/**
 * Stand-in for the game's tile entity: its world and position, the tick, invalidation, and saving
 * to and loading from NBT.
 */
public class any {
    public yc k;
    public int l_2;
    public int m;
    public int n;
    private boolean invalid;

    /** Called by the world once a tick. */
    public void g() {}

    public void w_() {
        invalid = true;
    }

    public boolean r() {
        return invalid;
    }

    public void a(bq nbt) {
        l_2 = nbt.e("x");
        m = nbt.e("y");
        n = nbt.e("z");
    }

    /** The description packet, which the world hands to the client's copy of this tile entity. */
    public ef l() {
        return null;
    }

    public void a(ef packet) {}

    public void b(bq nbt) {
        nbt.a("x", l_2);
        nbt.a("y", m);
        nbt.a("z", n);
    }
}
