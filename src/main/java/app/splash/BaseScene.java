/*
 * Common Scene subclass for the splash scenes; adds no state or behaviour.
 */
package app.splash;

import org.andengine.entity.scene.Scene;

public class BaseScene extends Scene {
	
}
