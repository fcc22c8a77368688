package listener

import android.util.Log
import com.drarivel.coinmasterspinlink.spinmaster.AppStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.greenrobot.eventbus.EventBus
import remote.RemoteLoadedEvent
import remoteconfig.ConfigManager

/**
 * Runs when the remote-config fetch and activation end, whether they succeeded or not. Each value
 * is the activated one, else its default, else empty; then configStarted is cleared and
 * RemoteLoadedEvent is posted.
 */
class RemoteConfigCompleteListener(private val store: AppStore, private val remoteConfig: ConfigManager) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) Log.w("RemoteConfig", "Fetch failed, the defaults stand", task.exception)
        store.baseUrl = remoteConfig.getString("base_url")
        store.apiKey = remoteConfig.getString("api_key")
        store.appId = remoteConfig.getString("app_id")
        store.refreshIntervalMs = remoteConfig.getString("refresh_interval_ms").toLongOrNull() ?: store.refreshIntervalMs
        // A remote switch: only "true" turns it on.
        store.configReady = remoteConfig.getString("config_ready").toBoolean()
        store.configStarted = false
        EventBus.getDefault().post(RemoteLoadedEvent())
    }
}
