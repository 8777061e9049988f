/*
 * Builds the splash layout: a blue background, a logo centered on screen and a white bar near the
 * bottom that startAnimation grows from nothing over five seconds.
 */
package app.splash;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;

import util.color.HexColor;

public final class SplashScene extends BaseScene {
	
	Line bar;
	ScaleModifier scaleModifier;
	Sprite logo;
	
	public SplashScene(SplashActivity activity){
		float barHeight = 25;
		float barMargin = barHeight*4;
		// The bar spans the middle three quarters of the width, 100 above the bottom and 25 thick;
		// on 480x800 it runs from 60 to 420 at y 700.
		this.bar = new Line(activity.screenWidth/8f, activity.screenHeight - barMargin, 
				activity.screenWidth*7/8f, activity.screenHeight - barMargin, barHeight, activity.getVertexBufferObjectManager());
		this.scaleModifier = new ScaleModifier(0, 0, 0);
		final org.andengine.util.color.Color mBackgroundColor = new org.andengine.util.color.Color(
				HexColor.hexToFloat(HexColor.ZERO+"0"),
				HexColor.hexToFloat("ba"),
				HexColor.hexToFloat("ff"));
        setBackground(new Background(mBackgroundColor));

		final float baseWidth = 480;
		final float baseHeight = 112;
		float logoWidth = baseWidth;
		float logoHeight = baseHeight;
		// Portrait screens wider than 480 or landscape ones wider than 800 scale the logo by
		// width/480: 720x1280 gives 1.5, so a 720x168 logo placed at 0,556.
		if(activity.screenWidth<activity.screenHeight && activity.screenWidth > baseWidth ||
				activity.screenWidth>activity.screenHeight && activity.screenWidth > 800){
			float scaler = activity.screenWidth/baseWidth;
			logoWidth = baseWidth * scaler;
			logoHeight = baseHeight * scaler;
		}
		
		this.logo = new Sprite(activity.screenWidth/2f - logoWidth/2f, activity.screenHeight/2f - logoHeight/2f, logoWidth, logoHeight, activity.logoRegion, activity.getVertexBufferObjectManager());
		this.attachChild(logo);

		this.bar.setColor(HexColor.hexToFloat("ff"), HexColor.hexToFloat("ff"), HexColor.hexToFloat("ff"));
		this.attachChild(bar);
		this.bar.setZIndex(11);
		this.bar.setScaleCenter(activity.screenWidth*6/8f, 0);
		this.bar.setScale(0f);
		this.sortChildren();
	}
	
	public void startAnimation(){
		// Unregistering first keeps the reused modifier from being attached twice; reset then
		// scales X from 0 to 1 over 5 seconds.
		this.bar.unregisterEntityModifier(this.scaleModifier);
		this.scaleModifier.reset(5, 1, 0, 1, 1);
		this.bar.registerEntityModifier(this.scaleModifier);
	}

}
