/*
 * Immutable wrapper that hands one MainActivity to listeners such as DialogDismissListener.
 */
package com.privanex.pinwheel;

  public final class ActivityHolder {
    final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
      this.activity = activity;
    }
  }
