package org.lwjgl.opengl;

/**
 * Stand-in for the OpenGL binding: binding a texture records its id, as there is no GL context here.
 */
public class GL11 {
    public static final int GL_TEXTURE_2D = 3553;
    /** The id last bound to GL_TEXTURE_2D. */
    public static int bound;

    public static void glBindTexture(int target, int texture) {
        bound = texture;
    }
}
