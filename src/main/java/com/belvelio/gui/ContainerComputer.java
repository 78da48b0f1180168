/*
 * Builds the slots of the computer's screen and turns the screen's button 0 into a power toggle.
 */
package com.belvelio.gui;

import com.belvelio.blocks.TileEntityComputer;

import unnamed.la;
import unnamed.qx;
import unnamed.tj;
import unnamed.ve;

/**
 * The computer's three slots and the player's inventory.
 */
public class ContainerComputer extends tj {

    private final TileEntityComputer computer;

    public ContainerComputer(la playerInventory, TileEntityComputer computer) {
        this.computer = computer;
        for (int i = 0; i < computer.k_(); i++) {
            // Computer slots sit 18 apart in one row at y 40: slot 0 at x 62, slot 2 at 98.
            a(new ve(computer, i, 62 + i * 18, 40));
        }
        for (int i = 0; i < playerInventory.k_(); i++) {
            // Player index 0 to 8 goes in the bottom row at y 142; the rest fill rows from 84, so
            // index 9 is at (8, 84) and index 35 at (152, 120).
            a(new ve(playerInventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
        }
    }

    public boolean a(qx player) {
        return computer.a_(player);
    }

    /**
     * The screen's button 0, Power, switches the computer on or off.
     */
    public boolean a(qx player, int button) {
        if (button == 0) {
            computer.togglePower();
        }
        // Returns true for any button, even those that do nothing.
        return true;
    }
}
