package unnamed;

import java.io.InputStream;

/**
 * Stand-in for the game's texture pack interface.
 */
public interface TexturePackAccessor {
    void deleteTexturePack(RenderEngine renderEngine);
    void bindTexture(RenderEngine renderEngine);
    InputStream getResourceStream(String path);
    String getName();
    String getFileName();
    String getDescription();
    String getSubDescription();
    int getPackFormat();
}
