package b8;

import com.drarivel.coinmasterspinlink.spinmaster.ConsentManager;
import com.drarivel.coinmasterspinlink.spinmaster.FirstScreen;
import com.google.android.ump.FormError;

/**
 * FirstScreen's consent listener: once consent gathering ends, with or without an error, the
 * splash may move on.
 */
public final class a_2 implements ConsentManager.ConsentListener {
    public final FirstScreen a;

    public a_2(FirstScreen firstScreen) {
        this.a = firstScreen;
    }

    @Override
    public final void onConsentGatheringComplete(FormError error) {
        a.ready = Boolean.TRUE;
        a.navigateIfReady();
    }
}
