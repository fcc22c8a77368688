package binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class ActivityMainBinding {
    private final CoordinatorLayout rootView;
    public final LayoutContentBinding layoutContent;

    public ActivityMainBinding(CoordinatorLayout root, LayoutContentBinding layoutContent) {
        this.rootView = root;
        this.layoutContent = layoutContent;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
