package com.privanex.pinwheel;

/**
 * Background thread. Id 0 posts MenuDialogTask 1; any other id switches back to the main menu
 * after a delay, through the engine's update thread.
 */
final class SceneSwitchThread extends Thread
{
	public final int id;
	final MainActivity activity;
	public SceneSwitchThread(final MainActivity activity,final int id)
	{
		this.id = id;
		this.activity = activity; 
	}

	@Override
	public final void run()
	{
		switch(id)
		{
		case 0:
			
			try {
				
				Thread.sleep(1);
				activity.runOnUiThread(new MenuDialogTask(this,1));
				
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			} 
			break;
				 
		default:
			
			try {
				
				Thread.sleep(10);
				
				// The total wait is 10 + 10 × 500 = 5010 ms. An interrupt during it skips the
				// scene switch.
				for (int i = 0; i < 10; i++)
				{
					Thread.sleep(500);
				}
				
				if(activity.mEngine!=null){
					
					// The switch itself runs on the engine's update thread, not on this one.
					activity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							activity.mEngine.setScene(activity.sceneController);
							
							activity.currentScene = "mainMenuScene";
							activity.camera.setHUD(activity.hud);
							activity.camera.setCenterDirect(240f, 400f);
							
							activity.onMainMenuShown();
						}
					});
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			} 
			break;
		}
	}
		
}
