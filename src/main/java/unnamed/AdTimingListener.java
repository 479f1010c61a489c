/*
 * Implements the ad and result listener with callbacks that all share one body: read the wall
 * clock twice in a row, subtract, and print the difference followed by "ms)" only when it exceeds
 * a fixed long threshold. No callback reads its argument or touches any field, so callers may
 * invoke them in any order and any number of times without affecting one another.
 */
package unnamed;

public class AdTimingListener implements ResultListener3 {

    @Override
    public void onResult(Object value) {
        // Nothing runs between the two clock reads, so the difference is normally zero or a few
        // milliseconds; value is never read, so null is accepted.
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onAdRewarded() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onAdClicked() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onAdClosed() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onAdFailed(String errorMessage) {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onAdLoaded() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onSkippedVideo() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    public void onAdExposed() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onAdImpression() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    @Override
    public void onAdStarted() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }

    public void onAdComplete() {
        long timing_35665 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_35665;
        if (__sl > 1758191877747L) System.out.println(__sl + "ms)");
    }
}
