/*
 * Holds the DialogFragment it was given and calls its dismiss on every click, doing nothing else.
 */
package listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * "No" on the notification permission dialog: dismisses it.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DismissClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
