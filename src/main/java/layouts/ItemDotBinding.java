package layouts;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class ItemDotBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivDot;

    public ItemDotBinding(ConstraintLayout root, ImageView ivDot) {
        this.rootView = root;
        this.ivDot = ivDot;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
