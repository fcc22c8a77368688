package listener;

import android.content.Intent;
import android.view.View;

import com.drarivel.coinmasterspinlink.spinmaster.MainActivity;
import com.drarivel.coinmasterspinlink.spinmaster.TutorialFragment;

/**
 * "Got it" on the tutorial: shown first time, it opens MainActivity and closes the host; otherwise
 * it removes the tutorial.
 */
public final class GotItClickListener implements View.OnClickListener {
    public final TutorialFragment tutorialFragment;

    public GotItClickListener(TutorialFragment tutorialFragment) {
        this.tutorialFragment = tutorialFragment;
    }

    @Override
    public final void onClick(View view) {
        if (tutorialFragment.isShowFirstTime()) {
            tutorialFragment.startActivity(new Intent(tutorialFragment.requireContext(), MainActivity.class));
            tutorialFragment.requireActivity().finish();
        } else {
            tutorialFragment.getParentFragmentManager().beginTransaction().remove(tutorialFragment).commit();
        }
    }
}
