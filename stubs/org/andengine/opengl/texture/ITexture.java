package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture: an image of a size that is loaded and unloaded (no GL here). */
public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();

    boolean isLoadedToHardware();
}
