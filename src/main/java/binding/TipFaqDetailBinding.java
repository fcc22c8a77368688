/*
 * Holds a LinearLayout root and eleven views, six of them TextViews, plus image, scroll and layout
 * containers, each assigned once by the constructor and read as public final fields.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class TipFaqDetailBinding {
    /**
     * Private; callers get the root only through getRoot.
     */
    private final LinearLayout rootView;
    public final ImageView btnBack;
    public final LinearLayout headerLayout;
    public final ImageView ivIcon;
    public final ScrollView layoutGui;
    public final LinearLayout layoutGuiAndTip;
    public final TextView tvContent;
    public final TextView tvDes;
    public final TextView tvQuestion;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final TextView tvType;

    /**
     * Assigns arguments in declaration order without checks. The six TextView parameters,
     * tvContent through tvType, sit side by side, so a swap among them compiles but makes callers
     * write to the wrong view.
     */
    public TipFaqDetailBinding(LinearLayout root, ImageView btnBack, LinearLayout headerLayout, ImageView ivIcon, ScrollView layoutGui, LinearLayout layoutGuiAndTip, TextView tvContent, TextView tvDes, TextView tvQuestion, TextView tvTime, TextView tvTitle, TextView tvType) {
        this.rootView = root;
        this.btnBack = btnBack;
        this.headerLayout = headerLayout;
        this.ivIcon = ivIcon;
        this.layoutGui = layoutGui;
        this.layoutGuiAndTip = layoutGuiAndTip;
        this.tvContent = tvContent;
        this.tvDes = tvDes;
        this.tvQuestion = tvQuestion;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
