package unnamed;

/**
 * Stand-in for the game's tile entity description packet, which carries an NBT compound.
 */
public class ef {
    public final bq e;

    public ef(bq nbt) {
        e = nbt;
    }
}
