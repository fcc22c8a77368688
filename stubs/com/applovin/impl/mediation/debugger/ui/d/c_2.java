// Stand-in for the AppLovin mediation debugger's list item view.
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
