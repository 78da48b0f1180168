package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the mod loader's mark on a class that exists on one side only.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
