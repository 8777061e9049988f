/*
 * A sprite button that scales about its centre. hide shrinks it from its current scale to 0 and
 * removes it from the HUD's touch areas. show adds it back, makes it visible and updating, and
 * grows it from 0 to 1. Both methods unregister both reusable modifiers before resetting one, so a
 * show that cuts into a hide never leaves the two running together.
 */
package com.privanex.pinwheel;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public class ScalingButton extends Sprite {

    final MainActivity activity;
    ScaleModifier hideModifier;
    ScaleModifier showModifier;
    float hideDuration = 0.4F;
    float showDuration = 0.5F;

    public ScalingButton(final MainActivity activity, final float x, final float y, final float width,
                         final float height, final TextureRegion region) {
        super(x, y, width, height, region, activity.vertexBufferManager);
        this.activity = activity;
        this.setScaleCenter(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
        this.hideModifier = new ScalingButtonModifier(this, activity.cubicOutEase, 0);
        this.showModifier = new ScalingButtonModifier(this, activity.cubicOutEase, 1);
    }

    public final void hide() {
        this.unregisterEntityModifier(this.hideModifier);
        this.unregisterEntityModifier(this.showModifier);
        this.activity.hud.unregisterTouchArea(this);
        this.hideModifier.reset(this.hideDuration, this.getScaleX(), 0.0F, this.getScaleY(), 0.0F);
        this.registerEntityModifier(this.hideModifier);
    }

    public final void show() {
        this.unregisterEntityModifier(this.hideModifier);
        this.unregisterEntityModifier(this.showModifier);
        this.activity.hud.registerTouchArea(this);
        this.setVisible(true);
        this.setIgnoreUpdate(false);
        this.showModifier.reset(this.showDuration, 0.0F, 1.0F, 0.0F, 1.0F);
        this.registerEntityModifier(this.showModifier);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent event, final float touchX, final float touchY) {
        // The class is not final, so a subclass can supply the action; this version reports every
        // touch handled and does nothing else.
        return true;
    }
}
