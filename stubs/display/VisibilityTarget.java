// Stand-in for the Mobile Ads SDK's ad load error (LoadAdError).
package display;

public final class VisibilityTarget {
    public final String message;

    public VisibilityTarget(String message) {
        this.message = message;
    }
}
