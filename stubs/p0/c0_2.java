// Bridge standing in for androidx's ViewCompat helpers: set a background, make a view id.
package p0;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class c0_2 {

  public static final class d_2 {
    public static void q(View view, Drawable background) {
      view.setBackground(background);
    }
  }

  public static final class e_2 {
    public static int a() {
      return View.generateViewId();
    }
  }
}
