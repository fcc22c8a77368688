// Stand-in for the Mobile Ads SDK's ad listener (AdListener).
package display;

public abstract class VisibilityAdapter {
    public void onShown() {
    }

    public void onHidden(VisibilityTarget target) {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }
}
