/*
 * A background thread that posts one MenuDialogTask to the UI thread and then sleeps. The id fixes
 * both the type its target is cast to and the dialog id passed on. Id 0 posts 0 via
 * StartupCallback, 1 posts 3 via InfoButton, 2 and 3 post 4 and 5 via DialogButtonListener, and
 * any other id posts 6 via DialogDismissListener. A target of the wrong type throws
 * ClassCastException.
 */
package com.privanex.pinwheel;

final class DelayedUiTask extends Thread
{
	public final int id;
	final Object target;
	public DelayedUiTask(final Object pTarget, final int id) 
	{
		super();
		this.id = id;
		target = pTarget;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public final void run()
	{
		switch(id)
		{
		case 0:

			try {
				((StartupCallback)target).activity.runOnUiThread(new MenuDialogTask(this,0));
				// The sleep comes after posting, so it delays only the end of this thread, not the
				// dialog.
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			break;
			
		case 1:
			
			try {
				((InfoButton)target).scene.activity.runOnUiThread(new MenuDialogTask(this,3));
				Thread.sleep(100);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			break;
		
		case 2:
		
			try {
				((DialogButtonListener)target).dialogHolder.activity.
				runOnUiThread(new MenuDialogTask(this,4));
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			break;
		case 3:
			
			try {
				((DialogButtonListener)target).dialogHolder.activity.
				runOnUiThread(new MenuDialogTask(this,5));
				Thread.sleep(10);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			break;
		default:
			try {
				((DialogDismissListener)target).activityHolder.activity.runOnUiThread(new MenuDialogTask(this,6));
				Thread.sleep(300);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
