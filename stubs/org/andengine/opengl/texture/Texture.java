package org.andengine.opengl.texture;

/** Stand-in for AndEngine's Texture: keeps whether it is loaded; nothing reaches a GPU. */
public abstract class Texture implements ITexture {
    private boolean mLoadedToHardware;

    @Override
    public void load() {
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
