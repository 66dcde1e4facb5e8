package com.jalriza;

import android.view.View;

/**
 * Closes the screen as back does: one "later" less, then finish.
 */
final class CloseClickListener implements View.OnClickListener {
  final IncentiveActivity activity;

  CloseClickListener(IncentiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The count changes before finish(), using the application context because the activity is
    // closing.
    IncentiveActivity.decrementRewardLatterTimes(activity.getApplicationContext());
    activity.finish();
  }
}
