package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * "No" on the notification permission dialog: dismisses it.
 */
public final class e_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public e_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) b).dismiss();
    }
}
