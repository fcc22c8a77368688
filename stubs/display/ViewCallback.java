// Stand-in for the Mobile Ads SDK's ad size type, as the banner holder keeps it.
package display;

public interface ViewCallback {
}
