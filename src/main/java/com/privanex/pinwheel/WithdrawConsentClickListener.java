/*
 * Handles a press in one of MainActivity's dialogs. For id 0 it stores consent mode 2, then writes
 * a text record of the consent wording, the offered options and the local time of the choice into
 * the activity's private preferences. The button index given to onClick is never read, so the id
 * chosen at construction alone decides the action.
 */
package com.privanex.pinwheel;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Dialog button handler. Only id 0 acts; any other id just lets the dialog close.
 */
final class WithdrawConsentClickListener implements DialogInterface.OnClickListener
{
	public final int id;
	/**
	 * Typed Object but cast to MainActivity when id is 0, so any other type there throws
	 * ClassCastException on that path.
	 */
	final Object context;

	public WithdrawConsentClickListener(final Object context,final int id)
	{
		this.id = id;
		this.context = context;
	}
	
	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	
	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{
		switch(id)
		{
		case 0:
		{
			MainActivity activity = ((MainActivity)context);
			// Mode 2 is saved first, so the choice persists even if building the record below
			// fails.
			activity.consentMode = 2;
			activity.savePreferences();
			// The recorded chosen option is always the if_you_dont_want text.
			String chosenOption = activity.getResources().getString(R.string.if_you_dont_want);
			
	        try
				{
					// The record goes to the activity's private store under consentResult, the
					// store that getPreferences(MODE_PRIVATE) reads back.
					activity.preferences = activity.getPreferences(Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = activity.preferences.edit();
					
					// One Calendar instance fixes a single instant in the default time zone, so
					// the stored date and time agree with each other.
					Calendar calendar = Calendar.getInstance();
					
					int year = calendar.get(Calendar.YEAR);
					int month = calendar.get(Calendar.MONTH);
					// Calendar.MONTH counts from 0, so January reads 0 and is stored as 1.
					month++;
					// Day, hour, minute and second need no shift; hour comes from the 24-hour
					// field, so 3 pm is stored as 15.
					int date = calendar.get(Calendar.DAY_OF_MONTH);
					int hour = calendar.get(Calendar.HOUR_OF_DAY);
					int minute = calendar.get(Calendar.MINUTE);
					int second = calendar.get(Calendar.SECOND);
			
					// Numbers are written without zero padding, so 5 hours, 9 minutes and 7
					// seconds appear as 5:9:7.
					editor.putString("consentResult",
					    "Consent_text: " + activity.getResources().getString(R.string.consent_text) +
					    " " + activity.getResources().getString(R.string.if_you_are_under) +
					    " " + activity.getResources().getString(R.string.if_you_dont_want) +
					    " " + activity.getResources().getString(R.string.you_will_still) +
					    " Ad_providers: Google, Unity, AppBrain" +
					    " Consent_options: I accept / " + activity.getResources().getString(R.string.if_you_are_under) + " / " + activity.getResources().getString(R.string.if_you_dont_want) +
					    " Chosen_option: " + chosenOption +
					    " Date_of_choice_dd.mm.yyyy: " + Integer.toString(date) + "." + Integer.toString(month) + "." + Integer.toString(year) +
					    " Time_of_choice: " + Integer.toString(hour) + ":" + Integer.toString(minute) + ":" + Integer.toString(second)
					);
			
					// commit writes synchronously on the calling thread.
					editor.commit();
				}
				catch (Exception e){}
			break;
		}
		default:
		}
	}
}
