// Stand-in for Material Components' TimePickerView: holds its toggle-group listener and double-tap detector.
package com.google.android.material.timepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

public class TimePickerView extends ConstraintLayout {

  public final MaterialButtonToggleGroup.d_2 buttonCheckedListener = new e_2(this);

  public final GestureDetector gestureDetector;

  public TimePickerView(Context context, AttributeSet attrs) {
    // Inflates nothing, unlike Material Components, whose constructor inflates its chips and clock
    // face.
    super(context, attrs);
    gestureDetector = new GestureDetector(context, new f(this));
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }
}
