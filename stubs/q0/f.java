// Bridge standing in for androidx's AccessibilityNodeInfoCompat: wraps the platform node info.
package q0;

import android.view.accessibility.AccessibilityNodeInfo;

public final class f {

  public final AccessibilityNodeInfo a;

  public f(AccessibilityNodeInfo info) {
    this.a = info;
  }

  public void i(AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo) {
    a.setCollectionItemInfo(collectionItemInfo);
  }

  public void b(a_2 action) {
    a.addAction(action.a);
  }

  /** Stands in for AccessibilityActionCompat. */
  public static final class a_2 {
    public static final a_2 e = new a_2(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction a;

    public a_2(AccessibilityNodeInfo.AccessibilityAction action) {
      this.a = action;
    }
  }

  /** Stands in for CollectionItemInfoCompat. */
  public static final class f_2 {
    public static AccessibilityNodeInfo.CollectionItemInfo a(
        int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
      return AccessibilityNodeInfo.CollectionItemInfo.obtain(
          rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
    }
  }
}
