/*
 * Supplies the splash logo image to a texture loader by opening a new stream on the activity's
 * logotext.png asset each time open is called.
 */
package app.splash;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class LogoStreamOpener implements IInputStreamOpener {
	        final SplashActivity activity;
                     
			LogoStreamOpener(SplashActivity activity) {
			        	this.activity=activity;
			}

			 @Override
             public InputStream open() throws IOException {
                     return activity.getAssets().open("gfx/logotext.png");
             }
     }
