/*
 * Tests the folder and zip texture packs against a stub render engine. Each pack reads pack.txt
 * into a description and a sub-description and binds its pack image through GL11. After
 * deleteTexturePack, binding uploads that image again under a new texture id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.opengl.GL11;

public class TexturePackTest {

    /**
     * Gives each test its own directory, which is removed when the test ends, so pack files never
     * carry over from one test to another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final RenderEngine renderEngine = new RenderEngine();

    /** Binds the pack's image, deletes the pack and binds again, giving the two ids bound. */
    private int[] bindDeleteBind(TexturePackBase pack) {
        pack.bindTexture(renderEngine);
        int first = GL11.bound;
        pack.deleteTexturePack(renderEngine);
        pack.bindTexture(renderEngine);
        // The stub engine hands out a new id for each upload, so a different id shows the image
        // was uploaded again and not reused.
        assertNotEquals(first, GL11.bound);
        return new int[] {first, GL11.bound};
    }

    @Test
    public void folderPackReadsItsOwnFilesAndUploadsAgainAfterDelete() throws Exception {
        File dir = folder.newFolder("Shiny");
        // The description keeps only the first 34 characters of the first line, as the assertion
        // below shows.
        Files.write(new File(dir, "pack.txt").toPath(), "A first line far longer than thirty-four characters".getBytes());
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "pack.png"));
        TexturePackFolder pack = new TexturePackFolder("shiny", dir);
        assertEquals("shiny", pack.getName());
        assertEquals("Shiny", pack.getFileName());
        assertEquals("A first line far longer than thirt", pack.getDescription());
        // A one-line pack.txt leaves no sub-description.
        assertNull(pack.getSubDescription());
        int[] ids = bindDeleteBind(pack);
        // The delete removed the first upload from the engine.
        assertNull(renderEngine.images.get(ids[0]));
        assertEquals(2, renderEngine.images.get(ids[1]).getWidth());
    }

    @Test
    public void zipPackFallsBackToTheClasspathAndReopensAfterDelete() throws Exception {
        File zip = folder.newFile("Plain.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("pack.txt"));
            // The zip holds no pack.png, so the 64-pixel-wide image bound later comes from the
            // classpath.
            out.write("Plain\nSecond line".getBytes());
        }
        TexturePackZip pack = new TexturePackZip("plain", zip);
        assertEquals("Second line", pack.getSubDescription());
        int[] ids = bindDeleteBind(pack);
        assertEquals(64, renderEngine.images.get(ids[1]).getWidth());
        // Reading after the delete shows the zip is opened again; 'P' is the first byte of
        // "Plain".
        assertEquals('P', pack.getResourceStream("/pack.txt").read());
    }
}
