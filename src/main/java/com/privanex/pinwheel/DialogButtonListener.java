/*
 * View click handler shared by a dialog's buttons, with actionType choosing the action. Types 0
 * and 1 dismiss the held dialog and start a DelayedUiTask with code 2 or 3. Type 2 opens the
 * privacy-policy string resource as an ACTION_VIEW link, and any other value opens the EULA link.
 * The holder's dialog must be set before a type 0 or 1 click arrives.
 */
package com.privanex.pinwheel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

  final class DialogButtonListener implements View.OnClickListener {
    final DialogHolder dialogHolder;
    public final int actionType;

    public DialogButtonListener(DialogHolder dialogHolder, int actionType) {
      this.actionType = actionType;
      this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
      switch (this.actionType) {

      case 0:
        this.dialogHolder.dialog.dismiss();
        new DelayedUiTask(this, 2).start();
        break;

      case 1:
        this.dialogHolder.dialog.dismiss();
        new DelayedUiTask(this, 3).start();
        break;

      case 2: // privacy policy link
        // Any failure, such as no app able to view the link (ActivityNotFoundException), is caught
        // and the click has no effect.
        try {
          String link = this.dialogHolder.activity.getResources().getString(R.string.privacy_policy_link);
          Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
              Uri.parse(link));
          this.dialogHolder.activity.startActivity(intent);
        } catch (Exception e) {
        }
        break;

      // Covers 3 and every other value, not only a dedicated EULA button.
      default: // eula link
        try {
          String link = this.dialogHolder.activity.getResources().getString(R.string.eula_link);
          Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
              Uri.parse(link));
          this.dialogHolder.activity.startActivity(intent);

        } catch (Exception e) {
        }
        break;
      }
    }
  }
