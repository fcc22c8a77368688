// Stand-in for the AppLovin mediation debugger's waterfall keywords screen.
package com.applovin.mediation;

import android.app.Activity;

public class MaxDebuggerWaterfallKeywordsActivity extends Activity {
}
