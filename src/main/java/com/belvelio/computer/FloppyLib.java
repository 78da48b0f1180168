/*
 * Builds the disk table by reusing the computer's HardDiskLib for slot 1, so the removable disk
 * gets the same file functions as the hard disk. It then adds isPresent and publishes the table as
 * the global disk.
 */
package com.belvelio.computer;

import com.belvelio.blocks.TileEntityComputer;
import com.belvelio.items.ItemHardDisk;

import org.luaj.vm2.LuaValue;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.ZeroArgFunction;

import unnamed.ur;

/**
 * The disk API: the fs calls on the removable disk, an ItemHardDisk in slot 1, and isPresent.
 */
public class FloppyLib extends TwoArgFunction {

    private final TileEntityComputer computer;

    public FloppyLib(TileEntityComputer computer) {
        this.computer = computer;
    }

    public LuaValue call(LuaValue modname, LuaValue env) {
        LuaValue library = computer.new HardDiskLib(1).call(modname, tableOf());
        library.set("isPresent", new ZeroArgFunction() {
            public LuaValue call() {
                ur stack = computer.a(1);
                // False for an empty slot 1.
                return valueOf(stack != null && stack.b() instanceof ItemHardDisk);
            }
        });
        env.set("disk", library);
        return library;
    }
}
