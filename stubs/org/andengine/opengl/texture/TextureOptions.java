package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions: the sampling a texture asks for (unused without GL). */
public final class TextureOptions {
    public static final TextureOptions DEFAULT = new TextureOptions();
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();

    private TextureOptions() {
    }
}
