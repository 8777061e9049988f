package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager; with no GPU there is nothing for it to track. */
public class TextureManager {
}
