/*
 * Forge entry point. init creates the computer and monitor blocks and the hard disk item,
 * registers both blocks and their tile entity classes, and sets up GuiHandler for the screens.
 * Start and ComputerTest call init themselves and then read the blocks and the item from these
 * static fields.
 */
package com.belvelio.main;

import com.belvelio.blocks.BlockComputer;
import com.belvelio.blocks.BlockMonitor;
import com.belvelio.blocks.TileEntityComputer;
import com.belvelio.blocks.TileEntityMonitor;
import com.belvelio.gui.GuiHandler;
import com.belvelio.items.ItemHardDisk;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

@Mod(modid = "belvelio")
public class Main {

    @Mod.Instance("belvelio")
    public static Main instance;

    public static BlockComputer computer;
    public static BlockMonitor monitor;
    public static ItemHardDisk hardDisk;

    @Mod.Init
    public void init(FMLInitializationEvent event) {
        computer = new BlockComputer(500);
        monitor = new BlockMonitor(501);
        hardDisk = new ItemHardDisk(5000);
        GameRegistry.registerBlock(computer);
        GameRegistry.registerBlock(monitor);
        // These names are the ids under which Forge saves and loads the tile entities.
        GameRegistry.registerTileEntity(TileEntityComputer.class, "computer");
        GameRegistry.registerTileEntity(TileEntityMonitor.class, "monitor");
        NetworkRegistry.instance().registerGuiHandler(this, new GuiHandler());
    }
}
