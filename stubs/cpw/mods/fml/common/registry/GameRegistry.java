package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.akb;

/**
 * Stand-in for the mod loader's registry of blocks and tile entities.
 */
public class GameRegistry {
    public static final List<akb> blocks = new ArrayList<akb>();
    public static final Map<String, Class> tileEntities = new HashMap<String, Class>();

    public static void registerBlock(akb block) {
        blocks.add(block);
    }

    public static void registerTileEntity(Class tileEntity, String id) {
        // Overwrites a duplicate id, where the game's mapping throws.
        tileEntities.put(id, tileEntity);
    }
}
