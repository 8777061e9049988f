/*
 * A button on the pinwheel scene. On a touch down it marks the main menu as current, reverses
 * every spoke in the activity, sets the paused flag and hides the scene controller's scene.
 */
package com.privanex.pinwheel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class BackButton extends ScalingButton
{
	// ===========================================================
	// Fields
	// ===========================================================
	final PinwheelScene scene;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	BackButton(final PinwheelScene pinwheelScene,final TextureRegion textureRegion)
	{
		super(pinwheelScene.activity,4.28f, 9745.72f,
		100.0f, 50.0f, textureRegion);
		
		this.scene = pinwheelScene;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// The base ScalingButton handler sees every event first. Its result is dropped, and this
		// method returns true for all events, so the touch is always consumed.
		super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if(pTouchEvent.isActionDown())
		{
			MainActivity activity = scene.activity;
			activity.currentScene = "mainMenuScene";
			
				// Each spoke is reversed: stopped ones deploy and spinning ones retract.
				for(PinwheelSpoke sprite : activity.spokes)
				{
					if(!sprite.spinning)
					sprite.deploy();
					else
					sprite.retract();
					
				}
				// The flag is set only after every spoke has been told to deploy or retract.
				activity.pausedFlag = true;
				activity.sceneController.hideScene();
		}
		return true;
	}
}
