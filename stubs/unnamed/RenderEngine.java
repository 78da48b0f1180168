package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for the game's render engine: keeps each uploaded image under a new texture id and
 * binds ids through GL11.
 */
public class RenderEngine {
    public final Map<Integer, BufferedImage> images = new HashMap<Integer, BufferedImage>();
    private final Map<String, Integer> named = new HashMap<String, Integer>();
    private int nextId = 1;

    public int loadTexture(BufferedImage image) {
        images.put(nextId, image);
        return nextId++;
    }

    public void bindTexture(int id) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
    }

    public void deleteTexture(int id) {
        images.remove(id);
    }

    /** The texture of an image on the classpath, uploaded on first use. */
    public int getTexture(String path) {
        if (!named.containsKey(path)) {
            try {
                named.put(path, loadTexture(ImageIO.read(RenderEngine.class.getResourceAsStream(path))));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return named.get(path);
    }
}
