package cpw.mods.fml.relauncher;

/**
 * Stand-in for the mod loader's side: client or server.
 */
public enum Side {
    CLIENT, SERVER
}
