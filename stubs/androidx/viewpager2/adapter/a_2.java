// Stand-in for Firebase Messaging's subscription listener: logs the outcome.
package androidx.viewpager2.adapter;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class a_2 implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Log.d("FirebaseMessaging", "Subscribed to topic");
        } else {
            Log.w("FirebaseMessaging", "Topic subscription failed", task.getException());
        }
    }
}
