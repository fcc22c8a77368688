// Stand-in for Material Components' ClockFaceView: twelve clock values on a radial group around a hand.
package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.drarivel.coinmasterspinlink.spinmaster.R;

public class ClockFaceView extends d_2 {

  public final ClockHandView K;

  public final int S;

  public final SparseArray<TextView> O = new SparseArray<>();

  public final Rect L = new Rect();

  public ClockFaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    S = (int) (10 * getResources().getDisplayMetrics().density);
    K = new ClockHandView(context);
    K.setTag("skip");
    addView(K, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    c_2 delegate = new c_2(this);
    for (int i = 0; i < 12; i++) {
      TextView value = new TextView(context);
      value.setText(String.valueOf(i == 0 ? 12 : i));
      value.setTag(R.id.material_value_index, i);
      ViewCompat.setAccessibilityDelegate(value, delegate);
      O.put(i, value);
      addView(value);
    }
    getViewTreeObserver().addOnPreDrawListener(new b_2(this));
  }
}
