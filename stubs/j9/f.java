// Stand-in for Remote Config's config container as the defaults build it (the entries and fetch time are kept).
package j9;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

import config.FetchResult;

public class f extends FetchResult {
    /** The fetch time of the defaults. */
    public static final Date h = new Date(0L);

    public f(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization,
            long templateVersion, JSONArray rollouts) {
        super(configs, fetchTime);
    }
}
