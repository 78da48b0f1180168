/*
 * Gives Lua an adapter table whose getType, getMethods and call functions reach an IPeripheral
 * tile entity next to the computer on a named side. Each function resolves the side through
 * peripheral, which attaches a peripheral once for this library instance. call converts the Lua
 * arguments to Java, finds the method's index by name, and converts the results back. Only
 * booleans, numbers and strings cross in either direction; anything else becomes null or nil.
 */
package com.belvelio.computer;

import com.belvelio.blocks.TileEntityComputer;

import dan200.computer.api.IPeripheral;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import org.luaj.vm2.LuaError;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Varargs;
import org.luaj.vm2.lib.OneArgFunction;
import org.luaj.vm2.lib.TwoArgFunction;
import org.luaj.vm2.lib.VarArgFunction;

import unnamed.any;

/**
 * The adapter API: the peripherals of other mods on the six neighbouring blocks, by side.
 */
public class CCAdapterLib extends TwoArgFunction {

    /**
     * Must keep the same order as PeripheralScanner.SIDES. For example "north" is index 2, offset
     * {0, 0, -1}, so a computer at (0, 64, 0) reaches (0, 64, -1).
     */
    private static final List<String> SIDE_NAMES = Arrays.asList("bottom", "top", "north", "south", "west", "east");

    private final TileEntityComputer computer;
    /**
     * Compares by identity, so a given peripheral object is attached at most once, even if equals
     * would match another.
     */
    private final Set<IPeripheral> attached = Collections.newSetFromMap(new IdentityHashMap<IPeripheral, Boolean>());

    public CCAdapterLib(TileEntityComputer computer) {
        this.computer = computer;
    }

    /**
     * The peripheral on a side, or null. A peripheral is attached the first time it is reached.
     */
    private IPeripheral peripheral(LuaValue side) {
        // Names are matched exactly, so an unknown name such as "up" gives -1 and hence null.
        int index = SIDE_NAMES.indexOf(side.tojstring());
        if (index < 0) return null;
        int[] offset = PeripheralScanner.SIDES[index];
        any tile = computer.k.q(computer.l_2 + offset[0], computer.m + offset[1], computer.n + offset[2]);
        if (!(tile instanceof IPeripheral)) return null;
        IPeripheral peripheral = (IPeripheral) tile;
        // add is true only the first time, so attach runs once, with the side name by which the
        // peripheral was first reached.
        if (attached.add(peripheral)) {
            peripheral.attach(computer, SIDE_NAMES.get(index));
        }
        return peripheral;
    }

    /**
     * Every Lua number becomes a Double, even a whole one, so peripherals cast numeric arguments
     * to Double. nil, tables and functions become null.
     */
    private static Object toJava(LuaValue value) {
        switch (value.type()) {
            case TBOOLEAN: return value.toboolean();
            case TNUMBER: return value.todouble();
            case TSTRING: return value.tojstring();
            default: return null;
        }
    }

    /**
     * Any Number goes through doubleValue, so an Integer 5 reaches Lua as the number 5; other
     * objects become nil.
     */
    private static LuaValue toLua(Object value) {
        if (value instanceof Boolean) return valueOf((Boolean) value);
        if (value instanceof Number) return valueOf(((Number) value).doubleValue());
        if (value instanceof String) return valueOf((String) value);
        return NIL;
    }

    /**
     * Builds the table, publishes it as the global adapter in env, and returns it.
     */
    public LuaValue call(LuaValue modname, LuaValue env) {
        LuaValue library = tableOf();
        library.set("getType", new OneArgFunction() {
            public LuaValue call(LuaValue side) {
                IPeripheral peripheral = peripheral(side);
                // An empty or unknown side gives nil here, while call raises an error.
                return peripheral != null ? valueOf(peripheral.getType()) : NIL;
            }
        });
        library.set("getMethods", new OneArgFunction() {
            public LuaValue call(LuaValue side) {
                IPeripheral peripheral = peripheral(side);
                if (peripheral == null) return NIL;
                LuaValue methods = tableOf();
                String[] names = peripheral.getMethodNames();
                // Lua tables start at 1, so names[0] goes to key 1; for a method list of add,
                // ping, fail, off, key 2 is "ping".
                for (int i = 0; i < names.length; i++) methods.set(i + 1, valueOf(names[i]));
                return methods;
            }
        });
        library.set("call", new VarArgFunction() {
            public Varargs invoke(Varargs args) {
                IPeripheral peripheral = peripheral(args.arg1());
                if (peripheral == null) throw new LuaError("No peripheral on side " + args.arg1().tojstring());
                // Raises a Lua error unless the second argument is a string or a number, so narg
                // is at least 2 past this point.
                String method = args.checkjstring(2);
                // The position in getMethodNames is the index callMethod receives, so that array's
                // order defines the dispatch; with a repeated name, the first one wins.
                int index = Arrays.asList(peripheral.getMethodNames()).indexOf(method);
                if (index < 0) throw new LuaError("No such method: " + method);
                // Varargs count from 1, and the first two are the side and the method. For
                // call('north', 'add', 2, 3, nil, true), narg is 6, which gives four arguments:
                // 2.0, 3.0, null, true.
                Object[] arguments = new Object[args.narg() - 2];
                for (int i = 0; i < arguments.length; i++) arguments[i] = toJava(args.arg(i + 3));
                Object[] results;
                try {
                    results = peripheral.callMethod(computer, index, arguments);
                } catch (Exception e) {
                    // Checked and unchecked exceptions alike become a Lua error carrying the
                    // message, which pcall in Lua can catch.
                    throw new LuaError(e.getMessage());
                }
                // A null result returns no values at all, not a single nil.
                if (results == null) return NONE;
                LuaValue[] values = new LuaValue[results.length];
                for (int i = 0; i < results.length; i++) values[i] = toLua(results[i]);
                return varargsOf(values);
            }
        });
        env.set("adapter", library);
        return library;
    }
}
