/*
 * Runs a Lua program, the bios.lua resource, for one block inside a LuaJ coroutine. Each g() tick
 * sends a monitor heartbeat every 20 calls, builds the Lua state lazily, runs tasks handed over
 * through queueTask, and submits a ComputerRunner to ComputerManager, which resumes the coroutine.
 * A debug hook yields the coroutine once the instruction budget for the burst is spent, so each
 * resume runs one burst. Events from queueEvent wait in eventQueue until os.pullEvent drains them.
 * The isScheduled flag, the volatile isDestroyed flag and the globals reference are shared between
 * the tick thread, the runner and the hook. A three-slot inventory is saved under "Items".
 */
package com.belvelio.blocks;

import com.belvelio.computer.CCAdapterLib;
import com.belvelio.computer.ComputerManager;
import com.belvelio.computer.FileSystemAPI;
import com.belvelio.computer.FloppyLib;
import com.belvelio.computer.PeripheralScanner;
import com.belvelio.items.ItemHardDisk;
import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaThread;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.DebugLib;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.ThreeArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.VarArgFunction;
import org.luaj.vm2.lib.ZeroArgFunction;
import org.luaj.vm2.lib.jse.JsePlatform;

import dan200.computer.api.IComputerAccess;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.any;
import unnamed.bq;
import unnamed.by;
import unnamed.la;
import unnamed.qx;
import unnamed.ur;

public class TileEntityComputer extends any implements la, IComputerAccess {

    /**
     * The Lua state for the current power-on. It is nulled on stop, and the yield hook compares it
     * with the copy it captured to detect that its state has been replaced.
     */
    private Globals globals;
    /**
     * Runs the bootloader and is resumed by ComputerRunner. It stays null when bios.lua is missing
     * or initialisation failed, and then nothing is ever scheduled.
     */
    private LuaThread computerCoroutine;
    /**
     * Set true only after bios.lua loads. It is cleared when the coroutine dies, on a LuaError in
     * the runner, or by stopComputer, and it gates scheduling in g and queueEvent.
     */
    private boolean isRunning = false;
    /**
     * Set by compareAndSet before a runner is submitted and cleared in the runner's finally block,
     * so g and queueEvent never have two runners submitted at once.
     */
    private final AtomicBoolean isScheduled = new AtomicBoolean(false);
    /**
     * Holds Runnables added from any thread. Only g runs them, and it does so while holding the
     * list's own lock.
     */
    private List taskQueue = Collections.synchronizedList(new ArrayList());
    /**
     * Each entry is an Object[] whose element 0 is the event name and whose remaining elements are
     * its arguments.
     */
    public BlockingQueue eventQueue = new LinkedBlockingQueue();

    /**
     * The budget in instructions per second. It is divided by 20 to give the budget for one burst.
     */
    private int cpuSpeedHz = 50000;
    
    /**
     * Volatile because the runner thread and the hook read it. togglePower resets it on power-off
     * so that a later power-on can build a fresh state.
     */
    private volatile boolean isDestroyed = false; 
    private boolean initialized = false;
    private int heartbeatTimer = 0;

    /**
     * Example: 50000 Hz gives 2500 instructions per burst. Any setting under 20, including zero or
     * a negative value, divides to 0 or less and is clamped to 1.
     */
    private int getInstructionsPerBurst() {
        int perTick = cpuSpeedHz / 20;
        if (perTick < 1) {
            return 1;
        }
        return perTick;
    }

    /**
     * No range check is made here. The hook rereads the budget on each call, so a change applies
     * from the next hook call on.
     */
    public void setCpuSpeed(int hz) {
        this.cpuSpeedHz = hz;
    }

    private ur[] inventory = new ur[3];
    
    public boolean isPoweredOn = false;
    
    /**
     * Power-on builds the Lua state only if none exists. Power-off must call stopComputer before
     * clearing initialized, because stopComputer returns early when initialized is false. It then
     * resets both flags so that the next power-on runs initLua again.
     */
    public void togglePower() {
        isPoweredOn = !isPoweredOn;
        if (isPoweredOn) {
            if (!initialized) {
                initLua();
                initialized = true;
            }
        } else {
            stopComputer();
            initialized = false; 
            isDestroyed = false;
        }
        
        k.i(l_2, m, n);
    }

    /**
     * Halts the Lua computer before delegating to the superclass's w_.
     */
    @Override
    public void w_() {
        stopComputer();
        super.w_();
    }

    /**
     * Does nothing if the computer is already stopped or was never initialised, so repeated calls
     * do not clear the monitor again. Setting isDestroyed first makes any pending runner return
     * without resuming and makes the hook throw.
     */
    public void stopComputer() {
        if (isDestroyed || !initialized) return;
        isDestroyed = true;
        isRunning = false;
        computerCoroutine = null;
        globals = null;
        
        turnOffMonitor();
    }
    
    /**
     * Blanks the attached monitor to colour 0 and pushes the result with syncScreen.
     */
    private void turnOffMonitor() {
        TileEntityMonitor mon = PeripheralScanner.findMonitor(k, l_2, m, n);
        if (mon != null) {
            mon.clearScreen(0); 
            mon.syncScreen();
        }
    }
    
    /**
     * Builds the standard JSE globals, adds os.millis and os.pullEvent, then removes file and
     * process access and installs the computer's own libraries. It wraps bios.lua in a coroutine
     * whose first step installs the yield hook. On any exception isRunning stays false, yet the
     * caller still marks the state initialised, so a retry needs a power cycle.
     */
    private void initLua() {
        k.a(l_2 + 0.5, m + 0.5, n + 0.5, "note.harp", 1.0F, 2.0F);
        
        try {
            globals = JsePlatform.standardGlobals();

            LuaValue osTable = globals.get("os");
            if (osTable.istable()) {
                osTable.set("millis", new ZeroArgFunction() {
                    @Override
                    public LuaValue call() {
                        return LuaValue.valueOf(System.currentTimeMillis());
                    }
                });
            }

            // Never blocks. An empty queue returns the pair (nil, "yield_for_event"), so waiting
            // is left to the Lua side.
            osTable.set("pullEvent", new VarArgFunction() {
                @Override
                public Varargs invoke(Varargs args) {
                    String filter = args.optjstring(1, null);
                    if (eventQueue.isEmpty()) {
                        return LuaValue.varargsOf(new LuaValue[]{LuaValue.NIL, LuaValue.valueOf("yield_for_event")});
                    }

                    Object[] event = (Object[]) eventQueue.poll();
                    // Another thread can drain the queue between the isEmpty check and the poll,
                    // so a null event is still possible here.
                    if (event == null) return LuaValue.NIL;

                    String eventName = (String) event[0];

                    // Skipped events are removed for good rather than put back. If the queue runs
                    // out before a match, plain nil is returned, not the yield marker.
                    if (filter != null) {
                        // Skip queued events that do not match the requested filter
                        while (!filter.equals(eventName)) {
                            event = (Object[]) eventQueue.poll();
                            if (event == null) return LuaValue.NIL;
                            eventName = (String) event[0];
                        }
                    }

                    // Only String, Integer and Double arguments convert; anything else reaches Lua
                    // as nil. Example: {"key", 28} becomes the values "key", 28.
                    LuaValue[] eventValues = new LuaValue[event.length];
                    for (int i = 0; i < event.length; i++) {
                        Object o = event[i];
                        if (o instanceof String) eventValues[i] = LuaValue.valueOf((String) o);
                        else if (o instanceof Integer) eventValues[i] = LuaValue.valueOf((Integer) o);
                        else if (o instanceof Double) eventValues[i] = LuaValue.valueOf((Double) o);
                        else eventValues[i] = LuaValue.NIL;
                    }
                    return LuaValue.varargsOf(eventValues);
                }
            });

            // DebugLib registers itself in package.loaded, so it is loaded before package is
            // removed; the removals below leave debug.sethook there for the bootloader.
            globals.load(new DebugLib());

            // Programs reach storage only through the computer's own disk libraries
            globals.set("io", LuaValue.NIL);
            globals.set("luajava", LuaValue.NIL);
            globals.set("dofile", LuaValue.NIL);
            globals.set("loadfile", LuaValue.NIL);
            globals.set("require", LuaValue.NIL);
            globals.set("package", LuaValue.NIL);
            // The guard covers an os table that is not a table, in which case only the top-level
            // removals apply.
            if (osTable.istable()) {
                osTable.set("execute", LuaValue.NIL);
                osTable.set("exit", LuaValue.NIL);
                osTable.set("remove", LuaValue.NIL);
                osTable.set("rename", LuaValue.NIL);
                osTable.set("tmpname", LuaValue.NIL);
                osTable.set("getenv", LuaValue.NIL);
            }

            // These libraries load after the removals, so the globals they set (fs, gpu,
            // accelerate and any from the floppy and adapter libraries) stay in place. The fs
            // library is bound to inventory slot 0.
            globals.load(new HardDiskLib(0));
            globals.load(new GpuLib());
            globals.load(new AccelerateLib());
            globals.load(new FloppyLib(this));
            globals.load(new CCAdapterLib(this)); 

            // Yields the coroutine once the per-tick instruction budget is used up
            final Globals state = globals;
            // DebugLib calls this hook every 100 instructions, and each call adds 100. Example: at
            // 50000 Hz the limit is 2500, so the 25th call yields. Any budget of 100 or less
            // yields on every call, so 100 instructions is the smallest burst.
            final ZeroArgFunction yieldHook = new ZeroArgFunction() {
                // Lives with this Lua state and persists across resumes, so a burst can span
                // several resumes; each initLua creates a fresh hook with a fresh counter.
                private int instructionsThisTick = 0;

                @Override
                public LuaValue call() {
                    // A power-off, or a power-on since, has replaced this hook's state.
                    if (isDestroyed || globals != state) {
                        // Thrown on every hook call after a stop, so even if Lua code catches it,
                        // execution on the old state cannot continue past the next 100
                        // instructions.
                        throw new LuaError("Computer halted");
                    }
                    instructionsThisTick += 100;
                    int limit = getInstructionsPerBurst();
                    if (instructionsThisTick >= limit) {
                        instructionsThisTick = 0;
                        // The yield returns control from resume to ComputerRunner, which clears
                        // isScheduled. The next g call can then submit the next burst.
                        state.yield(LuaValue.NIL);
                    }
                    return LuaValue.NIL;
                }
            };

            // Loaded from the classpath; the result is null when the resource is absent, leaving
            // the computer without a coroutine.
            InputStream is = TileEntityComputer.class.getResourceAsStream("/com/belvelio/lua/bios.lua");
            
            if (is != null) {
                // Compiles the chunk in text or binary mode, with globals as its environment,
                // without running it.
                final LuaValue biosChunk = globals.load(is, "bios.lua", "bt", globals);
                is.close();

                // debug.sethook without a thread argument applies to the running coroutine.
                // Calling it here attaches the hook to computerCoroutine rather than to the thread
                // that called initLua.
                LuaValue bootloader = new ZeroArgFunction() {
                    @Override
                    public LuaValue call() {
                        globals.get("debug").get("sethook").call(
                            yieldHook, 
                            LuaValue.EMPTYSTRING, 
                            LuaValue.valueOf(100)
                        );
                        // When bios.lua returns, the coroutine becomes dead, and g then clears
                        // isRunning.
                        return biosChunk.call();
                    }
                };

                // The thread is created suspended; the first resume starts the bootloader.
                computerCoroutine = new LuaThread(globals, bootloader);
                isRunning = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isRunning = false;
        }
    }

    /**
     * Sends a keepAlive to the attached monitor, if one is found; g calls this every 20 ticks.
     */
    private void sendHeartbeat() {
        TileEntityMonitor mon = PeripheralScanner.findMonitor(k, l_2, m, n);
        if (mon != null) {
            mon.keepAlive();
        }
    }

    /**
     * The heartbeat runs before the halt check, so the monitor keeps receiving keepAlive while the
     * computer is powered on, even after the Lua program has halted. Lazy initialisation covers a
     * powered-on computer that has no Lua state yet.
     */
    @Override
    public void g() {
        if (k.I) return; 
 
        if (!isPoweredOn) {
            return; 
        }

        heartbeatTimer++;
        if (heartbeatTimer >= 20) {
            heartbeatTimer = 0;
            sendHeartbeat();
        }

        if (!initialized) {
            initLua();
            initialized = true;
        }

        // While destroyed or while r() is true, queued tasks stay in the list and no burst is
        // scheduled.
        if (isDestroyed || r()) return;

        // The loop rereads size on each pass, and the list's lock is reentrant, so a task that
        // calls queueTask while running gets its new task run in the same pass before the clear.
        synchronized (taskQueue) {
            if (!taskQueue.isEmpty()) {
                for(int i=0; i<taskQueue.size(); i++) {
                    ((Runnable)taskQueue.get(i)).run();
                }
                taskQueue.clear();
            }
        }

        // A dead coroutine clears isRunning, which stops all further scheduling. compareAndSet
        // guards against queueEvent submitting a runner at the same moment.
        if (isRunning && !isScheduled.get() && computerCoroutine != null && !isDestroyed) {
            if (!computerCoroutine.getStatus().equals("dead")) {
                if (isScheduled.compareAndSet(false, true)) {
                    ComputerManager.instance().runTask(new ComputerRunner());
                }
            } else {
                isRunning = false;
            }
        }
    }

    /**
     * Runs on whatever thread ComputerManager.runTask uses. It resumes the coroutine once, until
     * the hook or the program yields or the program ends, and the finally block always reopens
     * scheduling.
     */
    private class ComputerRunner implements Runnable {
        @Override
        public void run() {
            if (isDestroyed || computerCoroutine == null) {
                isScheduled.set(false);
                return;
            }
            
            try {
                // The status is checked again because the coroutine may have died or been stopped
                // after g submitted this runner.
                if (computerCoroutine != null && !computerCoroutine.getStatus().equals("dead")) {
                    computerCoroutine.resume(LuaValue.NIL);
                }
            } catch (LuaError e) {
                e.printStackTrace();
                isRunning = false;
            } finally {
                isScheduled.set(false);
            }
        }
    }

    /**
     * The Runnable runs later inside g rather than on the calling thread, and only while the
     * computer is powered on and not halted.
     */
    public void queueTask(Runnable r) {
        taskQueue.add(r);
    }

    // --- LIBRARIES ---

    public class AccelerateLib extends TwoArgFunction {
        /**
         * Installs the global accelerate table of 32-bit bit operations. Java masks shift counts
         * to their low five bits, so shiftLeft(1, 33) is 2. shiftRight keeps the sign, so
         * shiftRight(-8, 1) is -4, and binaryNot(0) is -1.
         */
        public LuaValue call(LuaValue modname, LuaValue env) {
            LuaValue library = tableOf();
            library.set("shiftLeft", new TwoArgFunction() { public LuaValue call(LuaValue x, LuaValue y) { return LuaValue.valueOf(x.checkint() << y.checkint()); } });
            library.set("shiftRight", new TwoArgFunction() { public LuaValue call(LuaValue x, LuaValue y) { return LuaValue.valueOf(x.checkint() >> y.checkint()); } });
            library.set("binaryAnd", new TwoArgFunction() { public LuaValue call(LuaValue x, LuaValue y) { return LuaValue.valueOf(x.checkint() & y.checkint()); } });
            library.set("binaryOr", new TwoArgFunction() { public LuaValue call(LuaValue x, LuaValue y) { return LuaValue.valueOf(x.checkint() | y.checkint()); } });
            library.set("xor", new TwoArgFunction() { public LuaValue call(LuaValue x, LuaValue y) { return LuaValue.valueOf(x.checkint() ^ y.checkint()); } });
            library.set("binaryNot", new OneArgFunction() { public LuaValue call(LuaValue x) { return LuaValue.valueOf(~x.checkint()); } });
            env.set("accelerate", library);
            return library;
        }
    }

    /**
     * The slot is fixed at construction, and the disk is looked up again on every call, so
     * swapping the stack takes effect on the next fs call.
     */
    public class HardDiskLib extends TwoArgFunction {
        private final int slot;

        public HardDiskLib(int slot) {
            this.slot = slot;
        }

        public LuaValue call(LuaValue modname, LuaValue env) {
            LuaValue library = tableOf();
            library.set("write", new TwoArgFunction() {
                public LuaValue call(LuaValue path, LuaValue content) {
                    // Each fs call returns nil when the slot holds no ItemHardDisk or when the file
                    // call throws.
                    String uuid = getCurrentDiskUUID();
                    if (uuid == null) return LuaValue.NIL;
                    try { return LuaValue.valueOf(FileSystemAPI.writeFile(uuid, path.tojstring(), content.tojstring())); } catch (Exception e) { return LuaValue.NIL; }
                }
            });
            library.set("read", new OneArgFunction() {
                public LuaValue call(LuaValue path) {
                    String uuid = getCurrentDiskUUID();
                    if (uuid == null) return LuaValue.NIL;
                    try { String data = FileSystemAPI.readFile(uuid, path.tojstring()); return data != null ? LuaValue.valueOf(data) : LuaValue.NIL; } catch (Exception e) { return LuaValue.NIL; }
                }
            });
            library.set("list", new OneArgFunction() {
                public LuaValue call(LuaValue path) {
                    String uuid = getCurrentDiskUUID();
                    if (uuid == null) return LuaValue.NIL;
                    // Lua arrays are 1-based, so the names ["a","b"] become {[1]="a",[2]="b"}.
                    try { String[] files = FileSystemAPI.list(uuid, path.tojstring()); LuaValue list = tableOf(); for(int i=0; i<files.length; i++) list.set(i+1, LuaValue.valueOf(files[i])); return list; } catch (Exception e) { return LuaValue.NIL; }
                }
            });
            env.set("fs", library);
            return library;
        }
        /**
         * Reads the slot through this computer's a(int). A UUID is returned only when stack.b() is
         * an ItemHardDisk.
         */
        private String getCurrentDiskUUID() {
            ur stack = TileEntityComputer.this.a(slot);
            if (stack != null && stack.b() instanceof ItemHardDisk) return ItemHardDisk.getDiskUUID(stack);
            return null;
        }
    }

    public class GpuLib extends TwoArgFunction {
        
        private TileEntityMonitor cachedMonitor = null;

        /**
         * Reuses the cached monitor while its r() is false. A monitor that reports off is still
         * returned this once, but it is dropped from the cache so that the next call scans again.
         * A null scan result is cached too, which also forces a fresh scan next time.
         */
        private TileEntityMonitor getMonitor() {
            if (cachedMonitor != null && !cachedMonitor.r()) {
                TileEntityMonitor mon = cachedMonitor;
                if (mon.off) cachedMonitor = null; 
                return mon;
            }
            cachedMonitor = PeripheralScanner.findMonitor(TileEntityComputer.this.k, TileEntityComputer.this.l_2,
                    TileEntityComputer.this.m, TileEntityComputer.this.n);
            return cachedMonitor;
        }

        public LuaValue call(LuaValue modname, LuaValue env) {
            LuaValue library = tableOf();
            
            library.set("plot", new ThreeArgFunction() {
                public LuaValue call(LuaValue x, LuaValue y, LuaValue color) {
                    TileEntityMonitor mon = getMonitor();
                    // checkint raises a Lua error for invalid arguments even when no monitor is
                    // attached.
                    if (mon != null) mon.setPixel(x.checkint(), y.checkint(), color.checkint());
                    return LuaValue.NIL;
                }
            });
            library.set("resolution", new VarArgFunction() {
                public Varargs invoke(Varargs args) {
                    TileEntityMonitor mon = getMonitor();
                    if (mon != null) {
                        // Returns the fixed TileEntityMonitor size rather than querying the
                        // attached monitor, and nil when no monitor is attached.
                        return LuaValue.varargsOf(new LuaValue[]{LuaValue.valueOf(TileEntityMonitor.WIDTH), LuaValue.valueOf(TileEntityMonitor.HEIGHT)});
                    }
                    return LuaValue.NIL;
                }
            });
            library.set("sync", new ZeroArgFunction() {
                public LuaValue call() {
                    TileEntityMonitor mon = getMonitor();
                    if (mon != null) mon.syncScreen();
                    return LuaValue.NIL;
                }
            });
            library.set("clear", new OneArgFunction() {
                public LuaValue call(LuaValue color) {
                    TileEntityMonitor mon = getMonitor();
                    // With no argument the colour defaults to 0.
                    if (mon != null) mon.clearScreen(color.optint(0));
                    return LuaValue.NIL;
                }
            });
            library.set("isPresent", new ZeroArgFunction() {
                public LuaValue call() {
                    return LuaValue.valueOf(getMonitor() != null);
                }
            });

            library.set("drawText", new VarArgFunction() {
                public Varargs invoke(Varargs args) {
                    // All four arguments are checked before the monitor lookup, so bad arguments
                    // raise an error even when no monitor is attached.
                    String text = args.checkjstring(1);
                    int x = args.checkint(2);
                    int y = args.checkint(3);
                    int color = args.checkint(4);
                    
                    TileEntityMonitor mon = getMonitor();
                    if (mon != null) {
                        mon.drawText(text, x, y, color);
                    }
                    return LuaValue.NIL;
                }
            });

            env.set("gpu", library);
            return library;
        }
    }

    public int k_() { return inventory.length; }
    public ur a(int slot) { return inventory[slot]; }
    /**
     * Clamps stack.a to c(), which returns 1.
     */
    public void a(int slot, ur stack) { inventory[slot] = stack; if (stack != null && stack.a > c()) stack.a = c(); }
    /**
     * If amount covers the whole of stack.a, the stack is removed and returned whole. Otherwise it
     * is split with a(amount), and the slot is emptied if that leaves its a at 0.
     */
    public ur a(int slot, int amount) { if (inventory[slot] != null) { if (inventory[slot].a <= amount) { ur itemstack = inventory[slot]; inventory[slot] = null; return itemstack; } else { ur itemstack = inventory[slot].a(amount); if (inventory[slot].a == 0) inventory[slot] = null; return itemstack; } } else return null; }
    public ur a_(int slot) { return null; }
    public String b() { return "Computer"; }
    public int c() { return 1; }
    /**
     * True only when k.q at this block's position returns this same object and player.e for the
     * block centre is at most 64.
     */
    public boolean a_(qx player) { return (k.q(l_2, m, n) == this) && (player.e(l_2 + 0.5D, m + 0.5D, n + 0.5D) <= 64.0D); }
    public void l_() {}
    public void f() {}
    /**
     * Writes each non-null slot as a tag holding its index as the byte "Slot", collected into the
     * "Items" list.
     */
    public void b(bq nbt) { super.b(nbt); by itemList = new by(); for (int i = 0; i < inventory.length; ++i) { if (inventory[i] != null) { bq tag = new bq(); tag.a("Slot", (byte)i); inventory[i].b(tag); itemList.a(tag); } } nbt.a("Items", itemList); }
    /**
     * The array is rebuilt at k_() entries, and tags whose Slot lies outside 0 to 2 are ignored.
     * Example: a tag with Slot 5 is dropped.
     */
    public void a(bq nbt) { super.a(nbt); by itemList = nbt.m("Items"); inventory = new ur[k_()]; for (int i = 0; i < itemList.c(); ++i) { bq tag = (bq)itemList.b(i); byte slot = tag.c("Slot"); if (slot >= 0 && slot < inventory.length) inventory[slot] = ur.a(tag); } }

    // --- IComputerAccess ---
    public int createNewSaveDir(String subPath) { return 0; }
    /**
     * Mounting is not supported: this returns null, as mountFixedDir does, and getID reports -1.
     */
    public String mountSaveDir(String desiredLocation, String subPath, int id, boolean readOnly, long spaceLimit) { return null; }
    public String mountFixedDir(String desiredLocation, String path, boolean readOnly, long spaceLimit) { return null; }
    public void unmount(String location) {}
    public int getID() { return -1; }
    /**
     * Submits a runner right away when the computer is running, so the program need not wait for
     * the next g tick to react. compareAndSet keeps this from adding a second runner.
     */
    public void queueEvent(String name) { 
        Object[] event = new Object[1]; 
        event[0] = name; 
        eventQueue.offer(event); 
        if (isRunning && isScheduled.compareAndSet(false, true)) {
            ComputerManager.instance().runTask(new ComputerRunner());
        }
    }
    public void queueEvent(String name, Object[] arguments) { 
        // The name is copied in ahead of the arguments. Example: "redstone" with [1, "x"] becomes
        // {"redstone", 1, "x"}, and pullEvent delivers argument types other than String, Integer
        // and Double as nil.
        Object[] event = new Object[arguments.length + 1]; 
        event[0] = name; 
        System.arraycopy(arguments, 0, event, 1, arguments.length); 
        eventQueue.offer(event); 
        if (isRunning && isScheduled.compareAndSet(false, true)) {
            ComputerManager.instance().runTask(new ComputerRunner());
        }
    }
    public String getAttachmentSide() { return null; }
}
