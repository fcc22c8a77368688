// Stand-in for Material Components' styleable of the radial group's radius attribute.
package eb;

import com.drarivel.coinmasterspinlink.spinmaster.R;

public final class v_2 {
  public static final int[] M = R.styleable.RadialViewGroup;
}
