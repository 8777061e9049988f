/*
 * Pairs a MainActivity with an AlertDialog that stays null until assigned; dialog must be set
 * before a listener dismisses it.
 */
package com.privanex.pinwheel;

import android.app.AlertDialog;

  public final class DialogHolder {
    AlertDialog dialog;
    final MainActivity activity;

    public DialogHolder(MainActivity activity) {
      this.activity = activity;
      this.dialog = null;
    }
  }
