package unnamed;

/**
 * Stand-in for the game's item stack: a count, an item id and a tag, saved to and loaded from NBT.
 */
public class ur {
    public int a;
    public final int c;
    public bq d;

    public ur(up item, int count) {
        this(item.cj, count);
    }

    private ur(int id, int count) {
        c = id;
        a = count;
    }

    public up b() {
        return up.e[c];
    }

    /** Splits off n items into a new stack. */
    public ur a(int n) {
        ur stack = new ur(c, n);
        stack.d = d;
        a -= n;
        return stack;
    }

    public bq b(bq nbt) {
        nbt.a("id", c);
        nbt.a("Count", (byte) a);
        if (d != null) nbt.a("tag", d);
        return nbt;
    }

    public static ur a(bq nbt) {
        ur stack = new ur(nbt.e("id"), nbt.c("Count"));
        stack.d = nbt.l("tag");
        return stack;
    }
}
