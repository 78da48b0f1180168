package unnamed;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

/**
 * Stand-in for the game's player: a position, an inventory, the open container and screen, the
 * loader's openGui and the container-button message.
 */
public class qx {
    public double t;
    public double u;
    public double v;
    public final qw bI = new qw();
    /** The open container, on the server, and the open screen, on the client. */
    public tj bS;
    public Object screen;
    private int windowId;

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

    /** The loader's part: a screen opens on the client where the server gave a container. */
    public void openGui(Object mod, int id, yc world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.instance().guiHandlers.get(mod);
        Object container = handler.getServerGuiElement(id, this, world, x, y, z);
        if (container != null) {
            bS = (tj) container;
            bS.d = ++windowId;
            screen = handler.getClientGuiElement(id, this, world.c, x, y, z);
        }
    }

    /** The container-button message, handled on the server while the player may use the container. */
    public void a(int window, int button) {
        if (bS != null && bS.d == window && bS.a(this)) bS.a(this, button);
    }
}
