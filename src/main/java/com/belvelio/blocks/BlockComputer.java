/*
 * Defines a block type that passes "computer" to b. Its a(yc) gives each instance a new
 * TileEntityComputer, and its activation handler opens GUI id 0 through Main.instance when world.I
 * is false, always returning true.
 */
package com.belvelio.blocks;

import com.belvelio.main.Main;

import unnamed.agi;
import unnamed.akb;
import unnamed.any;
import unnamed.qx;
import unnamed.yc;

public class BlockComputer extends akb {

    public BlockComputer(int id) {
        super(id, agi.f);
        b("computer");
    }

    @Override
    public any a(yc world) {
        return new TileEntityComputer();
    }

    @Override
    public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {
        if (!world.I) {
            player.openGui(Main.instance, 0, world, x, y, z);
        }
        return true;
    }
}
