/*
 * Holds a FrameLayout root and eighteen child views of its layout, each set once by the
 * constructor and read by callers as public final fields. The class is not final:
 * SpinDetailBinding extends it and takes every field unchanged, so adding, removing or reordering
 * a parameter here means changing that subclass's constructor and super call as well.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public class ThirdCoinDetailBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    private final FrameLayout rootView;
    public final AppCompatImageView backButton;
    public final ConstraintLayout claimButton;
    public final AppCompatTextView claimView;
    public final AppCompatTextView itemDes;
    public final AppCompatTextView itemName;
    public final AppCompatTextView itemName2;
    /**
     * The four LinearLayoutCompat fields and layoutClaim are only held here; nothing in this class
     * sets their visibility.
     */
    public final LinearLayoutCompat layoutAppInstalled;
    public final LinearLayoutCompat layoutAppNotInstalled;
    public final FrameLayout layoutClaim;
    public final LinearLayoutCompat layoutClaimAppNotInstalled;
    public final LinearLayoutCompat layoutClaimInstalled;
    public final ConstraintLayout shareButton;
    public final ConstraintLayout shareButton2;
    public final View top;
    public final TextView tvArthur;
    public final TextView tvContent;
    public final TextView tvKey;
    public final TextView tvKey2;

    /**
     * Assigns each argument to the same-named field with no checks. Many arguments share a type,
     * four AppCompatTextView, four LinearLayoutCompat, four TextView and three ConstraintLayout,
     * so a swapped pair still compiles but binds the wrong views.
     */
    public ThirdCoinDetailBinding(FrameLayout root, AppCompatImageView backButton, ConstraintLayout claimButton, AppCompatTextView claimView, AppCompatTextView itemDes, AppCompatTextView itemName, AppCompatTextView itemName2, LinearLayoutCompat layoutAppInstalled, LinearLayoutCompat layoutAppNotInstalled, FrameLayout layoutClaim, LinearLayoutCompat layoutClaimAppNotInstalled, LinearLayoutCompat layoutClaimInstalled, ConstraintLayout shareButton, ConstraintLayout shareButton2, View top, TextView tvArthur, TextView tvContent, TextView tvKey, TextView tvKey2) {
        this.rootView = root;
        this.backButton = backButton;
        this.claimButton = claimButton;
        this.claimView = claimView;
        this.itemDes = itemDes;
        this.itemName = itemName;
        this.itemName2 = itemName2;
        this.layoutAppInstalled = layoutAppInstalled;
        this.layoutAppNotInstalled = layoutAppNotInstalled;
        this.layoutClaim = layoutClaim;
        this.layoutClaimAppNotInstalled = layoutClaimAppNotInstalled;
        this.layoutClaimInstalled = layoutClaimInstalled;
        this.shareButton = shareButton;
        this.shareButton2 = shareButton2;
        this.top = top;
        this.tvArthur = tvArthur;
        this.tvContent = tvContent;
        this.tvKey = tvKey;
        this.tvKey2 = tvKey2;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
