package com.jalriza;

import android.view.View;

/**
 * Shows the loaded video, else shows the loading view and loads one.
 */
final class ShowClickListener implements View.OnClickListener {
  final IncentiveActivity activity;

  ShowClickListener(IncentiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Checked at tap time, so a video loaded since the screen opened plays at once.
    if (activity.rewardedVideoAd.isLoaded()) {
      activity.showLoadedAd();
    } else {
      activity.loadingView.setVisibility(View.VISIBLE);
      IncentiveActivity.loadAdIfNeeded(activity);
    }
  }
}
