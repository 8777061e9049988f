package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager; with no GPU there is nothing for it to track. */
public class FontManager {
}
