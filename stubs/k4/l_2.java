// Stand-in for Remote Config's fetch: GETs the entries (a JSON object) unless the cached fetch is newer than the interval.
package k4;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.b_2;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Map;
import java.util.Scanner;

import config.FetchResult;

public final class l_2 implements Continuation<FetchResult, Task<FetchResult>> {
    private final b_2 handler;
    private final long minimumFetchInterval;
    private final Map<String, String> headers;

    public l_2(b_2 handler, long minimumFetchInterval, Map<String, String> headers) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
        this.headers = headers;
    }

    @Override
    public Task<FetchResult> then(Task<FetchResult> cached) throws Exception {
        FetchResult last = cached.getResult();
        if (last != null && last.fetchTime.getTime() + minimumFetchInterval * 1000 > System.currentTimeMillis()) {
            return cached;
        }
        // Sends a plain GET to handler.url and keeps the whole body as the entries, unlike Remote
        // Config, which POSTs to its own backend and reads an entries field from the reply.
        HttpURLConnection connection = (HttpURLConnection) new URL(handler.url).openConnection();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (InputStream in = connection.getInputStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            return handler.e.d(new FetchResult(new JSONObject(body), new Date()));
        } finally {
            connection.disconnect();
        }
    }
}
