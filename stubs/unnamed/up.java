package unnamed;

/**
 * Stand-in for the game's item base class: an id and the table that finds an item by it.
 */
public class up {
    public static final up[] e = new up[32000];
    public final int cj;

    public up(int id) {
        cj = 256 + id;
        e[cj] = this;
    }
}
