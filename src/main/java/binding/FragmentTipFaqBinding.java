/*
 * Holds a LinearLayoutCompat root and five child views, a back image, two header layouts, a
 * TextView and a RecyclerView, each set once by the constructor and read as public final fields.
 */
package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class FragmentTipFaqBinding {
    private final LinearLayoutCompat rootView;
    public final AppCompatImageView btnBack;
    public final LinearLayout headerGuide;
    public final LinearLayoutCompat layoutHeader;
    public final RecyclerView rvData;
    public final TextView tvTopHeader;

    /**
     * Stores each argument in its same-named field without checks, so a null argument leaves that
     * field null.
     */
    public FragmentTipFaqBinding(LinearLayoutCompat root, AppCompatImageView btnBack, LinearLayout headerGuide, LinearLayoutCompat layoutHeader, RecyclerView rvData, TextView tvTopHeader) {
        this.rootView = root;
        this.btnBack = btnBack;
        this.headerGuide = headerGuide;
        this.layoutHeader = layoutHeader;
        this.rvData = rvData;
        this.tvTopHeader = tvTopHeader;
    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
