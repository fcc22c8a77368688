// Bridge standing in for ConstraintSet as the radial group uses it: circle constraints by view id.
package androidx.constraintlayout.widget;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {

  public final HashMap<Integer, a_2> c = new HashMap<>();

  private final ConstraintSet set = new ConstraintSet();

  /** Clones the layout's current constraints. */
  public void b(ConstraintLayout layout) {
    set.clone(layout);
  }

  /** Applies the cloned constraints with each entry's circle constraint. */
  public void a(ConstraintLayout layout) {
    for (Map.Entry<Integer, a_2> e : c.entrySet()) {
      b_2 l = e.getValue().d;
      set.constrainCircle(e.getKey(), l.z, l.A, l.B);
    }
    set.applyTo(layout);
  }

  public static final class a_2 {
    public final b_2 d = new b_2();
  }

  public static final class b_2 {
    public int z;
    public int A;
    public float B;
  }
}
