package unnamed;

/**
 * Stand-in for the game's player inventory: 36 slots.
 */
public class qw implements la {
    public final ur[] a = new ur[36];

    public int k_() { return a.length; }
    public ur a(int slot) { return a[slot]; }
    /**
     * Ignores amount and empties the whole slot, unlike the game's split.
     */
    public ur a(int slot, int amount) { ur stack = a[slot]; a[slot] = null; return stack; }
    public ur a_(int slot) { return null; }
    public void a(int slot, ur stack) { a[slot] = stack; }
    public String b() { return "Inventory"; }
    public int c() { return 64; }
    public void l_() {}
    public boolean a_(qx player) { return true; }
    public void f() {}
}
