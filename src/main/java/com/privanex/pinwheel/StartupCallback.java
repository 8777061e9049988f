/*
 * Serves two roles, picked by how it is used. As a stream opener, its id maps to one asset image
 * under gfx/, with id 10 and any id outside 0 to 25 falling back to wheel3.png. As a timer
 * callback, it unregisters its timer and runs the startup sequence. That sequence loads
 * preferences, the HUD, the permission check, the buffer manager, textures and both scenes, then
 * optional audio, the main menu scene and camera, and finally the feedback check.
 */
package com.privanex.pinwheel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.util.adt.io.in.IInputStreamOpener;

final class StartupCallback implements IInputStreamOpener, ITimerCallback
{
	// ===========================================================
	// Fields
	// ===========================================================
	final public int id;
	final MainActivity activity;

	// ===========================================================
	// Constructors
	// ===========================================================

	public StartupCallback(final MainActivity activity,final int id) 
	{
		this.id = id;
		this.activity = activity;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public final InputStream open() throws IOException
	{
		switch(id)
		{
		case 0:
		// Each case returns directly, so no case falls through to the next.
		return activity.getAssets().open("gfx/wheel4.png");
		case 1:
		return activity.getAssets().open("gfx/wheel5.png");
		case 2:
		return activity.getAssets().open("gfx/wheel6.png");
		case 3:
		return activity.getAssets().open("gfx/more.png");
		case 4:
		return activity.getAssets().open("gfx/info.png");
		case 5:
		return activity.getAssets().open("gfx/rate.png");
		case 6:
		return activity.getAssets().open("gfx/arrow.png");
		case 7:
		return activity.getAssets().open("gfx/wheel8.png");
		case 8:
		return activity.getAssets().open("gfx/wheel9.png");
		case 9:
		return activity.getAssets().open("gfx/wheel10.png");
		case 11:
		return activity.getAssets().open("gfx/wheel12.png");
		case 12:
		return activity.getAssets().open("gfx/loading.png");
		case 13:
		return activity.getAssets().open("gfx/rectangle.png");
		case 14:
		return activity.getAssets().open("gfx/wheel15.png");
		case 15:
		return activity.getAssets().open("gfx/permission.png");
		case 16:
		return activity.getAssets().open("gfx/key.png");
		case 17:
		return activity.getAssets().open("gfx/slide.png");
		case 18:
		return activity.getAssets().open("gfx/wheel16.png");
		case 19:
		return activity.getAssets().open("gfx/fblogo.png");
		case 20:
		return activity.getAssets().open("gfx/insta.png");
		case 21:
		return activity.getAssets().open("gfx/wheel1.png");
		case 22:
		return activity.getAssets().open("gfx/pin1.png");
		case 23:
		return activity.getAssets().open("gfx/pin2.png");
		case 24:
		return activity.getAssets().open("gfx/pin3.png");
		case 25:
		return activity.getAssets().open("gfx/wheel7.png");
		default:
		return activity.getAssets().open("gfx/wheel3.png");
		}
	}
	
	@Override
	public final void onTimePassed(final TimerHandler timerHandler)
	{
		// Removing the handler first makes the sequence run once even if the timer was set to
		// repeat.
		activity.mEngine.unregisterUpdateHandler(timerHandler);
		
		activity.loadPreferences();
		// The HUD is created before the scene, so a button's show, which registers its touch area
		// on the HUD, finds it there.
		activity.hud = new HUD();
		
		activity.checkRecordAudioPermission();
		
		// The buffer manager is stored before the scenes are built, because MenuBackdrop and
		// ScaleButton read it in their constructors.
		activity.vertexBufferManager = activity.getVertexBufferObjectManager();
		activity.loadTextures();
		
		activity.sceneController = new PinwheelScene(activity);
		activity.menuBackdrop = new MenuBackdrop(activity);
		
		if(activity.permissionGranted){
			activity.startAudioHelper();	
		}
		
		activity.mEngine.setScene(activity.sceneController);
		
		activity.currentScene = "mainMenuScene";
		activity.camera.setHUD(activity.hud);
		activity.camera.setCenterDirect(240f, 400f);
		
		activity.onMainMenuShown();
		
		// While feedbackShown is false, a count at or below 0 with an active or connecting network
		// starts DelayedUiTask 0 and returns without decrementing. Otherwise the count drops by
		// one: for example, 3 becomes 2 with no task, and 0 without a network becomes -1.
		if(!activity.feedbackShown)
		{
			if(activity.alertShownCount<=0)
			{
				NetworkInfo activeNetworkInfo = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if(activeNetworkInfo!=null&&activeNetworkInfo.isConnectedOrConnecting())
				{
					(new DelayedUiTask(this,0)).start();
					return;
				}
			}
			activity.alertShownCount--;
		}

	}
}
