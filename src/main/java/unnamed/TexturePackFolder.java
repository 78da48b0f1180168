/*
 * Serves pack resources from a directory on disk and falls back to the base classpath lookup when
 * a file is absent or cannot be opened.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

@SideOnly(Side.CLIENT)
public class TexturePackFolder extends TexturePackBase
{
    public TexturePackFolder(String name, File file)
    {
        super(name, file, file.getName());
    }

    @Override
    public InputStream getResourceStream(String path)
    {
        try
        {
            // Drops the leading slash so that "/pack.png" resolves to "pack.png" inside the pack
            // folder.
            File file = new File(super.file, path.substring(1));

            if (file.exists())
            {
                return new BufferedInputStream(new FileInputStream(file));
            }
        }
        catch (IOException ioexception)
        {
            ;
        }

        // This line is reached when the file does not exist or opening it threw.
        return super.getResourceStream(path);
    }
}
