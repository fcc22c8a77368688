package com.google.android.material.timepicker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.drarivel.coinmasterspinlink.spinmaster.R;

public final class c_2 extends AccessibilityDelegateCompat {

  public final ClockFaceView clockFace;

  public c_2(ClockFaceView clockFace) {
    this.clockFace = clockFace;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);

    // The tag must hold an Integer; a missing tag throws on unboxing.
    int index = (int) host.getTag(R.id.material_value_index);
    // Index 0 has no predecessor; every other value is announced after the view at index - 1 in
    // textViewPool.
    if (index > 0) {
      View left = clockFace.textViewPool.get(index - 1);
      info.setTraversalAfter(left);
    }
    info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(0, 1, index, 1, false, host.isSelected()));
    info.setClickable(true);
    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
  }

  @Override
  public final boolean performAccessibilityAction(View host, int action, Bundle args) {
    // A click is replayed on the clock hand as a synthetic down then up at the center of the host's
    // hit rect, so it follows the touch path.
    if (action == AccessibilityNodeInfo.ACTION_CLICK) {
      long now = SystemClock.uptimeMillis();
      host.getHitRect(clockFace.textViewRect);
      float cx = clockFace.textViewRect.centerX();
      float cy = clockFace.textViewRect.centerY();
      clockFace.clockHandView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cx, cy, 0));
      clockFace.clockHandView.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, cx, cy, 0));
      return true;
    }
    return super.performAccessibilityAction(host, action, args);
  }
}
