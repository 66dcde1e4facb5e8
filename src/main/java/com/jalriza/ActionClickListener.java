package com.jalriza;

import android.view.View;

/**
 * Shows a loaded video; otherwise asks for it to open as soon as it loads and shows the loading view.
 */
final class ActionClickListener implements View.OnClickListener {
  final ThemeRewardView rewardView;

  ActionClickListener(ThemeRewardView rewardView) {
    this.rewardView = rewardView;
  }

  @Override
  public final void onClick(View view) {
    ThemeRewardView.resetDismissed(rewardView);
    // Checked at tap time, so a video that finished loading after the content appeared plays at
    // once.
    if (rewardView.rewardedVideoAd.isLoaded()) {
      rewardView.showLoadedAd();
    } else {
      ThemeRewardView.markPendingShow(rewardView);
      rewardView.contentContainer.setVisibility(View.GONE);
      rewardView.replayView.setVisibility(View.VISIBLE);
    }
  }
}
