package com.jalriza;

import android.view.View;

/**
 * Posted half a second after construction: stops the spinner and, once a video is ready, shows the
 * content in place of the replay view. Nothing runs after destroy.
 */
final class DelayedShowTask implements Runnable {
  final ThemeRewardView rewardView;

  DelayedShowTask(ThemeRewardView rewardView) {
    this.rewardView = rewardView;
  }

  @Override
  public final void run() {
    // The view may be destroyed within the half second, and its ad must not be touched after that.
    if (rewardView.destroyed) {
      return;
    }
    rewardView.backgroundImage.setVisibility(View.GONE);
    // Without a loaded video, the replay view stays and the content remains hidden.
    if (rewardView.rewardedVideoAd.isLoaded()) {
      rewardView.replayView.setVisibility(View.GONE);
      rewardView.completeView.setVisibility(View.VISIBLE);
      rewardView.contentContainer.setVisibility(View.VISIBLE);
    }
  }
}
