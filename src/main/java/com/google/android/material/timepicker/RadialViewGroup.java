/*
 * Circular ConstraintLayout that spreads its children evenly around a center view. The constructor
 * inflates the center layout, sets a white shape background and reads the circle radius attribute.
 * Each added or removed child posts a single updateLayoutParams pass, which groups children by
 * their level tag and gives each one a circle constraint. setBackgroundColor recolors that shape
 * instead of replacing the background.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.ViewCompat;

import com.drarivel.coinmasterspinlink.spinmaster.R;

import j7.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadialViewGroup extends ConstraintLayout {

  /**
   * Kept as one instance so that removeCallbacks in addView and onViewRemoved can find an earlier
   * post of it.
   */
  public final Runnable updateLayoutParamsRunnable;

  public j7.f shapeBackground;

  /**
   * Pixel radius of the outer ring, read from materialCircleRadius. It is 0 when the attribute is
   * missing.
   */
  public int circleRadius;

  public RadialViewGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadialViewGroup(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
    shapeBackground = new j7.f();
    j7.g_2 radius = new j7.g_2(0.5f);
    i_2.a_2 model = new i_2.a_2(shapeBackground.a.a);
    model.e = radius;
    model.f = radius;
    model.g = radius;
    model.h = radius;
    shapeBackground.setShapeAppearanceModel(new i_2(model));
    shapeBackground.k(ColorStateList.valueOf(Color.WHITE));
    ViewCompat.setBackground(this, shapeBackground);

    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadialViewGroup, defStyle, 0);
    circleRadius = a.getDimensionPixelSize(R.styleable.RadialViewGroup_materialCircleRadius, 0);
    // Children inflated above reach addView before this field is assigned. Those calls post
    // nothing while the view has no handler, and onFinishInflate runs the pass instead.
    updateLayoutParamsRunnable = this::updateLayoutParams;
    a.recycle();
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // Runs the pass directly, because posts from addView are skipped while the view has no
    // handler.
    updateLayoutParams();
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // Constraints are keyed by view id, so a child without an id gets a generated one.
    if (child.getId() == View.NO_ID) {
      child.setId(ViewCompat.generateViewId());
    }
    // Removing before posting collapses several child changes into one pending layout pass; with no
    // handler yet, nothing is scheduled.
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateLayoutParamsRunnable);
      handler.post(updateLayoutParamsRunnable);
    }
  }

  @Override
  public final void onViewRemoved(View child) {
    super.onViewRemoved(child);
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(updateLayoutParamsRunnable);
      handler.post(updateLayoutParamsRunnable);
    }
  }

  public void updateLayoutParams() {
    ConstraintSet set = new ConstraintSet();
    set.clone(this);

    Map<Integer, List<View>> groups = new HashMap<>();
    int childrenCount = getChildCount();
    for (int i = 0; i < childrenCount; ++i) {
      View child = getChildAt(i);
      // The center view and children tagged "skip" get no circle constraint.
      if (child.getId() == R.id.circle_center || "skip".equals(child.getTag())) {
        continue;
      }
      Integer level = (Integer) child.getTag(R.id.material_clock_level);
      // Untagged children fall into level 1, which uses the full circleRadius.
      if (level == null) {
        level = 1;
      }
      if (!groups.containsKey(level)) {
        groups.put(level, new ArrayList<View>());
      }
      groups.get(level).add(child);
    }
    // Spread each level's children evenly on a circle around the center view
    for (Map.Entry<Integer, List<View>> group : groups.entrySet()) {
      List<View> views = group.getValue();
      int levelRadius = circleRadius;
      // Level 2 uses an inner ring at 66% of circleRadius, e.g. 300 gives 198.
      if (group.getKey() == 2) {
        levelRadius = Math.round(levelRadius * 0.66f);
      }
      float angle = 0f;
      for (View view : views) {
        set.constrainCircle(view.getId(), R.id.circle_center, levelRadius, angle);
        // Angles start at 0 and step by 360 divided by the group size, in child order: 4 views get
        // 0, 90, 180 and 270 degrees.
        angle += 360f / views.size();
      }
    }
    // applyTo writes the constraints onto the children. The stored set is then cleared and a
    // layout is requested so the new positions take effect.
    set.applyTo(this);
    setConstraintSet(null);
    requestLayout();
  }

  @Override
  public final void setBackgroundColor(int color) {
    // Changes only the shape's fill, so the shaped background stays. The superclass method is not
    // called.
    shapeBackground.k(ColorStateList.valueOf(color));
  }
}
