package org.andengine.engine.options;

/** Stand-in for AndEngine's AudioOptions: whether the engine makes a sound manager. */
public class AudioOptions {
    private boolean mNeedsMusic;
    private boolean mNeedsSound;

    public void setNeedsMusic(final boolean pNeedsMusic) {
        // Unread here; AndEngine then makes a MusicManager.
        this.mNeedsMusic = pNeedsMusic;
    }

    public boolean needsSound() {
        return this.mNeedsSound;
    }

    public void setNeedsSound(final boolean pNeedsSound) {
        this.mNeedsSound = pNeedsSound;
    }
}
