// Stand-in for the AppLovin mediation debugger's list adapter (its click interface only).
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, c_2 itemView);
    }
}
