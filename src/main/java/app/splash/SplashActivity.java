/*
 * Runs the splash screen lifecycle: loading the logo texture, building a SplashScene sized to the
 * camera, and later tearing both down. onCreateResources must run before onCreateScene, because
 * the scene constructor reads logoRegion and the screen size fields. releaseResources undoes that
 * work once the splash is no longer needed.
 */
package app.splash;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.debug.Debug;

public class SplashActivity extends BaseGameActivity {
	
	protected ArrayList items = new ArrayList<Object>();
	protected SplashScene splashScene;

	TextureRegion logoRegion;
	int screenWidth=0, screenHeight=0;
	
    public final void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback){
        try {
			ITexture logoTexture = new BitmapTexture(getTextureManager(), new LogoStreamOpener(this));
			logoTexture.load();
			this.logoRegion = TextureRegionFactory.extractFromTexture(logoTexture);
		} catch (final IOException e) {
			Debug.e(e);
		}
        
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

 
	public final void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback){
		// These are stored before the scene is built because SplashScene positions everything from
		// them.
		this.screenWidth = (int) this.mEngine.getCamera().getWidth();
		this.screenHeight = (int) this.mEngine.getCamera().getHeight();
		this.splashScene = new SplashScene(this);
		pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
	}
	
	
	@Override
	public void onPopulateScene(Scene scene, OnPopulateSceneCallback callback) {
		
	}
 
	public final void releaseResources(){		
		// Assumes logoRegion was set; a second call reaches a null region here.
		this.logoRegion.getTexture().unload();
		this.logoRegion = null;

		eraseSplashScene();
		System.gc();
    }
	
	
	private void eraseSplashScene(){
		// Returning early lets this run again after the scene was already cleared.
		if(this.splashScene == null) return;
		this.splashScene.setIgnoreUpdate(true);
		this.splashScene.clearEntityModifiers();
		this.splashScene.clearTouchAreas();
		this.splashScene.clearUpdateHandlers();
		this.splashScene.setOnSceneTouchListener(null);
		this.splashScene.setOnAreaTouchListener(null);
		this.splashScene = null;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		return null;
	}
	
}
