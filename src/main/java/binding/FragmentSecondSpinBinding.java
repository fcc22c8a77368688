/*
 * Adds no fields or methods: every view field and getRoot come from SecondCoinBinding, so code
 * that takes a SecondCoinBinding also accepts this type.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/** The same views as SecondCoinBinding (fragment_second_spin has the views of fragment_second_coin). */
public final class FragmentSecondSpinBinding extends SecondCoinBinding {
    public FragmentSecondSpinBinding(FrameLayout root, AppCompatImageView backButton, FrameLayout errorLayout, FrameLayout loading, AppCompatTextView retryButton, RecyclerView spinRecyclerview, View top) {
        // Hands all seven arguments on in the same order, so each lands in its same-named field.
        super(root, backButton, errorLayout, loading, retryButton, spinRecyclerview, top);
    }
}
