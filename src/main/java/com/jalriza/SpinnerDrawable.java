/*
 * Animates a wrapped drawable as a spinner. draw rotates the canvas by the current angle about the
 * bounds' centre. While visible, the drawable reschedules itself as a Runnable every 16 ms, and
 * each run advances the angle and redraws. setVisible starts or stops that loop, while size,
 * alpha, color filter and opacity pass through to the wrapped drawable.
 */
package com.jalriza;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/**
 * Wraps a drawable and turns it about its centre while visible, one turn a second.
 */
final class SpinnerDrawable extends Drawable implements Runnable {
  private static final long FRAME_DELAY = 16L;
  private final Drawable drawable;
  float angle;

  SpinnerDrawable(Drawable drawable) {
    this.drawable = drawable;
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect bounds = getBounds();
    canvas.save();
    canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
    drawable.draw(canvas);
    canvas.restore();
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    drawable.setBounds(bounds);
  }

  @Override
  public final boolean setVisible(boolean visible, boolean restart) {
    boolean changed = super.setVisible(visible, restart);
    // Removing any pending run first stops repeated setVisible(true) calls from starting a second
    // loop.
    unscheduleSelf(this);
    if (visible) {
      scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
    }
    return changed;
  }

  @Override
  public final void run() {
    // Each 16 ms frame adds 360 * 16 / 1000 = 5.76 degrees, so one turn takes 62.5 frames, or 1000
    // ms. The modulo keeps the angle below 360.
    angle = (angle + 360f * FRAME_DELAY / 1000f) % 360f;
    invalidateSelf();
    if (isVisible()) {
      scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY);
    }
  }

  @Override
  public final int getIntrinsicWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override
  public final int getIntrinsicHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override
  public final void setAlpha(int alpha) {
    drawable.setAlpha(alpha);
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    drawable.setColorFilter(colorFilter);
  }

  @Override
  public final int getOpacity() {
    return drawable.getOpacity();
  }
}
