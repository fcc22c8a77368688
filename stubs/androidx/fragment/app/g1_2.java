// Stand-in for Remote Config's step after a fetch: completes with no result.
package androidx.fragment.app;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.FetchResult;

public final class g1_2 implements SuccessContinuation<FetchResult, Void> {
    @Override
    public Task<Void> then(FetchResult fetched) {
        return Tasks.forResult(null);
    }
}
