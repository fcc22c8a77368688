package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of its layout that the callers look up, as a generated view binding holds them. */
public final class DialogRedirectAppBinding {
    private final LinearLayout rootView;
    public final TextView btnInstall;
    public final LinearLayout panel;
    public final TextView tvAppName;

    public DialogRedirectAppBinding(LinearLayout root, TextView btnInstall, LinearLayout panel, TextView tvAppName) {
        this.rootView = root;
        this.btnInstall = btnInstall;
        this.panel = panel;
        this.tvAppName = tvAppName;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
