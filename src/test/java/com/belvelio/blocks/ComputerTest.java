/*
 * JUnit tests that place a computer at (0, 64, 0) and a monitor beside it in a fresh world, with
 * FileSystemAPI pointed at a temporary folder. Most tests go through run, which puts a Lua program
 * on a new hard disk as startup.lua, powers on and ticks until the program writes its answer to
 * the file out. The answer, the monitor's shown pixels and the tiles' fields are then checked.
 * tick waits for the worker thread after each step, so Lua work started in that step has finished
 * before any assertion reads its effects.
 */
package com.belvelio.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvelio.computer.ComputerManager;
import com.belvelio.computer.FileSystemAPI;
import com.belvelio.gui.GuiComputer;
import com.belvelio.gui.GuiMonitor;
import com.belvelio.items.ItemHardDisk;
import com.belvelio.main.Main;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.opengl.GL11;

import unnamed.RenderEngine;
import unnamed.any;
import unnamed.ast;
import unnamed.bq;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class ComputerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private yc world;
    private TileEntityComputer computer;
    private TileEntityMonitor monitor;
    private final qx player = new qx(0.5, 65, 2.5);
    private final RenderEngine renderEngine = new RenderEngine();

    /** A peripheral of another mod: adds its first two arguments, answers a ping with an event, fails, or powers off. */
    static class Adder extends any implements IPeripheral {
        /**
         * Records the side name given to attach; the adapter test expects "north".
         */
        String side;

        public String getType() { return "adder"; }
        public String[] getMethodNames() { return new String[] {"add", "ping", "fail", "off"}; }
        public void attach(IComputerAccess computer, String side) { this.side = side; }

        public Object[] callMethod(IComputerAccess computer, int method, Object[] args) throws Exception {
            // Returns the sum, whether the third argument arrived as null, and the fourth argument
            // unchanged, so one call checks conversion both ways. For (2, 3, nil, true) it gives
            // 5.0, true, true.
            if (method == 0) return new Object[] {(Double) args[0] + (Double) args[1], args[2] == null, args[3]};
            if (method == 1) {
                computer.queueEvent("pong", new Object[] {"back"});
                return null;
            }
            if (method == 3) {
                ((TileEntityComputer) computer).togglePower();
                return null;
            }
            // Reached by "fail"; the adapter turns the exception into a Lua error whose message
            // contains "adder broke".
            throw new Exception("adder broke");
        }
    }

    @Before
    public void setUp() {
        // Set before any disk is made, so each test's disk folders live in its own temporary
        // folder.
        FileSystemAPI.root = folder.getRoot();
        Main.instance = new Main();
        Main.instance.init(new FMLInitializationEvent());
        world = new yc();
        computer = (TileEntityComputer) world.e(0, 64, 0, Main.computer);
        monitor = (TileEntityMonitor) world.e(1, 64, 0, Main.monitor);
    }

    private String insertDisk(int slot) {
        ur disk = new ur(Main.hardDisk, 1);
        computer.a(slot, disk);
        return ItemHardDisk.getDiskUUID(disk);
    }

    /** Ticks the world, each time waiting until the computer's burst on the worker is done. */
    private void tick(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            world.h();
            CountDownLatch done = new CountDownLatch(1);
            // ComputerManager runs tasks one at a time on a single thread, so this countdown runs
            // only after every task queued before it.
            ComputerManager.instance().runTask(done::countDown);
            // The 10 second limit makes a stuck worker fail the test instead of hanging it.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    /**
     * Powers on with the program as startup.lua on a new hard disk, and gives what it wrote to "out".
     * A few ticks in, the events "other" and "go" (7) are queued for a program waiting in os.pullEvent.
     */
    private String run(String program) throws Exception {
        String uuid = insertDisk(0);
        FileSystemAPI.writeFile(uuid, "startup.lua", program);
        computer.togglePower();
        // Stops at 200 ticks, or as soon as out exists; run returns null when the program never
        // writes out.
        for (int i = 0; i < 200 && FileSystemAPI.readFile(uuid, "out") == null; i++) {
            tick(1);
            // After the sixth tick, "other" is queued before "go", so a program that pulls 'go'
            // has to pass over an event it does not want.
            if (i == 5) {
                computer.queueEvent("other");
                computer.queueEvent("go", new Object[] {7.0});
            }
        }
        return FileSystemAPI.readFile(uuid, "out");
    }

    private int pixelsOf(int color) {
        int count = 0;
        // syncScreen masks off the top byte, so drawn colours compare equal to plain 0xRRGGBB
        // values here.
        for (int pixel : monitor.shown) if (pixel == color) count++;
        return count;
    }

    @Test
    public void programUsesTheDisksAccelerateAndEvents() throws Exception {
        insertDisk(1);
        // fs.list returns a.txt before b.txt although b was written first, because list sorts.
        // accelerate.xor(6, 3) is 110 xor 011, which is 101, or 5. The disk calls use the slot 1
        // disk inserted above.
        assertEquals("hi|a.txt b.txt|5|there|true|go 7", run(
                "fs.write('dir/b.txt', '') fs.write('dir/a.txt', 'hi') disk.write('c.txt', 'there')\n"
                + "local name, x = os.pullEvent('go')\n"
                + "local list = fs.list('dir')\n"
                + "fs.write('out', table.concat({fs.read('dir/a.txt'), list[1] .. ' ' .. list[2], accelerate.xor(6, 3),"
                + " disk.read('c.txt'), tostring(disk.isPresent()), name .. ' ' .. x}, '|'))"));
    }

    @Test
    public void gpuDrawsOnTheMonitorAndPowerOffClearsIt() throws Exception {
        assertEquals("480x360", run("gpu.clear(0x000080) gpu.plot(10, 20, 0xFF0000) gpu.plot(-1, 5, 0xFF0000)"
                + " gpu.drawText('Hi', 100, 100, 0x00FF00) gpu.sync()"
                + " local w, h = gpu.resolution() fs.write('out', w .. 'x' .. h)"));
        // The plot at (-1, 5) is dropped by setPixel's bounds check, so the only red pixel is (10,
        // 20), index 20 * 480 + 10 = 9610.
        assertEquals(0xFF0000, monitor.shown[20 * 480 + 10]);
        assertEquals(1, pixelsOf(0xFF0000));
        assertTrue(pixelsOf(0x00FF00) > 0);
        computer.togglePower();
        // Power off is expected to leave all 480 * 360 = 172800 shown pixels black.
        assertEquals(480 * 360, pixelsOf(0));
    }

    @Test
    public void adapterCallsThePeripheralOnASide() throws Exception {
        // z -1 is the "north" offset from the computer.
        Adder adder = (Adder) world.a(0, 64, -1, new Adder());
        assertEquals("adder|ping|5|true|true|back", run(
                "local sum, wasNil, flag = adapter.call('north', 'add', 2, 3, nil, true)\n"
                + "adapter.call('north', 'ping') local _, word = os.pullEvent('pong')\n"
                + "fs.write('out', table.concat({adapter.getType('north'), adapter.getMethods('north')[2], sum,"
                + " tostring(wasNil), tostring(flag), word}, '|'))"));
        assertEquals("north", adder.side);
    }

    @Test
    public void powerOffWhileAProgramRunsHaltsIt() throws Exception {
        world.a(0, 64, -1, new Adder());
        // The program switches the computer off before it can write out, so run gives up after 200
        // ticks and returns null.
        assertNull(run("adapter.call('north', 'off') for i = 1, 300 do end fs.write('out', 'ran on')"));
    }

    @Test
    public void emptySlotsBadPathsAndUnknownSidesOrMethodsGiveNilOrErrors() throws Exception {
        world.a(0, 64, -1, new Adder());
        // err calls adapter.call through pcall and keeps only the error message; the expected
        // output has no disk in slot 1, nil for the missing file, for the path outside the disk
        // and for the unknown side, then three error messages.
        String out = run("local function err(...) return select(2, pcall(adapter.call, ...)) end\n"
                + "fs.write('out', table.concat({tostring(disk.isPresent()), tostring(disk.read('a')),"
                + " tostring(fs.write('../escape', 'x')), tostring(adapter.getType('up')), err('up', 'add'),"
                + " err('north', 'nope'), err('north', 'fail')}, '|'))");
        assertTrue(out, out.matches("false\\|nil\\|nil\\|nil\\|.*No peripheral on side up\\|"
                + ".*No such method: nope\\|.*adder broke"));
        // The path outside the disk must not have made a file in the root.
        assertFalse(new File(folder.getRoot(), "escape").exists());
    }

    @Test
    public void withoutAHardDiskTheMonitorSaysSoEvenWhenItWasOff() throws Exception {
        // With no heartbeat at all, 40 ticks switch the monitor off.
        tick(40);
        assertTrue(monitor.off);
        computer.togglePower();
        tick(1);
        // Without a hard disk the computer still draws white pixels within one tick.
        assertTrue(pixelsOf(0xFFFFFF) > 0);
        tick(19);
        assertFalse(monitor.off);
        computer.togglePower();
        // After the last heartbeat, the monitor stays on through 39 ticks and goes off on the
        // 40th, matching the count of 40 in its g.
        tick(39);
        assertFalse(monitor.off);
        tick(1);
        assertTrue(monitor.off);
    }

    @Test
    public void cpuSpeedSetsTheBudgetOfATickAndTasksRunOnTheGameThread() throws Exception {
        String uuid = insertDisk(0);
        FileSystemAPI.writeFile(uuid, "startup.lua", "for i = 1, 1000 do end fs.write('out', 'done')");
        // At speed 0 the loop makes no progress over 3 ticks; at 50000 it finishes within 2.
        computer.setCpuSpeed(0);
        computer.togglePower();
        tick(3);
        assertNull(FileSystemAPI.readFile(uuid, "out"));
        computer.setCpuSpeed(50000);
        tick(2);
        assertEquals("done", FileSystemAPI.readFile(uuid, "out"));

        final List<String> ran = new ArrayList<String>();
        // A task queued from inside a task is expected to run in the same tick, so both entries
        // appear after one tick.
        computer.queueTask(() -> {
            ran.add("first");
            computer.queueTask(() -> ran.add("second"));
        });
        tick(1);
        assertEquals(Arrays.asList("first", "second"), ran);
    }

    @Test
    public void inventoryHoldsOneItemASlotAndSurvivesSaveAndLoad() {
        ur stack = new ur(Main.hardDisk, 5);
        String uuid = ItemHardDisk.getDiskUUID(stack);
        computer.a(0, stack);
        // A stack of 5 put in a slot leaves just 1 there.
        assertEquals(1, computer.a(0).a);
        bq nbt = new bq();
        computer.b(nbt);
        TileEntityComputer loaded = new TileEntityComputer();
        loaded.a(nbt);
        // The disk's tag, and with it its UUID and so its files, must survive saving into nbt and
        // loading into a new tile; once loaded.a(0, 1) has handed the disk back, slot 0 must read
        // as null.
        assertEquals(uuid, ItemHardDisk.getDiskUUID(loaded.a(0, 1)));
        assertNull(loaded.a(0));
    }

    @Test
    public void rightClicksOpenTheScreensAndPowerSwitchesTheComputer() {
        assertTrue(Main.computer.a(world, 0, 64, 0, player, 1, 0, 0, 0));
        GuiComputer screen = (GuiComputer) player.screen;
        screen.a(renderEngine, 320, 240);
        screen.a(0, 0, 0f);
        ast power = screen.i.get(0);
        screen.a(power.c, power.d, 0);
        assertTrue(computer.isPoweredOn);
        // With player.t at 20 the press leaves the power as it is; at 0.5 it switches the computer
        // off again.
        player.t = 20;
        screen.a(power.c, power.d, 0);
        assertTrue(computer.isPoweredOn);
        player.t = 0.5;
        screen.a(power.c, power.d, 0);
        assertFalse(computer.isPoweredOn);

        Main.monitor.a(world, 1, 64, 0, player, 1, 0, 0, 0);
        assertTrue(player.screen instanceof GuiMonitor);
    }

    @Test
    public void aSyncedFrameReachesTheClientsMonitorScreenUntilTheMonitorGoesOff() throws Exception {
        run("gpu.clear(0xFF0000) gpu.sync() fs.write('out', '')");
        Main.monitor.a(world, 1, 64, 0, player, 1, 0, 0, 0);
        GuiMonitor screen = (GuiMonitor) player.screen;
        // The red 480 by 360 frame is scaled into 48 by 36, so the corner (47, 35) must be red.
        screen.a(renderEngine, 48, 36);
        screen.a(0, 0, 0f);
        assertEquals(0xFF0000, renderEngine.images.get(GL11.bound).getRGB(47, 35) & 0xFFFFFF);
        computer.togglePower();
        // After power off, 40 ticks with no heartbeat switch the monitor off, and the next draw is
        // all black.
        tick(40);
        assertTrue(((TileEntityMonitor) world.c.q(1, 64, 0)).off);
        screen.a(0, 0, 0f);
        assertEquals(0, renderEngine.images.get(GL11.bound).getRGB(47, 35) & 0xFFFFFF);
    }
}
