package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Engine, without a renderer. While started it ticks on the main looper
 * about 60 times a second, with the seconds that the clock says have passed: its update handlers,
 * then the scene, then the camera and its HUD. Touches reach the HUD first, then the scene.
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final SmoothCamera mCamera;
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager;
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
            Engine.this.mLastTick = now;
            Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
            Engine.this.onUpdate(secondsElapsed);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
        this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTick = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mTick, FRAME_MILLIS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    public void onUpdate(final float pSecondsElapsed) {
        // A handler may unregister itself, or another, while it runs.
        for (final IUpdateHandler updateHandler : new ArrayList<>(this.mUpdateHandlers)) {
            if (this.mUpdateHandlers.contains(updateHandler)) {
                updateHandler.onUpdate(pSecondsElapsed);
            }
        }
        final Scene scene = this.mScene;
        if (scene != null) {
            scene.onUpdate(pSecondsElapsed);
        }
        // The camera and its HUD update after the scene here; AndEngine's Engine updates the
        // camera together with its update handlers, before the scene.
        this.mCamera.onUpdate(pSecondsElapsed);
    }

    /** A touch at a point of the camera's view: the HUD gets it first, then the scene. */
    public boolean onTouch(final float pCameraX, final float pCameraY, final int pAction) {
        // AndEngine's Engine takes a View and a MotionEvent and converts surface to scene
        // coordinates through the camera; here the caller passes camera-view coordinates and an
        // action.
        final HUD hud = this.mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(new TouchEvent(pCameraX, pCameraY, pAction))) {
            return true;
        }
        final Scene scene = this.mScene;
        return scene != null && scene.onSceneTouchEvent(
                new TouchEvent(pCameraX + this.mCamera.getXMin(), pCameraY + this.mCamera.getYMin(), pAction));
    }

    /** Runs the runnable on the thread that the updates tick on, the main looper here. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        // Posted to the main looper at once; AndEngine instead queues it to run during its update
        // thread's next update.
        this.mHandler.post(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public SmoothCamera getCamera() {
        return this.mCamera;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public SoundManager getSoundManager() {
        // Null when the options ask for no sound; AndEngine's getSoundManager throws
        // IllegalStateException then.
        return this.mSoundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }
}
