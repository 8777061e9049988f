/*
 * View click handler that opens a link from string resources with ACTION_VIEW: linkType 0 uses the
 * privacy-policy link and every other value the EULA link. Unlike DialogButtonListener it never
 * touches the holder's dialog, so that may still be null. Failures such as no app to show the link
 * are caught and leave the click without effect.
 */
package com.privanex.pinwheel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// link click listener

  final class LinkClickListener implements View.OnClickListener {
    final DialogHolder dialogHolder;
    public final int linkType;

    public LinkClickListener(DialogHolder dialogHolder, int linkType) {
      this.linkType = linkType;
      this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onClick(View v) {
      switch (this.linkType) {
      case 0:
        try {
          String link = this.dialogHolder.activity.getResources().getString(R.string.privacy_policy_link);
          Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
              Uri.parse(link));
          this.dialogHolder.activity.startActivity(intent);

        } catch (Exception e)

        {
        }
        break;

      // Any linkType other than 0 lands here.
      default:
        try {
          String link = this.dialogHolder.activity.getResources().getString(R.string.eula_link);
          Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
              Uri.parse(link));
          this.dialogHolder.activity.startActivity(intent);
        } catch (Exception e) {
        }
      }
    }
  }
