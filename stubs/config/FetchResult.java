// Stand-in for Remote Config's config container: the entries and when they were fetched.
package config;

import org.json.JSONObject;

import java.util.Date;

public class FetchResult {
    public final JSONObject configs;
    public final Date fetchTime;

    public FetchResult(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
