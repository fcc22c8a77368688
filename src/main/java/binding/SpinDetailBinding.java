/*
 * Adds nothing to ThirdCoinDetailBinding: the nineteen constructor arguments go straight to its
 * constructor, so every field and getRoot come from there and a change to that class changes this
 * one.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The same views as ThirdCoinDetailBinding (fragment_third_spin_detail is an alias of fragment_third_coin_detail). */
public final class SpinDetailBinding extends ThirdCoinDetailBinding {
    public SpinDetailBinding(FrameLayout root, AppCompatImageView backButton, ConstraintLayout claimButton, AppCompatTextView claimView, AppCompatTextView itemDes, AppCompatTextView itemName, AppCompatTextView itemName2, LinearLayoutCompat layoutAppInstalled, LinearLayoutCompat layoutAppNotInstalled, FrameLayout layoutClaim, LinearLayoutCompat layoutClaimAppNotInstalled, LinearLayoutCompat layoutClaimInstalled, ConstraintLayout shareButton, ConstraintLayout shareButton2, View top, TextView tvArthur, TextView tvContent, TextView tvKey, TextView tvKey2) {
        // Order is checked only by type, and several arguments share one, such as the four
        // LinearLayoutCompat layouts and the four TextViews, so this list must match
        // ThirdCoinDetailBinding's parameter order exactly.
        super(root, backButton, claimButton, claimView, itemDes, itemName, itemName2, layoutAppInstalled, layoutAppNotInstalled, layoutClaim, layoutClaimAppNotInstalled, layoutClaimInstalled, shareButton, shareButton2, top, tvArthur, tvContent, tvKey, tvKey2);
    }
}
