package cpw.mods.fml.common.network;

import unnamed.qx;
import unnamed.yc;

/**
 * Stand-in for the mod loader's GUI handler: the server element (a container) and the client
 * element (a screen) of a GUI id.
 */
public interface IGuiHandler {
    Object getServerGuiElement(int id, qx player, yc world, int x, int y, int z);
    Object getClientGuiElement(int id, qx player, yc world, int x, int y, int z);
}
