// Stand-in for the Mobile Ads SDK's initialization status listener.
package v4;

public final class q2_2 {
    public q2_2(r2_2 manager) {
    }
}
