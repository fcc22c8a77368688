// Bridge standing in for androidx's AccessibilityDelegateCompat under the names its subclasses use.
package p0;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class a_2 extends AccessibilityDelegateCompat {

  protected final View.AccessibilityDelegate a = new View.AccessibilityDelegate();

  @Override
  public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    d(host, new q0.f(info.unwrap()));
  }

  @Override
  public final boolean performAccessibilityAction(View host, int action, Bundle args) {
    return g(host, action, args);
  }

  public void d(View host, q0.f info) {
    a.onInitializeAccessibilityNodeInfo(host, info.a);
  }

  public boolean g(View host, int action, Bundle args) {
    return super.performAccessibilityAction(host, action, args);
  }
}
