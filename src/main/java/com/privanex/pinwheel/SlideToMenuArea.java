/*
 * Drag handle for the slide-to-menu gesture on the HUD. Pressing it lights up the target and glow,
 * and dragging moves it vertically under the finger, flipping the target's tile as it enters or
 * leaves overlap. Releasing it either snaps it back with a fade or, when released on the target,
 * switches to the main menu. The gesture's state lives in the scene: dragY, overlapping and the
 * two fade modifiers.
 */
package com.privanex.pinwheel;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class SlideToMenuArea extends ScalingButton {
    final PinwheelScene scene;

    SlideToMenuArea(PinwheelScene pinwheelScene, float x, float y, float width, float height, TextureRegion textureRegion) {
        super(pinwheelScene.activity, x, y, width, height, textureRegion);
        scene = pinwheelScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            Sound sound = scene.activity.keySound;
            if (sound != null)
                sound.play();
            // Cancels any running fade-out, so the full alpha set next is not overwritten.
            scene.animatedTarget.unregisterEntityModifier(scene.targetFade);
            scene.glowSprite.unregisterEntityModifier(scene.glowFade);
            scene.animatedTarget.setAlpha(1.0f);
            scene.glowSprite.setAlpha(1.0f);
        }
        if (touchEvent.isActionMove()) {
            // Centres the slider on the finger. A touch at y 700 gives 700 - 30 = 670; a touch at
            // 380 gives 350, which is clamped to the target's y of 400.
            scene.dragY = touchEvent.getY() - (scene.tileSize / 2.0f);
            if (scene.dragY < scene.animatedTarget.getY()) {
                scene.dragY = scene.animatedTarget.getY();
            }
            scene.slider.setY(scene.dragY);
            // The tile swap and key sound happen only when the overlap state changes, once on
            // entry and once on exit, not on every move.
            if (!scene.overlapping && scene.slider.collidesWith(scene.animatedTarget)) {
                scene.overlapping = true;
                scene.animatedTarget.setCurrentTileIndex(1);
                Sound sound = scene.activity.keySound;
                if (sound != null)
                    sound.play();
            } else if (scene.overlapping && !scene.slider.collidesWith(scene.animatedTarget)) {
                scene.overlapping = false;
                scene.animatedTarget.setCurrentTileIndex(0);
                Sound sound = scene.activity.keySound;
                if (sound != null)
                    sound.play();
            }
        }
        if (touchEvent.isActionUp()) {
            // Releasing the slider on the target returns to the main menu; otherwise it snaps back
            if (!scene.slider.collidesWith(scene.animatedTarget)) {
                // Snaps back to the resting y, then fades the target and glow from their current
                // alpha to 0 over 0.8 seconds.
                scene.slider.setY(scene.baseY);
                scene.animatedTarget.unregisterEntityModifier(scene.targetFade);
                scene.targetFade.reset(0.8f, scene.animatedTarget.getAlpha(), 0.0f);
                scene.animatedTarget.registerEntityModifier(scene.targetFade);
                scene.glowSprite.unregisterEntityModifier(scene.glowFade);
                scene.glowFade.reset(0.8f, scene.glowSprite.getAlpha(), 0.0f);
                scene.glowSprite.registerEntityModifier(scene.glowFade);
            } else {
                // An exception anywhere in this block is swallowed, and the steps after it do not
                // run.
                try {
                    scene.activity.currentScene = "mainMenuScene";
                    for (PinwheelSpoke next : scene.activity.spokes) {
                        // Each spoke that is not spinning is deployed, and each spinning one is
                        // retracted.
                        if (!next.spinning) {
                            next.deploy();
                        } else
                            next.retract();
                    }
                    scene.activity.pausedFlag = true;
                    scene.activity.sceneController.hideScene();
                    Sound sound = scene.activity.unlockSound;
                    if (sound != null)
                        sound.play();
                    // After the switch, the slider, overlap flag, tile and alphas return to their
                    // resting values for the next reveal.
                    scene.slider.setY(scene.baseY);
                    scene.overlapping = false;
                    scene.animatedTarget.setCurrentTileIndex(0);
                    scene.animatedTarget.unregisterEntityModifier(scene.targetFade);
                    scene.glowSprite.unregisterEntityModifier(scene.glowFade);
                    scene.animatedTarget.setAlpha(0.0f);
                    scene.glowSprite.setAlpha(0.0f);
                }
                catch (Exception ignored) {

                }
            }
        }
        return true;
    }
}
