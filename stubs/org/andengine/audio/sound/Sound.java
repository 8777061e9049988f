package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound: one sound loaded into the manager's SoundPool. */
public class Sound {
    private final SoundManager mSoundManager;
    private final int mSoundID;

    public Sound(final SoundManager pSoundManager, final int pSoundID) {
        this.mSoundManager = pSoundManager;
        this.mSoundID = pSoundID;
    }

    public void play() {
        // Always plays at full volume; AndEngine's Sound scales the playback by its own volumes
        // and the master volume.
        this.mSoundManager.getSoundPool().play(this.mSoundID, 1, 1, 1, 0, 1);
    }
}
