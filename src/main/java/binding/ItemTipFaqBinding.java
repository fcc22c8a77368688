package binding;

import android.widget.TextView;
import androidx.cardview.widget.CardView;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class ItemTipFaqBinding {
    private final CardView rootView;
    public final TextView tvTitle;

    public ItemTipFaqBinding(CardView root, TextView tvTitle) {
        this.rootView = root;
        this.tvTitle = tvTitle;
    }

    public CardView getRoot() {
        return rootView;
    }
}
