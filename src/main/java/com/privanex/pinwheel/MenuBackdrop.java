/*
 * A white scene with a colored title text and a bar of the same color under it. A white bar is
 * drawn over that bar, inset by 5 on each side.
 */
package com.privanex.pinwheel;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

import app.splash.BaseScene;
import app.splash.LoadingText;

public final class MenuBackdrop extends BaseScene
{
	LoadingText title;
	Sprite underline;
	Sprite fillBar;

	public MenuBackdrop(final MainActivity activity)
	{
		this.setBackground(new Background(1f, 1f, 1f));

		title = new LoadingText(activity.impactFont,
			activity.getResources().getString(R.string.menu_text_alphabet_ru).length(),
			activity.vertexBufferManager);

		title.alignToAnchor();
		title.setColor(MainActivity.parseHexComponent("01"),MainActivity.parseHexComponent("80"),MainActivity.parseHexComponent("cf"));
		
		this.attachChild(title);
		title.setZIndex(10);

		underline = new Sprite(240f - title.getWidth()/2f, title.getHeight() + title.getY() + 20f,
			title.getWidth(), 30f,activity.rectangleRegion,activity.vertexBufferManager);

		underline.setColor(MainActivity.parseHexComponent("01"),MainActivity.parseHexComponent("80"),MainActivity.parseHexComponent("cf"));
		

		this.attachChild(underline);
		underline.setZIndex(10);

// For a title width of 200, the underline runs from 140 to 340, 30 high. This bar then spans 145
// to 335, 5 lower and 20 high, leaving a 5 border of the underline visible.
fillBar = new Sprite(240f - title.getWidth()/2f + 5f,
title.getHeight() + title.getY() + 20f + 5f,
 title.getWidth() - 10f, 20f,
  activity.rectangleRegion,
  activity.vertexBufferManager);

fillBar.setColor(1f, 1f, 1f);

 this.attachChild(fillBar);
 fillBar.setZIndex(11);

// The scale center is the bar's right edge, so scaling it along x keeps that edge fixed.
fillBar.setScaleCenter(fillBar.getWidth(),0f);

		// Sorting applies the z-indices set above, keeping the fill bar (11) above the underline
		// (10).
		this.sortChildren();
	}
}
