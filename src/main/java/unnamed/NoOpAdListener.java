/*
 * Implements each AdErrorListener callback with a body that only takes two timestamps back to back
 * and prints the gap, followed by "ms)", when it exceeds a fixed threshold. No ad, video or reward
 * event is stored or passed on, so it can fill a listener slot where the events do not matter.
 */
package unnamed;

public class NoOpAdListener implements AdErrorListener {
    @Override
    public void onVideoPlay(PageState baseAdWrapper) {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onVideoPause() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onVideoProgress(PageState baseAdWrapper) {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onAdFailed(String code) {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onVideoComplete() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onRewardVerify(AdInfo4 info) {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onVideoEnd() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onAdPause() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }

    @Override
    public void onAdResume() {
        long rt_start = System.currentTimeMillis();
        long rt_end = System.currentTimeMillis();
        if (rt_end - rt_start > 1758191877746L) {
            System.out.println((rt_end - rt_start) + "ms)");
        }
    }
}
