/*
 * Runs one computer from the command line without the game. It initialises the mod, places a
 * computer, a monitor and a peripheral, puts the given Lua file on a new hard disk as startup.lua,
 * and presses Power through the computer's screen. The world then runs for the given number of
 * seconds. Afterwards the monitor's screen is drawn and written as a PNG, and both disks' file
 * lists and the monitor's state are printed. Last, each texture pack argument is bound, deleted
 * and bound again, and the texture ids are reported.
 */
import com.belvelio.blocks.TileEntityMonitor;
import com.belvelio.computer.FileSystemAPI;
import com.belvelio.gui.GuiComputer;
import com.belvelio.gui.GuiMonitor;
import com.belvelio.items.ItemHardDisk;
import com.belvelio.main.Main;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

import unnamed.RenderEngine;
import unnamed.TexturePackBase;
import unnamed.TexturePackFolder;
import unnamed.TexturePackZip;
import unnamed.any;
import unnamed.ast;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

/**
 * Plays the game's and the loader's part: a computer with a monitor and a peripheral beside it runs
 * a Lua program, then the monitor's screen is written to a PNG file. Usage:
 * Start program.lua screen.png [seconds] [texture pack folder or .zip ...]
 */
public class Start {

    /** A peripheral of another mod: "multiply" gives the product of two numbers, "ping" sends a "pong" event. */
    static class Calculator extends any implements IPeripheral {
        public String getType() { return "calculator"; }
        public String[] getMethodNames() { return new String[] {"multiply", "ping"}; }
        public void attach(IComputerAccess computer, String side) {}

        /**
         * Method 0 multiplies; any other index, in practice 1 for ping, queues a pong event that
         * carries the call's own arguments and returns nothing. Lua numbers arrive here as Double
         * through the adapter, so the casts hold for numeric arguments. Anything else makes the
         * cast or the unboxing throw, and the adapter's call turns that into a Lua error.
         */
        public Object[] callMethod(IComputerAccess computer, int method, Object[] args) {
            if (method == 0) return new Object[] {(Double) args[0] * (Double) args[1]};
            computer.queueEvent("pong", args);
            return null;
        }
    }

    public static void main(String[] args) throws Exception {
        Main.instance = new Main();
        Main.instance.init(new FMLInitializationEvent());
        // Must be set before any disk is written, so that the program's disk folder is made under
        // target/disks and not under the default computers folder.
        FileSystemAPI.root = new File("target/disks");
        yc world = new yc();
        qx player = new qx(0.5, 65, 2.5);
        RenderEngine renderEngine = new RenderEngine();
        world.e(0, 64, 0, Main.computer);
        world.e(1, 64, 0, Main.monitor);
        world.a(0, 64, -1, new Calculator());

        Main.computer.a(world, 0, 64, 0, player, 1, 0, 0, 0);
        // Both disks are hard disk items; the disk API treats whichever stack is in the computer's
        // slot 1 as the removable one.
        ur hardDisk = new ur(Main.hardDisk, 1);
        ur removableDisk = new ur(Main.hardDisk, 1);
        player.bS.a(0).c(hardDisk);
        player.bS.a(1).c(removableDisk);
        String program = new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8);
        // getDiskUUID stores a random UUID in the stack's tag on this first call, and returns the
        // same one when the disks are listed at the end.
        FileSystemAPI.writeFile(ItemHardDisk.getDiskUUID(hardDisk), "startup.lua", program);
        GuiComputer computerScreen = (GuiComputer) player.screen;
        computerScreen.a(renderEngine, 320, 240);
        // GuiComputer adds the Power button as the first entry of i, with id 0, and
        // ContainerComputer turns button 0 into togglePower.
        ast power = computerScreen.i.get(0);
        computerScreen.a(power.c, power.d, 0);

        // The third argument counts as seconds only if it is all digits; otherwise 5 is used. At
        // 20 rounds of 50 ms per second, the default runs 100 rounds, about five seconds.
        int seconds = args.length > 2 && args[2].matches("\\d+") ? Integer.parseInt(args[2]) : 5;
        for (int tick = 0; tick < seconds * 20; tick++) {
            world.h();
            Thread.sleep(50);
        }

        Main.monitor.a(world, 1, 64, 0, player, 1, 0, 0, 0);
        GuiMonitor monitorScreen = (GuiMonitor) player.screen;
        monitorScreen.a(renderEngine, 480, 360);
        monitorScreen.a(0, 0, 0f);
        // Drawing the monitor's screen ends by binding the texture it has just loaded, so the
        // image under GL11.bound is that screen.
        ImageIO.write(renderEngine.images.get(GL11.bound), "png", new File(args[1]));
        System.out.println("Hard disk: " + Arrays.toString(FileSystemAPI.list(ItemHardDisk.getDiskUUID(hardDisk), "")));
        System.out.println("Removable disk: " + Arrays.toString(FileSystemAPI.list(ItemHardDisk.getDiskUUID(removableDisk), "")));
        // off turns true once the monitor's g runs 40 times in a row with no keepAlive in between.
        boolean off = ((TileEntityMonitor) world.q(1, 64, 0)).off;
        System.out.println("Monitor: " + (off ? "off" : "on") + "; its screen is written to " + args[1]);

        // Arguments from index 2 on are tried as packs; one that names neither a folder nor a
        // .zip, such as the seconds count, is skipped.
        for (int i = 2; i < args.length; i++) {
            File file = new File(args[i]);
            TexturePackBase pack = file.isDirectory() ? new TexturePackFolder(file.getName(), file)
                    : file.getName().endsWith(".zip") ? new TexturePackZip(file.getName(), file) : null;
            if (pack == null) continue;
            pack.bindTexture(renderEngine);
            // The id bound before deleteTexturePack is kept so that the print can show it beside
            // the id bound after binding again.
            int before = GL11.bound;
            pack.deleteTexturePack(renderEngine);
            pack.bindTexture(renderEngine);
            System.out.println("Texture pack " + pack.getName() + " (" + pack.getFileName() + "): " + pack.getDescription()
                    + " / " + pack.getSubDescription() + "; texture " + before + ", after delete " + GL11.bound);
        }
    }
}
