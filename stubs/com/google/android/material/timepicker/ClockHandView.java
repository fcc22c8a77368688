// Stand-in for Material Components' ClockHandView: a hand from the center that turns toward each touch.
package com.google.android.material.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class ClockHandView extends View {

  /** Selector radius. */
  public int selectorRadius;

  /** Circle radius: the hand's length. */
  public int circleRadius;

  /** Degrees clockwise from 12 o'clock, as ConstraintLayout's circle angle. */
  public float angle;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public ClockHandView(Context context) {
    super(context);
    selectorRadius = (int) (20 * getResources().getDisplayMetrics().density);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    double degrees = Math.toDegrees(
        Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
    angle = (float) (degrees < 0 ? degrees + 360 : degrees);
    invalidate();
    return true;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float cx = getWidth() / 2f;
    float cy = getHeight() / 2f;
    double rad = Math.toRadians(angle);
    float x = cx + circleRadius * (float) Math.sin(rad);
    float y = cy - circleRadius * (float) Math.cos(rad);
    canvas.drawLine(cx, cy, x, y, paint);
    canvas.drawCircle(x, y, selectorRadius, paint);
  }
}
