package com.google.android.material.timepicker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.drarivel.coinmasterspinlink.spinmaster.R;

public final class c_2 extends p0.a_2 {

  public final ClockFaceView d;

  public c_2(ClockFaceView clockFace) {
    this.d = clockFace;
  }

  @Override
  public final void d(View host, q0.f info) {
    a.onInitializeAccessibilityNodeInfo(host, info.a);

    // The tag must hold an Integer; a missing tag throws on unboxing.
    int index = (int) host.getTag(R.id.material_value_index);
    // Index 0 has no predecessor; every other value is announced after the view at index - 1 in O.
    if (index > 0) {
      View left = d.O.get(index - 1);
      info.a.setTraversalAfter(left);
    }
    info.i(q0.f.f_2.a(0, 1, index, 1, host.isSelected()));
    info.a.setClickable(true);
    info.b(q0.f.a_2.e);
  }

  @Override
  public final boolean g(View host, int action, Bundle args) {
    // A click is replayed on K as a synthetic down then up at the center of the host's hit rect,
    // so it follows the touch path.
    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
      long now = SystemClock.uptimeMillis();
      host.getHitRect(d.L);
      float cx = d.L.centerX();
      float cy = d.L.centerY();
      d.K.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx, cy, 0));
      d.K.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cx, cy, 0));
      return true;
    }
    return super.g(host, action, args);
  }
}
