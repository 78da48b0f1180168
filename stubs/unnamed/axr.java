package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's screen: its size, its buttons and the render engine it draws with. There
 * is no renderer here, so a rectangle drawn is not shown.
 */
public class axr {
    public RenderEngine p;
    public int g;
    public int h;
    public final List<ast> i = new ArrayList<ast>();

    /** Sets the render engine and the size, and lays the screen out again. */
    public void a(RenderEngine renderEngine, int width, int height) {
        p = renderEngine;
        g = width;
        h = height;
        i.clear();
        A_();
    }

    public void A_() {}

    /** Draws the screen; here, its buttons. */
    public void a(int mouseX, int mouseY, float partialTicks) {
        for (ast button : i) a(button.c, button.d, button.c + button.a, button.d + button.b, 0xFFA0A0A0);
    }

    /** A mouse click: the button under it is pressed. */
    public void a(int mouseX, int mouseY, int mouseButton) {
        for (ast button : i) {
            if (mouseX >= button.c && mouseY >= button.d && mouseX < button.c + button.a && mouseY < button.d + button.b) {
                a(button);
            }
        }
    }

    protected void a(ast button) {}

    protected void a(int left, int top, int right, int bottom, int color) {}
}
