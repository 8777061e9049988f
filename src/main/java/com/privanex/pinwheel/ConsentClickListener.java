/*
 * Dialog click handler whose behaviour is fixed by buttonType. Type 0 sets the activity's
 * consentMode to 3, persists it, then calls startBackgroundTasks; any other type does nothing.
 */
package com.privanex.pinwheel;

import android.content.DialogInterface;

  final class ConsentClickListener implements DialogInterface.OnClickListener {
    final DialogHolder dialogHolder;
    public final int buttonType;

    public ConsentClickListener(DialogHolder dialogHolder, int buttonType) {
      this.buttonType = buttonType;
      this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      switch (this.buttonType) {
      case 0:
        this.dialogHolder.activity.consentMode = 3;
        // Saved before the tasks start, so the stored consent is already 3 if the startup work
        // then throws.
        this.dialogHolder.activity.savePreferences();
        this.dialogHolder.activity.startBackgroundTasks();
        break;
      }
    }
  }
