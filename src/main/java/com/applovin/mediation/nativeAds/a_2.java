package com.applovin.mediation.nativeAds;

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
public final class a_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        RedirectAppDialogFragment dialog = (RedirectAppDialogFragment) b;
        try {
            dialog.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppStore.instance.getAppId())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(dialog.requireContext(), "No market APP", Toast.LENGTH_LONG).show();
        }
    }
}
