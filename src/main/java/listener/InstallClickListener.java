/*
 * Builds the store intent at click time, so it uses whatever app id AppStore holds at that moment.
 */
package listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.drarivel.coinmasterspinlink.spinmaster.AppStore;
import com.drarivel.coinmasterspinlink.spinmaster.RedirectAppDialogFragment;

/**
 * "Install" on the redirect dialog: opens the app's store page, or a toast when no store app can.
 */
public final class InstallClickListener implements View.OnClickListener {
    public final RedirectAppDialogFragment dialog;

    public InstallClickListener(RedirectAppDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            // The id is AppStore's appId, which RemoteConfigCompleteListener sets from the app_id
            // config value; startActivity throws ActivityNotFoundException when no app handles a
            // market: URI.
            dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppStore.instance.getAppId())));
        } catch (ActivityNotFoundException e) {
            // This listener does not dismiss the dialog on either path.
            Toast.makeText(dialog.requireContext(), "No market APP", Toast.LENGTH_LONG).show();
        }
    }
}
