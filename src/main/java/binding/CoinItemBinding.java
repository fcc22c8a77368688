/*
 * Holds a FrameLayout root and eleven child views of its layout, each set once by the constructor
 * and read as public final fields. The class is not final: SpinItemBinding extends it and inherits
 * every field, so a change here reaches both.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public class CoinItemBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    private final FrameLayout rootView;
    public final View claimButton;
    public final AppCompatImageView claimImage;
    public final AppCompatTextView itemAuthor;
    public final View itemButton;
    public final AppCompatTextView itemDes;
    public final AppCompatTextView itemName;
    public final ConstraintLayout itemView;
    public final View mid;
    public final View mid2;
    public final View mid3;
    public final View shareButton;

    /**
     * Assigns each argument to the same-named field. Six parameters are plain View, so swapping
     * two of them still compiles but binds the wrong views; keep the order in step with
     * SpinItemBinding's super call.
     */
    public CoinItemBinding(FrameLayout root, View claimButton, AppCompatImageView claimImage, AppCompatTextView itemAuthor, View itemButton, AppCompatTextView itemDes, AppCompatTextView itemName, ConstraintLayout itemView, View mid, View mid2, View mid3, View shareButton) {
        this.rootView = root;
        this.claimButton = claimButton;
        this.claimImage = claimImage;
        this.itemAuthor = itemAuthor;
        this.itemButton = itemButton;
        this.itemDes = itemDes;
        this.itemName = itemName;
        this.itemView = itemView;
        this.mid = mid;
        this.mid2 = mid2;
        this.mid3 = mid3;
        this.shareButton = shareButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
