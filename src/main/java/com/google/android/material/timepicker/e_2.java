/*
 * Toggle-group callback holding a TimePickerView. Its a method has an empty body, so calls to it
 * change nothing.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class e_2 implements MaterialButtonToggleGroup.d_2 {
  public final TimePickerView timePicker;

  public e_2(TimePickerView timePicker) {
    this.timePicker = timePicker;
  }

  @Override
  public final void a() {
  }
}
