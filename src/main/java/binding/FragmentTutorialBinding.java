/*
 * Holds a ConstraintLayout root and five views, a CardView, two ImageViews, a RecyclerView and a
 * ViewPager2, each assigned once in the constructor and read as public final fields.
 */
package binding;

import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class FragmentTutorialBinding {
    private final ConstraintLayout rootView;
    public final CardView btnGotIt;
    public final ImageView btnNext;
    public final ImageView btnPrevious;
    public final RecyclerView rvDots;
    public final ViewPager2 viewPager;

    /**
     * btnNext and btnPrevious share a type, so swapping those two arguments compiles but binds
     * each field to the other view.
     */
    public FragmentTutorialBinding(ConstraintLayout root, CardView btnGotIt, ImageView btnNext, ImageView btnPrevious, RecyclerView rvDots, ViewPager2 viewPager) {
        this.rootView = root;
        this.btnGotIt = btnGotIt;
        this.btnNext = btnNext;
        this.btnPrevious = btnPrevious;
        this.rvDots = rvDots;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
