/*
 * Each draw builds a new picture of size g by h, scales the monitor's shown frame into it unless
 * the monitor is off, then loads it as a texture and binds it in place of the previous one.
 */
package com.belvelio.gui;

import com.belvelio.blocks.TileEntityMonitor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import unnamed.axr;

/**
 * The monitor's screen: its shown frame scaled into the window, or black while it is off.
 */
@SideOnly(Side.CLIENT)
public class GuiMonitor extends axr {

    private final TileEntityMonitor monitor;
    /**
     * -1 means no texture has been loaded yet.
     */
    private int textureId = -1;

    public GuiMonitor(TileEntityMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        // A new TYPE_INT_RGB image starts all zero, so an off monitor shows black.
        BufferedImage image = new BufferedImage(g, h, BufferedImage.TYPE_INT_RGB);
        if (!monitor.off) {
            BufferedImage frame = new BufferedImage(TileEntityMonitor.WIDTH, TileEntityMonitor.HEIGHT, BufferedImage.TYPE_INT_RGB);
            // shown is read row by row with WIDTH as the scan size, so it must hold 480 * 360
            // entries, and pixel (x, y) is shown[y * 480 + x].
            frame.setRGB(0, 0, TileEntityMonitor.WIDTH, TileEntityMonitor.HEIGHT, monitor.shown, 0, TileEntityMonitor.WIDTH);
            Graphics2D graphics = image.createGraphics();
            graphics.drawImage(frame, 0, 0, g, h, null);
            graphics.dispose();
        }
        // Every draw loads a new texture, so the one from the last draw is deleted first.
        if (textureId != -1) {
            p.deleteTexture(textureId);
        }
        textureId = p.loadTexture(image);
        p.bindTexture(textureId);
    }
}
