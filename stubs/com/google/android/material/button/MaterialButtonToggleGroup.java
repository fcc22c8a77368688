// Stand-in for Material Components' MaterialButtonToggleGroup: only its button-checked listener type.
package com.google.android.material.button;

public final class MaterialButtonToggleGroup {

  public interface d_2 {
    void a();
  }
}
