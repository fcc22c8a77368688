package com.applovin.impl.a.a.b.a;

import android.content.Intent;
import android.view.View;

import com.drarivel.coinmasterspinlink.spinmaster.MainActivity;
import com.drarivel.coinmasterspinlink.spinmaster.TutorialFragment;

/**
 * "Got it" on the tutorial: shown first time, it opens MainActivity and closes the host; otherwise
 * it removes the tutorial.
 */
public final class d_2 implements View.OnClickListener {
    public final int a;
    public final Object b;

    public d_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onClick(View view) {
        TutorialFragment tutorialFragment = (TutorialFragment) b;
        if (tutorialFragment.isShowFirstTime()) {
            tutorialFragment.startActivity(new Intent(tutorialFragment.requireContext(), MainActivity.class));
            tutorialFragment.requireActivity().finish();
        } else {
            tutorialFragment.getParentFragmentManager().beginTransaction().remove(tutorialFragment).commit();
        }
    }
}
