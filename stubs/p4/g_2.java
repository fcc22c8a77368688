// Stand-in for the Mobile Ads SDK's AdView. No ad server is here, so every load ends in "no fill".
package p4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import display.ViewCallback;
import display.ViewListener;
import display.VisibilityAdapter;
import display.VisibilityTarget;

public final class g_2 extends View implements ViewListener {
    public VisibilityAdapter listener;
    public String adUnitId;
    public ViewCallback adSize;
    /** "paused", "resumed" or "destroyed" after the last such call. */
    public String state;

    public g_2(Context context) {
        super(context);
    }

    @Override
    public void setAdListener(VisibilityAdapter listener) {
        this.listener = listener;
    }

    @Override
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public void setAdSize(ViewCallback adSize) {
        this.adSize = adSize;
    }

    @Override
    public void a() {
        state = "destroyed";
    }

    /** Answers on the main looper, as the SDK does, so the answer comes after the caller's lifecycle step. */
    @Override
    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onHidden(new VisibilityTarget("No fill.")));
    }

    @Override
    public void c() {
        state = "paused";
    }

    @Override
    public void d() {
        state = "resumed";
    }
}
