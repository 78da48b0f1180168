package unnamed;

/**
 * Stand-in for the game's slot: one place of an inventory, drawn at x, y.
 */
public class ve {
    private final la a;
    private final int b;
    public final int e;
    public final int f;

    public ve(la inventory, int index, int x, int y) {
        a = inventory;
        b = index;
        e = x;
        f = y;
    }

    public ur c() {
        return a.a(b);
    }

    public void c(ur stack) {
        a.a(b, stack);
    }
}
