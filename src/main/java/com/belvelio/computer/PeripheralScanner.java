package com.belvelio.computer;

import com.belvelio.blocks.TileEntityMonitor;

import unnamed.any;
import unnamed.yc;

public class PeripheralScanner {

    /**
     * The offsets of the six neighbouring blocks: bottom, top, north, south, west, east.
     */
    public static final int[][] SIDES = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

    /**
     * The monitor on one of the six neighbouring blocks, or null.
     */
    public static TileEntityMonitor findMonitor(yc world, int x, int y, int z) {
        for (int[] side : SIDES) {
            any tile = world.q(x + side[0], y + side[1], z + side[2]);
            if (tile instanceof TileEntityMonitor) {
                return (TileEntityMonitor) tile;
            }
        }
        return null;
    }
}
