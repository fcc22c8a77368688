// Stand-in for Remote Config's step after the activated config is stored: true when it was stored.
package callbacks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import config.FetchResult;
import remoteconfig.ConfigManager;

public final class ContinuationCallback implements Continuation<FetchResult, Boolean> {
    public ContinuationCallback(ConfigManager config) {
    }

    @Override
    public Boolean then(Task<FetchResult> stored) {
        return stored.isSuccessful();
    }
}
