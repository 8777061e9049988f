package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's Scene. A touch goes to the first registered touch area that contains
 * it and takes it; with binding on action down, the area that took the down gets the moves and
 * the up wherever the finger is. What no area takes goes to the scene touch listener.
 */
public class Scene extends Entity {
    private Background mBackground;
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private ITouchArea mBoundTouchArea;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private IOnAreaTouchListener mOnAreaTouchListener;

    public void setBackground(final Background pBackground) {
        this.mBackground = pBackground;
    }

    public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
        this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
    }

    public void registerTouchArea(final ITouchArea pTouchArea) {
        // A duplicate is ignored here; AndEngine's registerTouchArea adds it again.
        if (!this.mTouchAreas.contains(pTouchArea)) {
            this.mTouchAreas.add(pTouchArea);
        }
    }

    public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    public void clearTouchAreas() {
        this.mTouchAreas.clear();
        this.mBoundTouchArea = null;
    }

    public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
        this.mOnSceneTouchListener = pOnSceneTouchListener;
    }

    public void setOnAreaTouchListener(final IOnAreaTouchListener pOnAreaTouchListener) {
        this.mOnAreaTouchListener = pOnAreaTouchListener;
    }

    /** A touch in this scene's coordinates. */
    public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
        final ITouchArea bound = this.mBoundTouchArea;
        // One binding serves every pointer; AndEngine binds per pointer ID. A bound area's answer
        // is final here, while in AndEngine an event that the area does not handle still goes on
        // to the other areas and the scene listener.
        if (bound != null && !pSceneTouchEvent.isActionDown()) {
            if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel()) {
                this.mBoundTouchArea = null;
            }
            return this.onAreaTouchEvent(bound, pSceneTouchEvent);
        }
        for (final ITouchArea touchArea : new ArrayList<>(this.mTouchAreas)) {
            if (touchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    && this.onAreaTouchEvent(touchArea, pSceneTouchEvent)) {
                if (this.mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
                    this.mBoundTouchArea = touchArea;
                }
                return true;
            }
        }
        return this.mOnSceneTouchListener != null && this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
    }

    private boolean onAreaTouchEvent(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
        final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        if (this.mOnAreaTouchListener != null) {
            return this.mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, local[0], local[1]);
        }
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }

    public interface IOnSceneTouchListener {
        boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
    }

    public interface IOnAreaTouchListener {
        boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY);
    }
}
