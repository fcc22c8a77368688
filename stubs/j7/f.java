// Stand-in for Material Components' MaterialShapeDrawable: fills its shape's rounded corners in one colour.
package j7;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class f extends Drawable {

  /** The drawable's state: {@code a} is its shape model. */
  public static final class a_2 {
    public i_2 a = new i_2();
  }

  public final a_2 a = new a_2();

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private ColorStateList fill = ColorStateList.valueOf(0);

  public void k(ColorStateList color) {
    fill = color;
    invalidateSelf();
  }

  public void setShapeAppearanceModel(i_2 model) {
    a.a = model;
    invalidateSelf();
  }

  /**
   * Fills only the rounded outline, unlike MaterialShapeDrawable, which also draws strokes,
   * shadows and corner treatments other than rounding.
   */
  @Override
  public void draw(Canvas canvas) {
    RectF r = new RectF(getBounds());
    i_2 m = a.a;
    float tl = m.e.a(r), tr = m.f.a(r), br = m.g.a(r), bl = m.h.a(r);
    Path path = new Path();
    path.addRoundRect(r, new float[] {tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
    paint.setColor(fill.getColorForState(getState(), fill.getDefaultColor()));
    canvas.drawPath(path, paint);
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
