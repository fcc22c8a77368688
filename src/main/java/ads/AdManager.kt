package ads

import android.app.Activity
import callback.ActionCallback

object AdManager {
    // No interstitial SDK is present here, so there is no ad to show and the callback runs at once.
    fun showAd(activity: Activity, callback: ActionCallback) {
        callback.onComplete()
    }
}
