/*
 * Receives the result of a statistics request from HttpHelper on its background thread and only
 * logs it under the AdStatistics tag.
 */
package com.jalriza;

import android.util.Log;

import com.lib.http.HttpHelper;

/**
 * Logs the statistics server's answer.
 */
final class StatisticsCallback implements HttpHelper.Callback {
  @Override
  public final void onSuccess(String response) {
    Log.d("AdStatistics", "statistics sent: " + response);
  }

  @Override
  public final void onFailure(Throwable error) {
    Log.w("AdStatistics", "statistics failed", error);
  }
}
