/*
 * Holds a FrameLayout root and six views, among them back and retry controls, error and loading
 * frames and a RecyclerView, all set once by the constructor. FragmentSecondSpinBinding extends
 * this class and inherits every field.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public class SecondCoinBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView backButton;
    public final FrameLayout errorLayout;
    public final FrameLayout loading;
    public final AppCompatTextView retryButton;
    public final RecyclerView spinRecyclerview;
    public final View top;

    /**
     * errorLayout and loading are both FrameLayout, so swapping them compiles but mislabels the
     * two frames.
     */
    public SecondCoinBinding(FrameLayout root, AppCompatImageView backButton, FrameLayout errorLayout, FrameLayout loading, AppCompatTextView retryButton, RecyclerView spinRecyclerview, View top) {
        this.rootView = root;
        this.backButton = backButton;
        this.errorLayout = errorLayout;
        this.loading = loading;
        this.retryButton = retryButton;
        this.spinRecyclerview = spinRecyclerview;
        this.top = top;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
