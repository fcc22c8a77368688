package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * "Yes" on the notification permission dialog: opens the app's notification settings and dismisses.
 */
public final class f implements View.OnClickListener {
    public final int a;
    public final Object b;

    public f(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialog = (DialogFragment) b;
        dialog.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, dialog.requireActivity().getPackageName()));
        dialog.dismiss();
    }
}
