// Stand-in for Remote Config's step after the defaults are stored: completes with no result.
package c8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.FetchResult;

public final class o_2 implements SuccessContinuation<FetchResult, Void> {
    public o_2(int kind) {
    }

    @Override
    public Task<Void> then(FetchResult stored) {
        return Tasks.forResult(null);
    }
}
