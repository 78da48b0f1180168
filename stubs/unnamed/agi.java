package unnamed;

/**
 * Stand-in for the game's block material: only the constant the blocks use.
 */
public class agi {
    public static final agi f = new agi();
}
