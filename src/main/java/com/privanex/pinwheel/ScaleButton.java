/*
 * An animated button that grows into view from its center. It is built at a fixed spot and size,
 * 200 by 50, and creates one shrink and one grow ButtonScaleModifier once; show reuses the grow
 * modifier by resetting it. The shrink modifier, id 0, hides the button and stops its updates when
 * it ends. Touches are consumed here without any action, and OptionToggleButton calls this handler
 * before adding its own.
 */
package com.privanex.pinwheel;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ScaleButton extends AnimatedSprite
{
	float hideDuration = 0.4f;
	float showDuration = 0.5f;
	
	public ScaleButton(final MainActivity aActivity,final TiledTextureRegion textureRegion)
	{
		super(271.44f,745.72f,200.0f,
		      50.0f,textureRegion,aActivity.vertexBufferManager);
		activity = aActivity;
			      
		// For the 200 by 50 size the scale center is (100, 25), so scaling keeps the button
		// centered.
		this.setScaleCenter(this.getWidth()/2f,this.getHeight()/2f);
		
		this.preScaling(aActivity, this);
	}
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	ScaleModifier growModifier;
	ScaleModifier shrinkModifier;
	final MainActivity activity;
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public boolean onAreaTouched(TouchEvent pTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		if(pTouchEvent.isActionDown())
		{
			//call on action down
			
		}
		else if(pTouchEvent.isActionUp())
		{
			//call on action up
		}
		return true;
	}
	
	/**
	 * As ScalingButton.show(): takes touches again, shows and wakes the button, and grows it from 0
	 * to 1.
	 */
	public final void show()
	{
		// Removing both modifiers first stops a running shrink from finishing after this call and
		// hiding the button again.
		this.unregisterEntityModifier(this.shrinkModifier);
		this.unregisterEntityModifier(this.growModifier);
		this.activity.hud.registerTouchArea(this);
		this.setVisible(true);
		this.setIgnoreUpdate(false);
		this.growModifier.reset(this.showDuration, 0.0f, 1.0f, 0.0f, 1.0f);
		this.registerEntityModifier(this.growModifier);
	}

	private final void preScaling(final MainActivity context, final ScaleButton object)
	{
		shrinkModifier = new ButtonScaleModifier(object, context.cubicOutEase, 0);
		growModifier = new ButtonScaleModifier(object, context.cubicOutEase, 1);
	}
}
