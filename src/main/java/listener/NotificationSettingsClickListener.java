/*
 * Starts the system app-notification settings intent from the dialog, then dismisses the dialog,
 * in that order.
 */
package listener;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * "Yes" on the notification permission dialog: opens the app's notification settings and dismisses.
 */
public final class NotificationSettingsClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public NotificationSettingsClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // EXTRA_APP_PACKAGE takes the package name from the host activity; requireActivity throws
        // if the dialog is not attached.
        dialog.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, dialog.requireActivity().getPackageName()));
        dialog.dismiss();
    }
}
