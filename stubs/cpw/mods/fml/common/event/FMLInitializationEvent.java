package cpw.mods.fml.common.event;

/**
 * Stand-in for the event the mod loader hands to a mod's init method.
 */
public class FMLInitializationEvent {
}
