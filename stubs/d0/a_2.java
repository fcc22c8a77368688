// Stand-in for a shared lambda class; its kind 11 (the only one used) lays out a radial group again.
package d0;

import com.google.android.material.timepicker.d_2;

public final class a_2 implements Runnable {

  public final d_2 a;

  public a_2(d_2 group, int kind) {
    this.a = group;
  }

  @Override
  public void run() {
    a.i();
  }
}
