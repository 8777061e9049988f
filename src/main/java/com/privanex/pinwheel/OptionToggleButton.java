/*
 * A button that flips the activity's autoMode on each touch down. It shows tile 0 while the mode
 * is on and tile 1 while it is off.
 */
package com.privanex.pinwheel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

final class OptionToggleButton extends ScaleButton
{
	final PinwheelScene scene;
	
	OptionToggleButton(final PinwheelScene scene,final TiledTextureRegion textureRegion)
	{
	super(scene.activity,textureRegion);
	this.scene = scene;
	}
	
	@Override
	public final boolean onAreaTouched(final TouchEvent pTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY)
	{
		super.onAreaTouched(pTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if(pTouchEvent.isActionDown())
		{
			MainActivity activity = scene.activity;
			// For example, a press with autoMode true sets it false and switches to tile 1; the
			// next press reverses both.
			if(activity.autoMode)
			{
				activity.autoMode = false;
				this.setCurrentTileIndex(1);
			}
			else
			{
				activity.autoMode = true;
				this.setCurrentTileIndex(0);
			}
			
		}
		return true;
	}
}
