/*
 * A pinwheel spoke: a transparent container sprite holding a rotor drawn over a stick, which spins
 * the rotor every frame and animates between a home position and a focused, zoomed one. Pressing
 * it starts the focus scale and move animations, shrinks every other spoke in the activity's
 * shared spokes list, and swaps which scene controls are shown. Each frame, onManagedUpdate turns
 * microphone amplitude, or a fixed auto-mode rate, into rotor speed that decays by friction.
 * retract moves the spoke home at scale 1, and deploy grows a hidden spoke back from scale 0; each
 * first unregisters the reusable modifiers it is about to restart.
 */
package com.privanex.pinwheel;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public final class PinwheelSpoke extends Sprite {
    /**
     * Set by a press and when the focus scale modifier starts; cleared by retract and when the
     * return scale modifier starts. While set, speed follows input; while clear, speed only
     * decays.
     */
    boolean spinning;
    /**
     * Degrees added to or taken from the rotor's rotation each frame, not each second, so the turn
     * rate depends on frame rate.
     */
    float speed;
    float maxSpeed;
    /**
     * Taken from speed each frame when not accelerating; once speed is at or below this value it
     * snaps to 0, so it never goes negative.
     */
    float friction;
    /**
     * Turns amplitude into speed gained per frame: an amplitude of 5000 adds 0.5.
     */
    float speedFactor;
    float stickLength;
    float stickWidth;
    float baseSize;
    float scaleDuration;
    float expandDuration;
    /**
     * 0 turns the rotor by lowering its rotation; any other value raises it.
     */
    int rotationDirection;
    Sprite stick;
    Sprite rotor;
    ScaleModifier hideModifier;
    ScaleModifier showModifier;
    ScaleModifier returnScaleModifier;
    ScaleModifier focusScaleModifier;
    MoveModifier returnMoveModifier;
    MoveModifier focusMoveModifier;
    /**
     * Position given to the constructor, which retract moves back to.
     */
    float homeX;
    float homeY;
    final MainActivity activity;

    public PinwheelSpoke(final MainActivity activity, final float x, final float y, final float width,
                         final float height, final TextureRegion region, final TextureRegion rotorRegion,
                         final TextureRegion stickRegion) {
        super(x, y, width, height, region, activity.vertexBufferManager);
        this.spinning = false;
        this.speed = 0.0F;
        this.maxSpeed = 30.0F;
        this.friction = 0.1F;
        this.speedFactor = 1.0E-4F;
        this.activity = activity;
        // Example: baseWidth 100 gives stickLength 143 and stickWidth 7.15. Both are multiplied by
        // scaleFactor when the stick is sized.
        this.stickLength = 1.43F * this.activity.baseWidth;
        this.stickWidth = this.stickLength / 20.0F;
        this.baseSize = this.activity.baseWidth;
        this.scaleDuration = 0.5F;
        this.expandDuration = 0.7F;
        this.rotationDirection = 0;
        this.homeX = x;
        this.homeY = y;
        this.setAlpha(0.0F);
        // The rotor is a square of side baseSize*scaleFactor, centred horizontally at the top of
        // the spoke.
        this.rotor = new Sprite(
                this.getWidth() / 2.0F - this.baseSize / 2.0F * this.activity.scaleFactor,
                0.0F,
                this.baseSize * this.activity.scaleFactor,
                this.baseSize * this.activity.scaleFactor,
                rotorRegion,
                this.activity.vertexBufferManager);
        this.rotor.setZIndex(1);
        this.attachChild(this.rotor);
        // The stick is centred horizontally and starts at the rotor's vertical middle.
        this.stick = new Sprite(
                this.getWidth() / 2.0F - this.stickWidth / 2.0F * this.activity.scaleFactor,
                this.baseSize / 2.0F * this.activity.scaleFactor,
                this.stickWidth * this.activity.scaleFactor,
                this.stickLength * this.activity.scaleFactor,
                stickRegion,
                this.activity.vertexBufferManager);
        this.stick.setZIndex(0);
        this.attachChild(this.stick);
        // Required for the z-indices to take effect, so the rotor (1) draws over the stick (0).
        this.sortChildren();
        // Hide, show and focus zooms grow and shrink about the spoke's middle.
        this.setScaleCenter(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        // Joining the shared list lets a pressed spoke reach and hide all its siblings.
        this.activity.spokes.add(this);
        // Each modifier is built once and reused, and reset() replaces its values before every
        // registration; hide (0) ends by making the spoke invisible and stopping its updates.
        this.hideModifier = new StateScaleModifier(this, this.activity.cubicOutEase, 0);
        this.showModifier = new StateScaleModifier(this, this.activity.cubicOutEase, 1);
        this.returnScaleModifier = new StateScaleModifier(this, this.activity.backOutEase, 2);
        this.focusScaleModifier = new StateScaleModifier(this, this.activity.backOutEase, 3);
        this.returnMoveModifier = new ReturnMoveModifier(this, this.activity.backOutEase);
        // Both move modifiers use the same class; only the coordinates passed to reset differ.
        this.focusMoveModifier = new ReturnMoveModifier(this, this.activity.backOutEase);
    }

    /**
     * Retract starts from the current scale and position, so cutting a focus animation short
     * causes no jump. Touch is restored at once, while the spoke is still moving, and hidden
     * siblings are left as they are.
     */
    public final void retract() {
        this.spinning = false;
        this.unregisterEntityModifier(this.focusScaleModifier);
        this.unregisterEntityModifier(this.focusMoveModifier);
        this.unregisterEntityModifier(this.returnScaleModifier);
        this.unregisterEntityModifier(this.returnMoveModifier);
        this.activity.sceneController.registerTouchArea(this);
        this.returnScaleModifier.reset(this.expandDuration, this.getScaleX(), 1.0F, this.getScaleY(), 1.0F);
        this.registerEntityModifier(this.returnScaleModifier);
        this.returnMoveModifier
                .reset(this.expandDuration, this.getX(), this.homeX, this.getY(), this.homeY);
        this.registerEntityModifier(this.returnMoveModifier);
    }

    /**
     * Visibility and updates come back first, because the finished hide modifier switched both
     * off. The spoke then always grows from 0, so a half-hidden spoke snaps to zero first.
     */
    public final void deploy() {
        this.unregisterEntityModifier(this.hideModifier);
        this.unregisterEntityModifier(this.showModifier);
        this.unregisterEntityModifier(this.focusScaleModifier);
        this.unregisterEntityModifier(this.returnScaleModifier);
        this.activity.sceneController.registerTouchArea(this);
        this.setVisible(true);
        this.setIgnoreUpdate(false);
        this.showModifier.reset(this.scaleDuration, 0.0F, 1.0F, 0.0F, 1.0F);
        this.registerEntityModifier(this.showModifier);
    }

    @Override
    public final boolean onAreaTouched(final TouchEvent event, final float touchX, final float touchY) {
        if (event.isActionDown()) {
            // Permission is asked for only while initialScene is 3 or below and recording is not
            // yet allowed; the spoke focuses either way.
            if (this.activity.initialScene <= 3 && !this.activity.permissionGranted) {
                this.activity.requestRecordAudioPermission();
            }

            this.spinning = true;
            this.unregisterEntityModifier(this.focusScaleModifier);
            this.unregisterEntityModifier(this.focusMoveModifier);
            this.unregisterEntityModifier(this.returnScaleModifier);
            this.unregisterEntityModifier(this.returnMoveModifier);
            this.unregisterEntityModifier(this.hideModifier);
            this.unregisterEntityModifier(this.showModifier);
            // Leaving the touch areas stops repeat presses from restarting focus while the spoke
            // is selected; retract and deploy add it back.
            this.activity.sceneController.unregisterTouchArea(this);
            this.focusScaleModifier
                    .reset(this.expandDuration, this.getScaleX(), this.activity.zoomFactor, this.getScaleY(),
                            this.activity.zoomFactor);
            this.registerEntityModifier(this.focusScaleModifier);
            // For any other menuState no reset happens, so the move modifier is registered with
            // whatever values it last held.
            if (this.activity.menuState == 1) {
                this.focusMoveModifier.reset(this.expandDuration, this.getX(), this.activity.firstViewFocusX, this.getY(),
                        this.activity.focusY);
            } else if (this.activity.menuState == 2) {
                this.focusMoveModifier.reset(this.expandDuration, this.getX(), this.activity.secondViewFocusX, this.getY(),
                        this.activity.focusY);
            }

            this.registerEntityModifier(this.focusMoveModifier);
            // This spoke's z-index is raised and the others' lowered before sortChildren, so the
            // focused spoke draws on top.
            this.setZIndex(1);

            // every other spoke shrinks away while this one is selected
            for (PinwheelSpoke other : this.activity.spokes) {
                if (!other.equals(this)) {
                    other.unregisterEntityModifier(other.hideModifier);
                    other.unregisterEntityModifier(other.showModifier);
                    other.unregisterEntityModifier(other.focusScaleModifier);
                    other.unregisterEntityModifier(other.returnScaleModifier);
                    other.activity.sceneController.unregisterTouchArea(other);
                    // Each sibling shrinks from its current scale to 0, then becomes invisible and
                    // stops updating when the hide modifier ends.
                    other.hideModifier.reset(other.scaleDuration, other.getScaleX(), 0.0F, other.getScaleY(), 0.0F);
                    other.registerEntityModifier(other.hideModifier);
                    other.setZIndex(0);
                }
            }

            this.activity.sceneController.sortChildren();
            // The home controls are hidden and the focused-view controls shown; the slider is
            // moved back to baseY on every press.
            this.activity.sceneController.rateButton.hide();
            this.activity.sceneController.facebookButton.hide();
            this.activity.sceneController.instagramButton.hide();
            this.activity.sceneController.blankButton.hide();
            this.activity.sceneController.infoButton.hide();
            this.activity.sceneController.autoModeToggle.show();
            this.activity.sceneController.permissionBar.hide();
            this.activity.sceneController.backButton.show();
            this.activity.sceneController.glowSprite.setVisible(true);
            this.activity.sceneController.animatedTarget.setVisible(true);
            this.activity.sceneController.slider.setVisible(true);
            this.activity.sceneController.slider.show();
            this.activity.sceneController.slider.setY(this.activity.sceneController.baseY);
            if (this.activity.sceneController.modeOneButton.isVisible()) {
                this.activity.sceneController.modeOneButton.hide();
            }

            if (this.activity.sceneController.modeTwoButton.isVisible()) {
                this.activity.sceneController.modeTwoButton.hide();
            }

            if (this.activity.pausedFlag) {
                this.activity.pausedFlag = false;
            }
        }

        // Every touch is reported handled, including moves and releases, but only a press acts.
        return true;
    }

    @Override
    protected final void onManagedUpdate(final float secondsElapsed) {
        // In manual mode amplitude stays 0 when there is no audioHelper, no permission, or
        // getAmplitude throws, so the spoke then slows down like a released one.
        double amplitude = 0.0D;
        if (this.spinning) {
            if (!this.activity.autoMode) {
                try {
                    if (this.activity.audioHelper != null && this.activity.permissionGranted) {
                        amplitude = this.activity.audioHelper.getAmplitude();
                    }
                } catch (Exception e) {
                }

                // speed up while the input level is above the threshold, otherwise slow down
                if (amplitude > 1000.0D) {
                    // The cap is checked before adding, so speed can overshoot by one step: at
                    // 29.9 with amplitude 20000 it becomes 31.9 and then stops growing.
                    if (this.speed < this.maxSpeed) {
                        this.speed = (float) ((double) this.speed + amplitude * (double) this.speedFactor);
                    }
                } else if (this.speed > this.friction) {
                    // Example: with friction 0.1, a speed of 30 falls to 0 in about 300 frames.
                    this.speed -= this.friction;
                } else {
                    this.speed = 0.0F;
                }
            } else {
                // Auto mode ignores audio and holds a constant 6 per frame (20% of 30).
                this.speed = this.maxSpeed * 0.2F;
            }
        } else if (this.speed > this.friction) {
            this.speed -= this.friction;
        } else {
            this.speed = 0.0F;
        }

        if (this.rotationDirection == 0) {
            this.rotor.setRotation(this.rotor.getRotation() - this.speed);
        } else {
            this.rotor.setRotation(this.rotor.getRotation() + this.speed);
        }

        // Calling super last keeps the registered modifiers and the children updating after the
        // rotor turns.
        super.onManagedUpdate(secondsElapsed);
    }
}
