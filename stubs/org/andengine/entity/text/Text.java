package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Stand-in for AndEngine's Text: one line in a font, as wide and high as the font measures it. */
public class Text extends RectangularShape {
    private final Font mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
                final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.setText(pText);
    }

    public void setText(final CharSequence pText) {
        // The character maximum is never checked here, while AndEngine's Text throws when the text
        // exceeds it.
        this.mText = pText;
        this.mWidth = this.mFont.measureText(pText);
        this.mHeight = this.mFont.getLineHeight();
    }
}
