package binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class LayoutContentBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout layoutAd;

    public LayoutContentBinding(ConstraintLayout root, FrameLayout layoutAd) {
        this.rootView = root;
        this.layoutAd = layoutAd;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
