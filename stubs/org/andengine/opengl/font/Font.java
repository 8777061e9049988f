package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's Font: a typeface at a size, which measures text; its glyphs are not rendered. */
public class Font {
    private final ITexture mTexture;
    private final Paint mPaint = new Paint();

    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize,
                final boolean pAntiAlias, final int pColor) {
        // The font manager is ignored, so load only marks the texture loaded, whereas AndEngine's
        // Font also registers itself with the manager.
        this.mTexture = pTexture;
        this.mPaint.setTypeface(pTypeface);
        this.mPaint.setTextSize(pSize);
        this.mPaint.setAntiAlias(pAntiAlias);
        this.mPaint.setColor(pColor);
    }

    public void load() {
        this.mTexture.load();
    }

    public float measureText(final CharSequence pText) {
        return this.mPaint.measureText(pText, 0, pText.length());
    }

    public float getLineHeight() {
        final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
