// Stand-in for Material Components' ShapeAppearanceModel: the four corner sizes, with its builder.
package j7;

public final class i_2 {

  /** Top left, top right, bottom right, bottom left. */
  public g_2 e = new g_2(0f), f = e, g = e, h = e;

  public i_2() {
  }

  public i_2(a_2 builder) {
    e = builder.e;
    f = builder.f;
    g = builder.g;
    h = builder.h;
  }

  public static final class a_2 {
    public g_2 e, f, g, h;

    public a_2(i_2 model) {
      e = model.e;
      f = model.f;
      g = model.g;
      h = model.h;
    }
  }
}
