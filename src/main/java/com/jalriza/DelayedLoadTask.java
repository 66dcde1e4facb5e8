package com.jalriza;

/**
 * Posted one second after attach: loads the rewarded video unless one is loaded.
 */
final class DelayedLoadTask implements Runnable {
  final IncentiveActivity activity;

  DelayedLoadTask(IncentiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Runs the same check the show button uses when no video is loaded.
    IncentiveActivity.loadAdIfNeeded(activity);
  }
}
