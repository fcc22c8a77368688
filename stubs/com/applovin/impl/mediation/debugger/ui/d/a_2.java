// Stand-in for the AppLovin mediation debugger's list item.
package com.applovin.impl.mediation.debugger.ui.d;

public class a_2 {
}
