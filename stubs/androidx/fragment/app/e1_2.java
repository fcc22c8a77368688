// Stand-in for Firebase Messaging's topic subscription: records the topic and completes.
package androidx.fragment.app;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public final class e1_2 implements SuccessContinuation<String, Void> {
    private final String topic;

    public e1_2(String topic) {
        this.topic = topic;
    }

    @Override
    public Task<Void> then(String token) {
        // Only records the topic; Firebase subscribes through its server.
        FirebaseMessaging.topics.add(topic);
        return Tasks.forResult(null);
    }
}
