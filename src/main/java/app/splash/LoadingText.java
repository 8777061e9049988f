/*
 * Draws a fixed LOADING... label at 240,350 that can recenter itself on that point while scaled,
 * and claims every touch it receives.
 */
package app.splash;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public final class LoadingText extends Text {
	float anchorX = 240;
	float anchorY = 350;

	public LoadingText(final Font mFont, final int maxLength, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(240, 350, mFont, "LOADING...", maxLength, pVertexBufferObjectManager);
        // Scaling pivots on the text's middle, so a scale animation grows or shrinks the label
        // around its center.
        setScaleCenter(getWidth()/2, getHeight()/2);
    }
	

	// Repositions the text relative to its anchor, taking the current scale into account
	public void alignToAnchor(){
		setText("LOADING...");
		float width = this.getWidth();
		float height = this.getHeight();
		// The two scale terms cancel, leaving anchorX minus half the width: width 200 at scale 0.5
		// gives 240 - 50 - 50 = 140.
		float newX = anchorX - ((width/2) * this.getScaleX()) - (width * (1-this.getScaleX()) / 2);
		float newY = anchorY - (height * (1-this.getScaleY()) / 2);
		this.setPosition(newX, newY);
	}

	 @Override
	 public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	    	if(pSceneTouchEvent.isActionDown()) {
	 	   	} else if (pSceneTouchEvent.isActionUp()) {
	 	   	}
	 	   	return true;
	    }   
}
