/*
 * A Runnable run on the UI thread that builds one Android dialog or toast chosen by id. Ids 0 and
 * 1 do nothing, 2 shows a toast, 3 the manual, 4 the withdraw-consent question, 5 the consent
 * dialog, and any other id the ads information dialog with its four links. For id 2 the target is
 * the activity itself. For 3, 4, 5 and the default it is the DelayedUiTask that posted this task,
 * and the clicked object is read from that thread's own target.
 */
package com.privanex.pinwheel;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

final class MenuDialogTask implements Runnable
{
	public final int id;
	final Object target;
	public MenuDialogTask(final Object pTarget, final int id) 
	{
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
		// Ids 0 and 1 are posted by DelayedUiTask and SceneSwitchThread and produce no UI.
		case 0:
		case 1:
			break;
		case 2:
		{
			Context context = ((MainActivity)target).activityRef;
			Toast.makeText(context, context.getString(R.string.microphone_permission), Toast.LENGTH_LONG).show();
			break;
		}
		case 3:
		{
			// Two casts follow: first the DelayedUiTask of id 1, then its InfoButton target. Any
			// other chain throws ClassCastException.
			MainActivity activity = ((InfoButton)((DelayedUiTask)target).target).scene.activity;

			// One holder is shared by both button listeners.
			ActivityHolder holder = new ActivityHolder(activity);
			
			AlertDialog.Builder alert_box = new AlertDialog.Builder(activity.activityRef);
			alert_box.setTitle(R.string.manual);
		
			// The LinearLayout sits inside a ScrollView so long text scrolls instead of
			// overflowing the dialog.
			ScrollView sv = new ScrollView(activity.getApplicationContext());
			LinearLayout linearly = new LinearLayout(activity.getApplicationContext());
			linearly.setOrientation(LinearLayout.VERTICAL);
			sv.addView(linearly);

			final TextView mTextView = new TextView(activity.activityRef);

			String rusText = activity.getResources().getString(R.string.info);
			String engText = activity.getResources().getString(R.string.info_eng);

			// When both strings are equal the text appears once; otherwise the second follows
			// after a blank line.
			mTextView.setText(rusText.equals(engText) ? rusText : rusText + " \n\n " + engText);

			linearly.addView(mTextView);
		
			alert_box.setView(sv);
		
			alert_box.setPositiveButton("OK",new DialogDismissListener(holder,0));
			alert_box.setNegativeButton(activity.getResources().getString(R.string.license), new DialogDismissListener(holder,1));
		
			AlertDialog dialog = alert_box.create();
			dialog.show();
			break;
		}
		case 4:
		{
			// The target chain for id 4 is DelayedUiTask id 2, then its DialogButtonListener and
			// that listener's holder.
			MainActivity activity = ((DialogButtonListener)((DelayedUiTask)target).target).dialogHolder.activity;

			AlertDialog.Builder alert_box = new AlertDialog.Builder(activity);
			alert_box.setTitle(R.string.withdraw_consent);

			ScrollView sv = new ScrollView(activity.getApplicationContext());
			TextView mTextView = new TextView(activity);
			mTextView.setText(R.string.withdraw_consent_test);
			sv.addView(mTextView);

			alert_box.setView(sv);

			// Yes records consent mode 2 through WithdrawConsentClickListener id 0. No uses id 1, which
			// takes no action there.
			alert_box.setPositiveButton(R.string.yes, new WithdrawConsentClickListener(activity,0));
			alert_box.setNegativeButton(R.string.no, new WithdrawConsentClickListener(activity,1));

			alert_box.show();
			break;
		}
		case 5:
		{
			MainActivity activity = ((DialogButtonListener)((DelayedUiTask)target).target).dialogHolder.activity;
			// The holder is handed to listeners before the dialog exists. Its dialog field is
			// filled in after create, so the listeners can reach the dialog once it is shown.
			DialogHolder holder = new DialogHolder(activity);

			AlertDialog.Builder alert_box = new AlertDialog.Builder(activity.activityRef);
			alert_box.setTitle(R.string.consent);
			// With consentMode 0 the dialog cannot be cancelled with back or an outside touch and
			// gets no Cancel button, so OK is its only button.
			if(activity.consentMode == 0)
			{
				alert_box.setCancelable(false);
			}

			ScrollView sv = new ScrollView(activity.getApplicationContext());
			LinearLayout linearly = new LinearLayout(activity.getApplicationContext());
			linearly.setOrientation(LinearLayout.VERTICAL);
			sv.addView(linearly);

			TextView mTextView = new TextView(activity.activityRef);
			mTextView.setText(R.string.you_will_still);
			linearly.addView(mTextView);

			TextView policyView = new TextView(activity.activityRef);
			// The leading newline puts a blank line between the body text and this link.
			SpannableString policyText = new SpannableString("\nPrivacy Policy");
			policyText.setSpan(new UnderlineSpan(), 0, policyText.length(), 0);
			policyView.setText(policyText);
			// Both links share the holder and are told apart by ids 0 and 1.
			policyView.setOnClickListener(new LinkClickListener(holder,0));
			linearly.addView(policyView);

			TextView eulaView = new TextView(activity.activityRef);
			SpannableString eulaText = new SpannableString("EULA");
			eulaText.setSpan(new UnderlineSpan(), 0, eulaText.length(), 0);
			eulaView.setText(eulaText);
			eulaView.setOnClickListener(new LinkClickListener(holder,1));
			linearly.addView(eulaView);

			alert_box.setView(sv);

			// ConsentClickListener id 0 is OK and id 1 is Cancel. Cancel exists only when
			// consentMode is not 0.
			alert_box.setPositiveButton("OK", new ConsentClickListener(holder,0));
			if(activity.consentMode != 0)
			{
				alert_box.setNegativeButton("Cancel", new ConsentClickListener(holder,1));
			}

			holder.dialog = alert_box.create();
			holder.dialog.show();
			break;
		}
		default:
		{
			// The target chain for the default id is the DelayedUiTask of its default case, then
			// its DialogDismissListener and that listener's holder.
			MainActivity activity = ((DialogDismissListener)((DelayedUiTask)target).target).activityHolder.activity;
			DialogHolder holder = new DialogHolder(activity);

			AlertDialog.Builder alert_box = new AlertDialog.Builder(activity.activityRef);
			alert_box.setTitle(R.string.information);

			ScrollView sv = new ScrollView(activity.getApplicationContext());
			LinearLayout linearly = new LinearLayout(activity.getApplicationContext());
			linearly.setOrientation(LinearLayout.VERTICAL);
			sv.addView(linearly);

			TextView mTextView = new TextView(activity.activityRef);
			mTextView.setText(R.string.description);
			linearly.addView(mTextView);

			TextView statusView = new TextView(activity.activityRef);
			// Only consentMode 1 reports personalized ads; 0, 2 or any other value reports
			// non-personalized.
			if(activity.consentMode == 1)
			{
				statusView.setText("\n" + activity.getResources().getString(R.string.ads_status) + ": "
						+ activity.getResources().getString(R.string.personalized));
			}
			else
			{
				statusView.setText("\n" + activity.getResources().getString(R.string.ads_status) + ": "
						+ activity.getResources().getString(R.string.non_personalized));
			}
			linearly.addView(statusView);

			TextView withdrawView = new TextView(activity.activityRef);
			SpannableString withdrawText = new SpannableString("\nWithdraw Consent");
			withdrawText.setSpan(new UnderlineSpan(), 0, withdrawText.length(), 0);
			withdrawView.setText(withdrawText);
			// The four links share one holder and are told apart by DialogButtonListener ids 0 to
			// 3, in the order they are added.
			withdrawView.setOnClickListener(new DialogButtonListener(holder,0));
			linearly.addView(withdrawView);

			TextView giveView = new TextView(activity.activityRef);
			SpannableString giveText = new SpannableString("\nGive Consent");
			giveText.setSpan(new UnderlineSpan(), 0, giveText.length(), 0);
			giveView.setText(giveText);
			giveView.setOnClickListener(new DialogButtonListener(holder,1));
			linearly.addView(giveView);

			TextView policyView = new TextView(activity.activityRef);
			SpannableString policyText = new SpannableString("\nPrivacy Policy");
			policyText.setSpan(new UnderlineSpan(), 0, policyText.length(), 0);
			policyView.setText(policyText);
			policyView.setOnClickListener(new DialogButtonListener(holder,2));
			linearly.addView(policyView);

			TextView eulaView = new TextView(activity.activityRef);
			SpannableString eulaText = new SpannableString("EULA");
			eulaText.setSpan(new UnderlineSpan(), 0, eulaText.length(), 0);
			eulaView.setText(eulaText);
			eulaView.setOnClickListener(new DialogButtonListener(holder,3));
			linearly.addView(eulaView);

			alert_box.setView(sv);

			// Id 2 takes no action in WithdrawConsentClickListener, so OK only closes the dialog.
			alert_box.setPositiveButton("OK", new WithdrawConsentClickListener(holder,2));

			holder.dialog = alert_box.create();
			holder.dialog.show();
			break;
		}
		}
	}
}
