package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the game's NBT compound: gives back what was put in under each name.
 */
public class bq {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public void a(String name, Object value) {
        values.put(name, value);
    }

    public byte c(String name) {
        return (Byte) values.get(name);
    }

    public int e(String name) {
        return (Integer) values.get(name);
    }

    public String i(String name) {
        return (String) values.get(name);
    }

    public bq l(String name) {
        return (bq) values.get(name);
    }

    public int[] k(String name) {
        return (int[]) values.get(name);
    }

    /** The list under a name, or an empty one. */
    public by m(String name) {
        return values.containsKey(name) ? (by) values.get(name) : new by();
    }
}
