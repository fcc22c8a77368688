package com.google.android.material.timepicker;

import android.view.ViewTreeObserver;

public final class b_2 implements ViewTreeObserver.OnPreDrawListener {
  public final ClockFaceView a;

  public b_2(ClockFaceView clockFace) {
    this.a = clockFace;
  }

  @Override
  public final boolean onPreDraw() {
    if (!a.isShown()) {
      return true;
    }
    // Runs once per registration: the listener is removed on the first pass where the view is
    // shown.
    a.getViewTreeObserver().removeOnPreDrawListener(this);

    int circleCenterY = a.getHeight() / 2;
    // E.g. height 400, a.K.d 20 and a.S 10 give 200 - 30 = 170.
    int circleRadius = circleCenterY + (-a.K.d - a.S);

    if (circleRadius != a.I) {
      a.I = circleRadius;
      a.i();
      ClockHandView handView = a.K;
      handView.v = a.I;
      handView.invalidate();
    }
    return true;
  }
}
