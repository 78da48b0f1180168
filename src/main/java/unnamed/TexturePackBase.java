/*
 * Holds a texture pack's name, file name, two description lines and preview image. The description
 * and image are read at construction through getResourceStream, which subclasses override to read
 * from their own storage; the base version looks paths up on the classpath. The image is uploaded
 * to the render engine on the first bind and its id is cached until deleteTexturePack releases it.
 * A pack without an image binds a shared placeholder texture instead.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.imageio.ImageIO;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public abstract class TexturePackBase implements TexturePackAccessor
{
    private final String name;
    private final String fileName;
    protected final File file;
    protected String description;
    protected String subDescription;
    protected BufferedImage image;
    /**
     * A value of -1 means the pack image has not been uploaded; bindTexture and deleteTexturePack
     * both test for it.
     */
    private int textureId = -1;

    protected TexturePackBase(String name, String fileName)
    {
        // Passes no file, so every resource comes from the classpath lookup in getResourceStream.
        this(name, null, fileName);
    }

    protected TexturePackBase(String name, File file, String fileName)
    {
        this.name = name;
        this.fileName = fileName;
        // The file must be assigned before the loads below, because overridden getResourceStream
        // methods read it and are called from here during construction.
        this.file = file;
        loadPackImage();
        loadDescription();
    }

    /**
     * Truncates a description line to at most 34 characters.
     */
    private static String truncateLine(String line)
    {
        // A null line from a missing pack.txt line passes through unchanged; a 40-character line
        // keeps only its first 34 characters.
        if (line != null && line.length() > 34)
        {
            line = line.substring(0, 34);
        }

        return line;
    }

    /**
     * Attempts to load a "pack.png" file and store it as an image from the root of the pack.
     */
    private void loadPackImage()
    {
        InputStream inputstream = null;

        try
        {
            inputstream = getResourceStream("/pack.png");
            // On a read failure the image stays null, which makes bindTexture fall back to the
            // placeholder texture.
            image = ImageIO.read(inputstream);
        }
        catch (IOException ioexception)
        {
            ;
        }
        finally
        {
            try
            {
                inputstream.close();
            }
            catch (IOException ioexception2)
            {
                ;
            }
        }
    }

    protected void loadDescription()
    {
        InputStream inputstream = null;
        BufferedReader bufferedreader = null;

        try
        {
            inputstream = getResourceStream("/pack.txt");
            bufferedreader = new BufferedReader(new InputStreamReader(inputstream));
            // The first line of pack.txt becomes the description and the second the
            // sub-description; any further lines are ignored.
            description = truncateLine(bufferedreader.readLine());
            subDescription = truncateLine(bufferedreader.readLine());
        }
        catch (IOException ioexception)
        {
            ;
        }
        finally
        {
            try
            {
                bufferedreader.close();
                inputstream.close();
            }
            catch (IOException ioexception2)
            {
                ;
            }
        }
    }

    @Override
    public void deleteTexturePack(RenderEngine renderEngine)
    {
        // Frees only a texture that was actually uploaded; resetting the id to -1 lets a later
        // bindTexture upload the image again.
        if (image != null && textureId != -1)
        {
            renderEngine.deleteTexture(textureId);
            textureId = -1;
        }
    }

    @Override
    public void bindTexture(RenderEngine renderEngine)
    {
        if (image != null)
        {
            if (textureId == -1)
            {
                // The upload happens once and the returned id is reused by every later bind.
                textureId = renderEngine.loadTexture(image);
            }

            renderEngine.bindTexture(textureId);
        }
        else
        {
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, renderEngine.getTexture("/gui/unknown_pack.png"));
        }
    }

    /**
     * Get an InputStream for the given path in the texture pack
     */
    @Override
    public InputStream getResourceStream(String path)
    {
        // Paths start with "/", so they resolve from the classpath root.
        return TexturePackAccessor.class.getResourceAsStream(path);
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getFileName()
    {
        return fileName;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public String getSubDescription()
    {
        return subDescription;
    }

    @Override
    public int getPackFormat()
    {
        return 16;
    }
}
