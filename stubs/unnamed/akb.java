package unnamed;

/**
 * Stand-in for the game's block that holds a tile entity: its id, material and name, the tile
 * entity it makes, and the method the game calls when a player right-clicks it.
 */
public abstract class akb {
    public final int cm;
    public final agi cn;
    public String a;

    public akb(int id, agi material) {
        cm = id;
        cn = material;
    }

    public akb b(String name) {
        a = name;
        return this;
    }

    /** Makes the tile entity for a newly placed block. */
    public abstract any a(yc world);

    /** Called when a player right-clicks the block; true when the click was used. */
    public boolean a(yc world, int x, int y, int z, qx player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }
}
