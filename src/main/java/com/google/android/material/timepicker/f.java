/*
 * Gesture listener holding a TimePickerView. onDoubleTap returns false without using it, so double
 * taps are reported as unhandled.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class f extends GestureDetector.SimpleOnGestureListener {

  public final TimePickerView timePicker;

  public f(TimePickerView timePicker) {
    this.timePicker = timePicker;
  }

  @Override
  public final boolean onDoubleTap(MotionEvent e) {
    return false;
  }
}
