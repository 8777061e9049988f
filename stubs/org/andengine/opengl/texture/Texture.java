package org.andengine.opengl.texture;

/** Stand-in for AndEngine's Texture: a size, and whether it is loaded; nothing reaches a GPU. */
public abstract class Texture implements ITexture {
    private final int mWidth;
    private final int mHeight;
    private boolean mLoadedToHardware;

    protected Texture(final int pWidth, final int pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return this.mWidth;
    }

    @Override
    public int getHeight() {
        return this.mHeight;
    }

    @Override
    public void load() {
        // This flag is set at once here, whereas AndEngine only queues the texture and marks it
        // loaded after the upload.
        this.mLoadedToHardware = true;
    }

    @Override
    public void unload() {
        this.mLoadedToHardware = false;
    }

    @Override
    public boolean isLoadedToHardware() {
        return this.mLoadedToHardware;
    }
}
