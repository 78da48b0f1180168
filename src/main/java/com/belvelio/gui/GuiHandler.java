/*
 * Picks, by GUI id and by the type of the tile at the clicked position, the container for the
 * server and the screen for the client. Each side gives null when the id and the tile do not
 * match.
 */
package com.belvelio.gui;

import com.belvelio.blocks.TileEntityComputer;
import com.belvelio.blocks.TileEntityMonitor;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.any;
import unnamed.qx;
import unnamed.tj;
import unnamed.yc;

/**
 * GUI id 0 is the computer's screen and 1 the monitor's.
 */
public class GuiHandler implements IGuiHandler {

    public Object getServerGuiElement(int id, qx player, yc world, int x, int y, int z) {
        any tile = world.q(x, y, z);
        if (id == 0 && tile instanceof TileEntityComputer) {
            // The computer's container also carries the player's inventory slots.
            return new ContainerComputer(player.bI, (TileEntityComputer) tile);
        }
        if (id == 1 && tile instanceof TileEntityMonitor) {
            // The monitor's container has no slots; the client screen opens only where there is one.
            return new tj() {
                public boolean a(qx user) {
                    return true;
                }
            };
        }
        return null;
    }

    public Object getClientGuiElement(int id, qx player, yc world, int x, int y, int z) {
        any tile = world.q(x, y, z);
        if (id == 0 && tile instanceof TileEntityComputer) {
            return new GuiComputer(player);
        }
        if (id == 1 && tile instanceof TileEntityMonitor) {
            // GuiMonitor reads the tile's shown frame and off flag on each draw, so the screen
            // follows updates without being reopened.
            return new GuiMonitor((TileEntityMonitor) tile);
        }
        return null;
    }
}
