package listener;

import com.drarivel.coinmasterspinlink.spinmaster.ConsentManager;
import com.drarivel.coinmasterspinlink.spinmaster.FirstScreen;
import com.google.android.ump.FormError;

/**
 * FirstScreen's consent listener: once consent gathering ends, with or without an error, the
 * splash may move on.
 */
public final class SplashConsentListener implements ConsentManager.ConsentListener {
    public final FirstScreen firstScreen;

    public SplashConsentListener(FirstScreen firstScreen) {
        this.firstScreen = firstScreen;
    }

    @Override
    public final void onConsentGatheringComplete(FormError error) {
        firstScreen.ready = Boolean.TRUE;
        firstScreen.navigateIfReady();
    }
}
