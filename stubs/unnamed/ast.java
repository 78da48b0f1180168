package unnamed;

/**
 * Stand-in for the game's button: an id, a place, a size and a label.
 */
public class ast {
    public final int f;
    public final int c;
    public final int d;
    public final int a;
    public final int b;
    public final String e;

    public ast(int id, int x, int y, int width, int height, String label) {
        f = id;
        c = x;
        d = y;
        a = width;
        b = height;
        e = label;
    }
}
