package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

/** Stand-in for AndEngine's SoundFactory. */
public final class SoundFactory {
    private SoundFactory() {
    }

    /** Loads the asset into the SoundPool; a missing asset throws IOException. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath)
            throws IOException {
        // Uses the path as given; AndEngine's SoundFactory prefixes its asset base path.
        try (AssetFileDescriptor assetFileDescriptor = pContext.getAssets().openFd(pAssetPath)) {
            return new Sound(pSoundManager, pSoundManager.getSoundPool().load(assetFileDescriptor, 1));
        }
    }
}
