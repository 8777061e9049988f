/*
 * A fixed 250 by 50 button that consumes every touch and does nothing. It never calls the
 * ScalingButton handler, so touches there stop at this sprite.
 */
package com.privanex.pinwheel;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class TouchBlockerSprite extends ScalingButton
{
	final PinwheelScene scene;
	TouchBlockerSprite(final PinwheelScene pinwheelScene,final TextureRegion textureRegion)
	{
		super(pinwheelScene.activity,115.0f,691.44f,
		250.0f,50.0f,textureRegion);
		
		scene = pinwheelScene;
	}
	
	@Override
	public final boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		return true;
	}
}
