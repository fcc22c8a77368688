/*
 * Adds nothing to CoinItemBinding; its twelve arguments pass straight through, so every field and
 * getRoot come from there.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The same views as CoinItemBinding (item_adapter_spin is an alias of item_adapter_coin). */
public final class SpinItemBinding extends CoinItemBinding {
    public SpinItemBinding(FrameLayout root, View claimButton, AppCompatImageView claimImage, AppCompatTextView itemAuthor, View itemButton, AppCompatTextView itemDes, AppCompatTextView itemName, ConstraintLayout itemView, View mid, View mid2, View mid3, View shareButton) {
        // Six arguments are plain View, so their order must track CoinItemBinding's constructor
        // exactly.
        super(root, claimButton, claimImage, itemAuthor, itemButton, itemDes, itemName, itemView, mid, mid2, mid3, shareButton);
    }
}
