// Stand-in for the Mobile Ads SDK's banner view type (AdView), as the banner holder keeps it.
package display;

import p4.e_2;

public interface ViewListener {
    void setAdListener(VisibilityAdapter listener);

    void setAdUnitId(String adUnitId);

    void setAdSize(ViewCallback adSize);

    /** Destroys the ad. */
    void a();

    /** Loads an ad. */
    void b(e_2 request);

    /** Pauses the ad. */
    void c();

    /** Resumes the ad. */
    void d();
}
