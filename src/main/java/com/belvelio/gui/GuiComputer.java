package com.belvelio.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.ast;
import unnamed.axr;
import unnamed.qx;
import unnamed.ve;

/**
 * The computer's screen: its slots, the player's inventory and the Power button.
 */
@SideOnly(Side.CLIENT)
public class GuiComputer extends axr {

    private final qx player;

    public GuiComputer(qx player) {
        this.player = player;
    }

    @Override
    public void A_() {
        i.add(new ast(0, (g - 60) / 2, (h - 166) / 2 + 10, 60, 20, "Power"));
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        int left = (g - 176) / 2;
        int top = (h - 166) / 2;
        a(left, top, left + 176, top + 166, 0xFFC6C6C6);
        for (ve slot : player.bS.c) {
            a(left + slot.e, top + slot.f, left + slot.e + 16, top + slot.f + 16, slot.c() == null ? 0xFF8B8B8B : 0xFF4060C0);
        }
        super.a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void a(ast button) {
        // The press reaches the server as the container-button message.
        player.a(player.bS.d, button.f);
    }
}
