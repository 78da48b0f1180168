package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's NBT list.
 */
public class by {
    private final List<Object> tags = new ArrayList<Object>();

    public void a(Object tag) {
        tags.add(tag);
    }

    public Object b(int index) {
        return tags.get(index);
    }

    public int c() {
        return tags.size();
    }
}
