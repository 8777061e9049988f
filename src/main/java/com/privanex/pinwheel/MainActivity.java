/*
 * AndEngine game activity for the pinwheel screens, built on SplashActivity. onCreateEngineOptions
 * sets up a 480×800 portrait camera, and onPopulateScene shows the splash and schedules
 * StartupCallback code 10 one second later. loadTextures fills the fields holding textures, the
 * font, tiled regions and sounds. Five settings persist through loadPreferences and
 * savePreferences, and other classes in the package set fields directly, as ConsentClickListener
 * does with consentMode. RECORD_AUDIO permission gates the AudioHelper, which startAudioHelper
 * creates and onPause, onResume and onDestroy stop or restart.
 */
package com.privanex.pinwheel;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseCubicOut;

import audio.AudioHelper;
import compat.PermissionRequests;
import app.splash.SplashActivity;

public class MainActivity extends SplashActivity {
    HUD hud;
	VertexBufferObjectManager vertexBufferManager;

	PinwheelScene sceneController;
	/**
	 * Name of the scene on show, compared by string in onBackPressed; it starts as "startScene".
	 */
	String currentScene;
	Font impactFont;
	MenuBackdrop menuBackdrop;

	SmoothCamera camera;

	EngineOptions engineOptions;


	/**
	 * Null until startAudioHelper runs; onPause, onResume and onDestroy check for null before
	 * using it.
	 */
	AudioHelper audioHelper;
	SharedPreferences preferences;

	EaseBackOut backOutEase;
	EaseCubicOut cubicOutEase;

	private BuildableBitmapTextureAtlas animatedAtlas;
	private BuildableBitmapTextureAtlas lockAtlas;

	/**
	 * Set to this in onCreateEngineOptions and passed to AudioHelper.start and runOnUiThread; it
	 * is null before that method runs.
	 */
	MainActivity activityRef;

    /**
     * Persisted under the key "alertShowen"; feedbackShown and autoMode below are persisted under
     * their own names.
     */
    int alertShownCount;
	boolean feedbackShown;
	boolean autoMode;
    boolean pausedFlag;
    /**
     * Takes 1 or 2 in the code shown: back in state 2 animates the menu and returns to 1, while
     * back in any other state closes the activity.
     */
    int menuState;
    /**
     * 0 by default and set to 3 by ConsentClickListener. It is persisted, and onPopulateScene also
     * rereads it on its own.
     */
    int consentMode;

	/**
	 * Starts true, so audio is stopped and restarted as if allowed until
	 * checkRecordAudioPermission or a denied request sets it false; it is not persisted.
	 */
	boolean permissionGranted;
	/**
	 * Persisted; once true, requestRecordAudioPermission returns without asking.
	 */
	private boolean permissionNeverAskAgain;

	public static final int DEFAULT_CONSENT_MODE = 0;

	public TextureRegion secondRotorRegion;
	public TextureRegion thirdRotorRegion;

	public TextureRegion secondStickRegion;
	public TextureRegion instagramRegion;
	public TextureRegion firstRotorRegion;
	public TextureRegion firstStickRegion;
	public TextureRegion eighthRotorRegion;
	public TextureRegion tenthRotorRegion;
	public TextureRegion facebookRegion;
	public TextureRegion fifthRotorRegion;
	public TextureRegion seventhRotorRegion;
	public TextureRegion placeholderButtonRegion;
	public TextureRegion arrowButtonRegion;
	public TextureRegion thirdStickRegion;
	public TextureRegion ninthRotorRegion;
	public TextureRegion infoButtonRegion;
	public TextureRegion sixthRotorRegion;
	public TextureRegion twelfthRotorRegion;
	public TextureRegion rateButtonRegion;
	public TextureRegion eleventhRotorRegion;
	TextureRegion rectangleRegion;
	public TextureRegion fourthRotorRegion;
	TextureRegion permissionBarRegion;
	TextureRegion sliderRegion;
	public TextureRegion glowRegion;

	TiledTextureRegion animatedRegion;
	TiledTextureRegion lockTiledRegion;

    Sound keySound;
    Sound unlockSound;

    /**
     * Field initialisers run before the constructor body, which sets baseWidth and baseHeight to
     * the same values again.
     */
    float baseWidth = 360;
	float baseHeight = 160;
	float columnSpacing;

	float rowHeight;
	float scaleFactor;
	float firstViewFocusX;
	float focusY;
	float secondViewFocusX;
	float zoomFactor;

    ArrayList<PinwheelSpoke> spokes;

    int initialScene;

	@Override
	protected void onStart() {
		super.onStart();
    }

	@Override
	protected void onStop() {
		super.onStop();
    }

	/**
	 * Back is handled per scene name: "gameScene" and "loadingInGameScene" ignore it, "promoScene"
	 * finishes, and "mainMenuScene" depends on menuState. Any other name, including the initial
	 * "startScene", also ignores it. currentScene must be non-null here.
	 */
	@Override
	public void onBackPressed() {
            // need to check which scene is in use
                 if(currentScene.equals("gameScene")) {


                 } else if (currentScene.equals("mainMenuScene")) {

                     if (this.menuState == 2) {
                         // In menu state 2, chaseMove is re-armed for 0.5 from chaseTarget's
                         // current x and y toward 240 and 400, the centre of the 480×800 camera,
                         // and the two mode buttons swap; a second back then finishes.
                         this.sceneController.chaseMove.reset(0.5f, this.sceneController.chaseTarget.getX(), 240, this.sceneController.chaseTarget.getY(), 400);
                         // Registered again after the reset so the entity runs the move.
                         this.sceneController.chaseTarget.registerEntityModifier(this.sceneController.chaseMove);
                         this.sceneController.modeOneButton.hide();
                         this.sceneController.modeTwoButton.show();
                         this.menuState = 1;
                     } else {
                         finish();
                     }

                 }
                 else if (currentScene.equals("loadingInGameScene")) {

                 }

                 else if (currentScene.equals("promoScene"))  finish();
	}

    // constructor
    public MainActivity() {
        // Runs before onCreate, so these are only defaults; loadPreferences replaces the five
        // persisted fields when it is called.
        this.initialScene = 2;
        this.alertShownCount = 0;
        this.feedbackShown = false;
        this.currentScene = "startScene";
        this.baseWidth = 360;
        this.baseHeight = 160;
        // Six columns of 160 fill the 960-wide camera bounds; a rotor, baseWidth × scaleFactor, is 160 wide.
        this.columnSpacing = 160;
        // 160 × 1.93 = 308.8.
        this.rowHeight = 160*1.93f;
        // Divides baseHeight by the literal 360 rather than by baseWidth, so changing baseWidth
        // does not change it.
        this.scaleFactor = baseHeight / 360f; // 0.44
        // The two focus x values are one camera width apart: 640 = 160 + 480.
        this.firstViewFocusX = 160;
        this.focusY = 245.6f;
        this.secondViewFocusX = 640;
        this.zoomFactor = 2.25f;
        this.backOutEase = EaseBackOut.getInstance();
        this.cubicOutEase = EaseCubicOut.getInstance();
        this.spokes = new ArrayList();
        this.autoMode = false;
        this.pausedFlag = false;
        this.menuState = 1;
        this.consentMode = DEFAULT_CONSENT_MODE;
        permissionGranted = true;
        this.permissionNeverAskAgain = false;
    }

    /**
     * Deletes depth first, because File.delete fails on a directory that still has entries. It
     * returns false at the first child that cannot be deleted and leaves the rest in place. A
     * plain file or an empty directory goes straight to dir.delete(), and the directory passed in
     * is removed too.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i=0; i<children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Logs at debug level under the tag "MYLOG".
     */
    public static void logDebug(String message) {
        Log.d("MYLOG", message);
    }


    //load preferences
    final void loadPreferences() {
        // The file is private and per activity. Keys here and in savePreferences
        // must match exactly, including the spelling "alertShowen", or stored values are not
        // found.
        this.preferences = this.getPreferences(MODE_PRIVATE);
        // Missing keys fall back to the same defaults the constructor sets, so a first run keeps
        // the constructor's state.
        this.alertShownCount = this.preferences.getInt("alertShowen", 0);
        this.autoMode = this.preferences.getBoolean("autoMode", false);
        this.feedbackShown = this.preferences.getBoolean("feedbackShown", false);
        this.consentMode = this.preferences.getInt("consentMode", DEFAULT_CONSENT_MODE);
        this.permissionNeverAskAgain = this.preferences.getBoolean("permissionNeverAskAgain", false);
    }

    //save preferences
    final void savePreferences() {
        // Writes all five persisted fields together, so any call saves every one of them, not only
        // the one just changed.
        this.preferences = this.getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt("alertShowen", this.alertShownCount);
        editor.putBoolean("autoMode", this.autoMode);
        editor.putBoolean("feedbackShown", this.feedbackShown);
        editor.putInt("consentMode", this.consentMode);
        editor.putBoolean("permissionNeverAskAgain", this.permissionNeverAskAgain);
        // commit() writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();
    }


	/*
		Converts a two-digit hex color component to the 0..1 range.
	*/
	public static float parseHexComponent(String hexString) {

		// Parses base 16 and divides by 255: "ff" gives 1.0, "80" gives 128 / 255 ≈ 0.502 and "00"
		// gives 0. Null, empty or non-hex text throws NumberFormatException.
		return ((float)Integer.parseInt(hexString, 16) / 255.0f);
	}

    @Override
	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
	}

	/*
	 * engine options
	 */

	@Override
	public EngineOptions onCreateEngineOptions() {
	    // Engine callback that comes before onPopulateScene; activityRef is first set here.
	    this.activityRef = this;
	    
		// The arguments are x, y, width, height, maximum x and y velocity, and maximum zoom
		// change. The 5,000,000 velocity caps leave moves to a new centre effectively unslowed.
		this.camera = new SmoothCamera(0, 0, 480, 800, 5000000, 5000000, 100);
		ScreenOrientation screenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// With the display's own width-to-height ratio the surface fills the screen, and the
		// 480×800 camera (ratio 0.6) is scaled to it. On 1080×1920 (0.5625) that is 2.25 across
		// and 2.4 down, so the scene is drawn slightly taller.
		float ratio = (float)displayMetrics.widthPixels / (float)displayMetrics.heightPixels;
		
		// The first argument asks for full screen.
		EngineOptions engineOptions = new EngineOptions(true, screenOrientation, new RatioResolutionPolicy(ratio), this.camera);

		engineOptions.getAudioOptions().setNeedsMusic(true);
		// Sound must be enabled here for getSoundManager, which loadTextures uses to create
		// keySound and unlockSound.
		engineOptions.getAudioOptions().setNeedsSound(true);
		
		// camera may scroll over twice the screen width
		this.camera.setBoundsEnabled(true);
		// With bounds on, the camera centre is kept inside them. At zoom 1 its x stays between 240
		// and 720; at zoom 2.25 the view is about 213.3 wide, so its x stays between about 106.7
		// and 853.3.
		this.camera.setBounds(0, 0, 960, 800);
		this.engineOptions = engineOptions;
		return engineOptions;
	}


	/*
	 * scenes
	 */

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) 
	{
        // load consent mode
        this.preferences = this.getPreferences(MODE_PRIVATE);
        // Only consentMode is reread here; the other persisted fields keep whatever values they
        // already hold.
        this.consentMode = this.preferences.getInt("consentMode", DEFAULT_CONSENT_MODE);
		this.splashScene.startAnimation();
		// One-shot timer on the engine's update thread that hands control to StartupCallback with
		// code 10 after 1.0 second.
		mEngine.registerUpdateHandler(new TimerHandler(1.0f, new StartupCallback(this, 10)));
		// The engine's populate step completes only after this call, while the rest of startup
		// continues from the timer.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}



	/*
	 * textures and anim sprites
	 */

	public void loadTextures() {
		try {
			// Each BitmapTexture takes its StartupCallback as the stream opener, and the
			// constructor reads the image size through it, so it can throw IOException. Codes 0–9
			// and 11–26 are used here, one per texture.
			ITexture facebookTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 19));
			ITexture instagramTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 20));
			ITexture firstRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 21));
			ITexture firstStickTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 22));
			ITexture secondStickTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 23));
			ITexture thirdStickTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 24));
			ITexture secondRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 25));
			ITexture thirdRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 26));

			ITexture fourthRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 0));
			ITexture fifthRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 1));
			ITexture sixthRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 2));
			ITexture eighthRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 3));
			ITexture ninthRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 4));
			ITexture tenthRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 5));
			ITexture placeholderButtonTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 6));
			ITexture infoButtonTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 7));
			ITexture rateButtonTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 8));
			ITexture arrowButtonTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 9));

			ITexture twelfthRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 11));
	        ITexture loadingTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 12));
	        ITexture rectangleTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 13));
	        ITexture seventhRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 14));
	        ITexture eleventhRotorTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 15));
	        ITexture permissionBarTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 16));
	        ITexture sliderTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 17));
	        ITexture glowTexture = new BitmapTexture(this.getTextureManager(), new StartupCallback(this, 18));

			// load() hands each texture to the texture manager for upload; a texture that is never
			// loaded cannot be drawn.
			facebookTexture.load();
			instagramTexture.load();
			firstRotorTexture.load();
			firstStickTexture.load();
			secondStickTexture.load();
			thirdStickTexture.load();
			secondRotorTexture.load();
			thirdRotorTexture.load();


			fourthRotorTexture.load();
			fifthRotorTexture.load();
			sixthRotorTexture.load();
			infoButtonTexture.load();
			rateButtonTexture.load();
			eighthRotorTexture.load();
			ninthRotorTexture.load();
			tenthRotorTexture.load();
			placeholderButtonTexture.load();
			arrowButtonTexture.load();

			twelfthRotorTexture.load();
			loadingTexture.load();
			rectangleTexture.load();
			seventhRotorTexture.load();
			eleventhRotorTexture.load();
			permissionBarTexture.load();
			sliderTexture.load();
			glowTexture.load();

			// Each texture and its region are named for where the scenes show them; the
			// StartupCallback code above picks the image.
			this.facebookRegion = TextureRegionFactory.extractFromTexture(facebookTexture);
			this.instagramRegion = TextureRegionFactory.extractFromTexture(instagramTexture);
			this.firstRotorRegion = TextureRegionFactory.extractFromTexture(firstRotorTexture);
			this.firstStickRegion = TextureRegionFactory.extractFromTexture(firstStickTexture);
			this.secondStickRegion = TextureRegionFactory.extractFromTexture(secondStickTexture);
			this.thirdStickRegion = TextureRegionFactory.extractFromTexture(thirdStickTexture);
			this.secondRotorRegion = TextureRegionFactory.extractFromTexture(secondRotorTexture);
			this.thirdRotorRegion = TextureRegionFactory.extractFromTexture(thirdRotorTexture);

			this.fourthRotorRegion = TextureRegionFactory.extractFromTexture(fourthRotorTexture);
			this.fifthRotorRegion = TextureRegionFactory.extractFromTexture(fifthRotorTexture);
			this.sixthRotorRegion = TextureRegionFactory.extractFromTexture(sixthRotorTexture);
			this.infoButtonRegion = TextureRegionFactory.extractFromTexture(infoButtonTexture);
			this.rateButtonRegion = TextureRegionFactory.extractFromTexture(rateButtonTexture);
			this.arrowButtonRegion = TextureRegionFactory.extractFromTexture(arrowButtonTexture);
			this.twelfthRotorRegion = TextureRegionFactory.extractFromTexture(twelfthRotorTexture);

			this.eighthRotorRegion = TextureRegionFactory.extractFromTexture(eighthRotorTexture);
			this.ninthRotorRegion = TextureRegionFactory.extractFromTexture(ninthRotorTexture);
			this.tenthRotorRegion = TextureRegionFactory.extractFromTexture(tenthRotorTexture);
			this.placeholderButtonRegion = TextureRegionFactory.extractFromTexture(placeholderButtonTexture);

			TextureRegionFactory.extractFromTexture(loadingTexture);
			this.rectangleRegion = TextureRegionFactory.extractFromTexture(rectangleTexture);
			this.seventhRotorRegion = TextureRegionFactory.extractFromTexture(seventhRotorTexture);
			this.eleventhRotorRegion = TextureRegionFactory.extractFromTexture(eleventhRotorTexture);
			this.permissionBarRegion = TextureRegionFactory.extractFromTexture(permissionBarTexture);

			this.sliderRegion = TextureRegionFactory.extractFromTexture(sliderTexture);
			this.glowRegion = TextureRegionFactory.extractFromTexture(glowTexture);

			// A 1024×1024 atlas with bilinear filtering and premultiplied alpha holds the glyphs
			// of the 100-pixel, antialiased, white font from gfx/IMPACT.TTF.
			BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.impactFont = FontFactory.createFromAsset(this.getFontManager(), fontTexture, this.getAssets(), "gfx/IMPACT.TTF", 100f, true, Color.WHITE);
			this.impactFont.load();

		} catch (IOException e) {
			// An IOException from any texture constructor skips every region assignment and the
			// font, leaving those fields null; one from the font leaves only impactFont null.
			Debug.e(e);
		}

		// animated auto textures
		this.animatedAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 512, 512, TextureOptions.DEFAULT);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.animatedAtlas, this.getAssets(),
				"gfx/animatedauto.png");
		
		try {
			// The builder arguments are the atlas border spacing, the spacing between sources and
			// the source padding: 0, 1 and 0 pixels.
			ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder = new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0);
			this.animatedAtlas.build(builder);
			this.animatedAtlas.load();
			// Cut into 1 column and 2 rows, giving two frames stacked vertically.
			this.animatedRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.animatedAtlas, this.getAssets(),
					"gfx/animatedauto.png", 1, 2);
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

		// lock textures
		this.lockAtlas = new BuildableBitmapTextureAtlas(this.getTextureManager(), 256, 128, TextureOptions.DEFAULT);
		BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.lockAtlas, this.getAssets(),
				"gfx/lock.png");
		
		try {
			ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> builder = new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0);
			this.lockAtlas.build(builder);
			this.lockAtlas.load();
			// 2 columns and 1 row, giving two frames side by side.
			this.lockTiledRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.lockAtlas, this.getAssets(),
					"gfx/lock.png", 2, 1);
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

        try {
            // A failed sound leaves its field null; an IOException is printed and any other
            // exception is dropped.
            this.keySound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/key.ogg");
            this.unlockSound = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "mfx/unlock.ogg");
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e1) {
        }

        // Needs rectangleRegion from the first block; if that block failed, this throws
        // NullPointerException.
        this.items.add(this.rectangleRegion.getTexture());
	}

    @Override
    public synchronized void onResumeGame() {
        // super.onResumeGame is called only once mEngine exists; before that the call does
        // nothing.
        if(mEngine != null) {
            super.onResumeGame();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Preferences are saved on every destroy, so the five persisted fields are written even if
        // no earlier save ran.
        savePreferences();
        try {
            // Audio is stopped only when permissionGranted is true, the same condition onPause
            // uses.
            if ((this.audioHelper != null) && permissionGranted) this.audioHelper.stop();
        } catch (Exception e) {
        }
        // delete all cached files
        try {
            File cache = this.getCacheDir();
            if((cache!=null)&&(cache.isDirectory())) {
                // The cache directory itself is removed too. The boolean result is ignored, so a
                // partial delete goes unreported.
                deleteRecursively(cache);
            }
        } catch (Exception e) {
        }
    }

	@Override
	public void onPause() 
	{
		super.onPause();

		try {
			if ((this.audioHelper != null) && permissionGranted) this.audioHelper.stop();
		} catch (Exception e) {
		}
	}

	 @Override
	 public void onResume()
	 {
		 super.onResume();

         try {
             // Restarts the existing helper; before startAudioHelper has run there is none and
             // nothing starts.
             if (this.audioHelper != null) {
                 if (permissionGranted) this.audioHelper.start(this.activityRef);
             }
         } catch (IllegalStateException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         } catch (Exception e1) {
         }
	 }

    /*
        permission and audiohelper
     */

    // Permission
    public final void requestRecordAudioPermission() {
        try {
            // Skips everything once the user has chosen never ask again, a flag saved across runs.
            if (!this.permissionNeverAskAgain) {
                logDebug("ask for permission");
                int permissionCheck = checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid());
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    logDebug("permission in not granted");
                    // shouldShowRequestPermissionRationale exists from API 23 (M); older versions
                    // take false.
                    boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) : false;
                    // Both branches send the same request; showRationale only chooses the log
                    // line.
                    if (showRationale) {
                        logDebug("explain");
                        PermissionRequests.request(this, new String[]{Manifest.permission.RECORD_AUDIO});
                    } else {
                        PermissionRequests.request(this, new String[]{Manifest.permission.RECORD_AUDIO});
                        logDebug("not explain");
                    }
                } else {
                    // Already granted, so no result callback follows and the helper starts here.
                    this.permissionGranted = true;
                    logDebug("permission granted");
                    startAudioHelper();
                }
            }
        } catch (Exception e) {
        }
    }

    // check for record audio permission availability
    public final void checkRecordAudioPermission() {
        try {
            // Only updates permissionGranted; it neither starts nor stops audioHelper.
            int permissionCheck = checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid());
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                this.permissionGranted = false;
                logDebug("Check for permission: not granted");
            } else {
                this.permissionGranted = true;
                logDebug("Check for permission: granted");
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only results for PermissionRequests.REQUEST_CODE are handled; other codes are ignored.
        switch (requestCode) {
            case PermissionRequests.REQUEST_CODE: {
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted, start the audio helper
                    this.permissionGranted = true;
                    startAudioHelper();
                    logDebug("permission is granted");
                } else {
                    logDebug("permission is denied");
                    this.permissionGranted = false;

                    //never ask again
                    try {
                        // After a denial, a true rationale means the user may still be asked, so a
                        // MenuDialogTask with code 2 is posted to the UI thread. A false one is
                        // treated as never ask again, which always happens below API 23. That flag
                        // is saved, so later requestRecordAudioPermission calls return at once.
                        boolean showRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                                shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) : false;
                        if (showRationale) {
                            this.activityRef.runOnUiThread(new MenuDialogTask(this, 2));
                        } else {
                            logDebug("never ask again");
                            this.permissionNeverAskAgain = true;
                            savePreferences();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void startAudioHelper() {
        // Each call creates a new helper and replaces the field. The field is assigned before
        // start, so if start throws it is still set and onResume tries start again.
        this.audioHelper = new AudioHelper();
        try {
            this.audioHelper.start(this.activityRef);
        } catch (IllegalStateException e) {
         e.printStackTrace();
        } catch (IOException e) {
         e.printStackTrace();
        } catch (Exception e1) {
        }
    }

	/**
	 * Called once the menu scene is on show: the splash is no longer needed. A later call finds it
	 * already freed and does nothing.
	 */
	final void onMainMenuShown() {
		if (this.splashScene != null) {
			releaseResources();
		}
	}

	public void startBackgroundTasks() {

		// Starts SceneSwitchThread 0, restarts the splash animation when the engine and splash
		// scene exist, then starts SceneSwitchThread 1. The threads run concurrently, so starting
		// 0 first does not make its work finish before 1's.
		new SceneSwitchThread(this, 0).start();

        if (this.mEngine != null && this.splashScene != null) {
            this.splashScene.startAnimation();
        }

		new SceneSwitchThread(this, 1).start();

	}



}
