/*
 * A button on the pinwheel scene that, on a touch down, starts DelayedUiTask 1. That task posts
 * MenuDialogTask 3, which opens the manual dialog with OK and license buttons.
 */
package com.privanex.pinwheel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class InfoButton extends ScalingButton
{
	// ===========================================================
	// Fields
	// ===========================================================
	final PinwheelScene scene;
	
	// ===========================================================
	// Constructors
	// ===========================================================
	
	InfoButton(final PinwheelScene pinwheelScene,final TextureRegion textureRegion)
	{
		super(pinwheelScene.activity,190.0f, 745.0f,
		100.0f, 50.0f, textureRegion);
		
		this.scene = pinwheelScene;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
	{
		// The base handler runs first for every event, and this method then returns true whatever
		// happened, consuming the touch.
		super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		// Only the down event opens the dialog, so one tap starts one thread.
		if(pTouchEvent.isActionDown())
		{
			(new DelayedUiTask(this,1)).start();
		}
		return true;
	}
}
