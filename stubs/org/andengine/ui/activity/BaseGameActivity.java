package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Stand-in for AndEngine's BaseGameActivity. Nothing is drawn: the content view is a plain view
 * that hands its touches to the engine in camera coordinates. On the first resume the game's own
 * sequence runs once (resources, scene, populate); resume and pause start and stop the updates.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
    /** Public here so that the game's helper classes can reach the engine. */
    public Engine mEngine;
    private boolean mGameCreated;

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        final View renderView = new View(this);
        renderView.setOnTouchListener((view, event) -> {
            final SmoothCamera camera = this.mEngine.getCamera();
            return this.mEngine.onTouch(event.getX() * camera.getWidth() / view.getWidth(),
                    event.getY() * camera.getHeight() / view.getHeight(), event.getActionMasked());
        });
        this.setContentView(renderView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameCreated) {
            this.mGameCreated = true;
            this.onCreateResources(() -> this.onCreateScene(scene -> {
                this.mEngine.setScene(scene);
                // Finishing the populate step does nothing here, while AndEngine's activity then
                // reports the game as created.
                this.onPopulateScene(scene, () -> { });
            }));
        }
        this.onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.onPauseGame();
    }

    @Override
    public void onResumeGame() {
        this.mEngine.start();
    }

    @Override
    public void onPauseGame() {
        this.mEngine.stop();
    }

    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mEngine.runOnUpdateThread(pRunnable);
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return this.mEngine.getFontManager();
    }

    public SoundManager getSoundManager() {
        return this.mEngine.getSoundManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }
}
