// Stand-in for Material Components' ClockFaceView: twelve clock values on a radial group around a hand.
package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.drarivel.coinmasterspinlink.spinmaster.R;

public class ClockFaceView extends RadialViewGroup {

  public final ClockHandView clockHandView;

  public final int clockHandPadding;

  public final SparseArray<TextView> textViewPool = new SparseArray<>();

  public final Rect textViewRect = new Rect();

  public ClockFaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Fixed at 10 dp here; Material Components reads this padding from its
    // material_clock_hand_padding dimension resource.
    clockHandPadding = (int) (10 * getResources().getDisplayMetrics().density);
    clockHandView = new ClockHandView(context);
    clockHandView.setTag("skip");
    addView(clockHandView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    c_2 delegate = new c_2(this);
    for (int i = 0; i < 12; i++) {
      TextView value = new TextView(context);
      value.setText(String.valueOf(i == 0 ? 12 : i));
      value.setTag(R.id.material_value_index, i);
      ViewCompat.setAccessibilityDelegate(value, delegate);
      textViewPool.put(i, value);
      addView(value);
    }
    getViewTreeObserver().addOnPreDrawListener(new b_2(this));
  }
}
