/*
 * Dialog click handler that does nothing for actionType 0 and, for any other value, starts a
 * DelayedUiTask with code 4; the dialog and button index passed in are ignored.
 */
package com.privanex.pinwheel;

import android.content.DialogInterface;

  final class DialogDismissListener implements DialogInterface.OnClickListener {
    final ActivityHolder activityHolder;
    public final int actionType;

    public DialogDismissListener(ActivityHolder objectHolder, int actionType) {
      this.actionType = actionType;
      this.activityHolder = objectHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
      switch (this.actionType) {
      case 0:
        break;
      default:
        (new DelayedUiTask(this, 4)).start();
        break;
      }
    }
  }
