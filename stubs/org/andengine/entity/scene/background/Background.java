package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

/** Stand-in for AndEngine's Background: the colour a scene is cleared with. */
public class Background {
    /**
     * The colour is only stored here; nothing is ever cleared with it, unlike AndEngine's
     * Background, which clears the screen to this colour when it is drawn.
     */
    private final Color mColor;

    public Background(final Color pColor) {
        this.mColor = pColor;
    }

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this(new Color(pRed, pGreen, pBlue));
    }
}
