// Stand-in for Material Components' RelativeCornerSize: a corner as a fraction of the shorter side.
package j7;

import android.graphics.RectF;

public final class g_2 {

  public final float a;

  public g_2(float fraction) {
    this.a = fraction;
  }

  public float a(RectF bounds) {
    return a * Math.min(bounds.width(), bounds.height());
  }
}
