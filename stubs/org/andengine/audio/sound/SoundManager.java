package org.andengine.audio.sound;

import android.media.AudioAttributes;
import android.media.SoundPool;

/** Stand-in for AndEngine's SoundManager: the SoundPool that the game's sounds play through. */
public class SoundManager {
    private static final int MAX_SIMULTANEOUS_STREAMS = 5;

    private final SoundPool mSoundPool = new SoundPool.Builder()
            .setMaxStreams(MAX_SIMULTANEOUS_STREAMS)
            .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
            .build();

    public SoundPool getSoundPool() {
        return this.mSoundPool;
    }
}
