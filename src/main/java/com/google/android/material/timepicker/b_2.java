/*
 * Pre-draw listener that sizes a ClockFaceView's circle once it is shown. On the first shown pass
 * it removes itself and derives the radius from half the height minus the selector radius and the
 * hand padding. A changed value goes to both the face layout and the clock hand.
 */
package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class b_2 implements ViewTreeObserver.OnPreDrawListener {
  public final ClockFaceView clockFace;

  public b_2(ClockFaceView clockFace) {
    this.clockFace = clockFace;
  }

  @Override
  public final boolean onPreDraw() {
    if (!clockFace.isShown()) {
      // While the face is not shown, it keeps listening and lets drawing continue.
      return true;
    }
    clockFace.getViewTreeObserver().removeOnPreDrawListener(this);

    int circleCenterY = clockFace.getHeight() / 2;
    // E.g. height 400, selector radius 20 and clock hand padding 10 give 200 - 30 = 170.
    int circleRadius = circleCenterY + (-clockFace.clockHandView.selectorRadius - clockFace.clockHandPadding);

    if (circleRadius != clockFace.circleRadius) {
      clockFace.circleRadius = circleRadius;
      clockFace.updateLayoutParams();
      ClockHandView handView = clockFace.clockHandView;
      handView.circleRadius = clockFace.circleRadius;
      handView.invalidate();
    }
    return true;
  }
}
