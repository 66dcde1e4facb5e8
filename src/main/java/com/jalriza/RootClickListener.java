package com.jalriza;

import android.view.View;

/**
 * A tap outside the content hides the overlay.
 */
final class RootClickListener implements View.OnClickListener {
  final ThemeRewardView rewardView;

  RootClickListener(ThemeRewardView rewardView) {
    this.rewardView = rewardView;
  }

  @Override
  public final void onClick(View view) {
    // Taps inside the content reach this listener unless those views handle clicks themselves.
    rewardView.hideIfVisible();
  }
}
