/*
 * Holds a FrameLayout root and sixteen views, twelve typed only as View, plus two FrameLayout
 * buttons and two ConstraintLayout sections, each set once by the constructor and read as public
 * final fields.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class FragmentFirstBinding {
    /**
     * Private; callers get the root only through getRoot.
     */
    private final FrameLayout rootView;
    public final FrameLayout btnNotification;
    public final FrameLayout btnSetting;
    public final View coinButton;
    public final View faqButton;
    public final View feebackButton;
    public final ConstraintLayout feedbackLayout;
    public final View guideButton;
    public final View mid;
    public final View privacyButton;
    public final View rateButton;
    public final ConstraintLayout rateLayout;
    public final View shareButton;
    public final View spinButton;
    public final View tipButton;
    public final View tipButton1;
    public final View top;

    /**
     * Takes seventeen arguments in the order the fields are declared. Because twelve are plain
     * View, the compiler cannot catch two swapped arguments; a swap would bind a button field to
     * another view, so add or move parameters with care.
     */
    public FragmentFirstBinding(FrameLayout root, FrameLayout btnNotification, FrameLayout btnSetting, View coinButton, View faqButton, View feebackButton, ConstraintLayout feedbackLayout, View guideButton, View mid, View privacyButton, View rateButton, ConstraintLayout rateLayout, View shareButton, View spinButton, View tipButton, View tipButton1, View top) {
        this.rootView = root;
        this.btnNotification = btnNotification;
        this.btnSetting = btnSetting;
        this.coinButton = coinButton;
        this.faqButton = faqButton;
        this.feebackButton = feebackButton;
        this.feedbackLayout = feedbackLayout;
        this.guideButton = guideButton;
        this.mid = mid;
        this.privacyButton = privacyButton;
        this.rateButton = rateButton;
        this.rateLayout = rateLayout;
        this.shareButton = shareButton;
        this.spinButton = spinButton;
        this.tipButton = tipButton;
        this.tipButton1 = tipButton1;
        this.top = top;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
