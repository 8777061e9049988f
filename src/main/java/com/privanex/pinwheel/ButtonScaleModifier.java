/*
 * A scale animation tied to one ScaleButton, whose id decides what happens when it ends. Id 0
 * hides the button and stops its updates; any other id only finishes normally.
 */
package com.privanex.pinwheel;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.util.modifier.ease.EaseCubicOut;

final class ButtonScaleModifier extends ScaleModifier
{
	public final int id;
	final ScaleButton sprite;
	public ButtonScaleModifier(final ScaleButton s, final EaseCubicOut ecout,final int id)
	{
		// Duration and all scales start at 1. ScaleButton.show calls reset with its own duration
		// and a 0 to 1 range before registering the grow modifier.
		super(1.0f, 1.0f, 1.0f, 1.0f, 1.0f, ecout);
		this.id = id;
		sprite = s;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	protected final void onModifierStarted(final IEntity pItem)
	{
		switch(id)
		{
		case 0:
			super.onModifierStarted(pItem);
			break;
				default:
					super.onModifierStarted(pItem);
		}
	}
	
	@Override
	protected final void onModifierFinished(final IEntity pItem)
	{
		switch(id)
		{
		case 0:
			sprite.setVisible(false);
			sprite.setIgnoreUpdate(true);
			super.onModifierFinished(pItem);
			break;
				default:
					super.onModifierFinished(pItem);
		}
	}
		
}
