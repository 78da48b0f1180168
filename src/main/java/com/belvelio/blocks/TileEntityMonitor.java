package com.belvelio.blocks;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.util.Arrays;

import unnamed.any;
import unnamed.bq;
import unnamed.ef;

/**
 * A 480 by 360 screen of 0xRRGGBB pixels. Drawing goes into the frame being built, and
 * syncScreen makes that frame the one shown.
 */
public class TileEntityMonitor extends any {

    public static final int WIDTH = 480;
    public static final int HEIGHT = 360;

    private final BufferedImage frame = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
    private final int[] pixels = ((DataBufferInt) frame.getRaster().getDataBuffer()).getData();
    public int[] shown = new int[WIDTH * HEIGHT];

    /**
     * Set once no heartbeat came from a computer for 40 ticks.
     */
    public boolean off = false;
    private int ticksSinceHeartbeat = 0;

    public void setPixel(int x, int y, int color) {
        if (x >= 0 && y >= 0 && x < WIDTH && y < HEIGHT) {
            pixels[y * WIDTH + x] = color;
        }
    }

    public void clearScreen(int color) {
        Arrays.fill(pixels, color);
    }

    /**
     * Draws text with its top left corner at x, y.
     */
    public void drawText(String text, int x, int y, int color) {
        Graphics2D g = frame.createGraphics();
        g.setColor(new Color(color));
        g.drawString(text, x, y + g.getFontMetrics().getAscent());
        g.dispose();
    }

    public void syncScreen() {
        // Text drawn through java.awt sets the top byte, which is no part of a 0xRRGGBB pixel.
        int[] next = new int[pixels.length];
        for (int i = 0; i < next.length; i++) next[i] = pixels[i] & 0xFFFFFF;
        shown = next;
        k.i(l_2, m, n);
    }

    public void keepAlive() {
        ticksSinceHeartbeat = 0;
        if (off) {
            off = false;
            k.i(l_2, m, n);
        }
    }

    @Override
    public void g() {
        if (k.I || off) return;
        if (++ticksSinceHeartbeat >= 40) {
            off = true;
            k.i(l_2, m, n);
        }
    }

    /**
     * The shown frame and the off flag go to the client's copy in the description packet.
     */
    @Override
    public ef l() {
        bq nbt = new bq();
        nbt.a("frame", shown);
        nbt.a("off", (byte) (off ? 1 : 0));
        return new ef(nbt);
    }

    @Override
    public void a(ef packet) {
        shown = packet.e.k("frame");
        off = packet.e.c("off") != 0;
    }
}
