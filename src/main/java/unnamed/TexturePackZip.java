/*
 * Reads pack resources from a zip archive. The archive is opened on the first lookup and kept open
 * until deleteTexturePack closes it. After that the field is cleared, so the next lookup reopens
 * the archive. Entries missing from the archive fall back to the classpath lookup.
 */
package unnamed;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

@SideOnly(Side.CLIENT)
public class TexturePackZip extends TexturePackBase
{
    /**
     * This field has no initializer, so the archive opened by getResourceStream during the
     * superclass constructor is still set afterward.
     */
    private ZipFile zipFile;

    public TexturePackZip(String name, File file)
    {
        super(name, file, file.getName());
    }

    @Override
    public void deleteTexturePack(RenderEngine renderEngine)
    {
        super.deleteTexturePack(renderEngine);

        try
        {
            if (zipFile != null)
            {
                zipFile.close();
            }
        }
        catch (IOException ioexception)
        {
            ;
        }

        // Cleared even when close threw, so openZipFile opens a fresh archive on the next request.
        zipFile = null;
    }

    @Override
    public InputStream getResourceStream(String path)
    {
        openZipFile();

        try
        {
            // Zip entry names have no leading slash; for example, "/pack.txt" is looked up as
            // "pack.txt". Any exception here leads to the fallback below.
            ZipEntry zipentry = zipFile.getEntry(path.substring(1));

            if (zipentry != null)
            {
                return zipFile.getInputStream(zipentry);
            }
        }
        catch (Exception exception)
        {
        }

        return super.getResourceStream(path);
    }

    /**
     * Opens the pack's zip file if it is not open yet.
     */
    private void openZipFile()
    {
        if (zipFile == null)
        {
            try
            {
                // If this fails, zipFile stays null and the next call tries to open the archive
                // again.
                zipFile = new ZipFile(file);
            }
            catch (IOException ioexception)
            {
                ;
            }
        }
    }
}
