package unnamed;

/**
 * Stand-in for the game's player: a position, and the loader's openGui.
 */
public class qx {
    public double t;
    public double u;
    public double v;

    public qx(double x, double y, double z) {
        t = x;
        u = y;
        v = z;
    }

    /** The squared distance from the player's position to the point given. */
    public double e(double x, double y, double z) {
        double dx = t - x, dy = u - y, dz = v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public void openGui(Object mod, int id, yc world, int x, int y, int z) {
    }
}
