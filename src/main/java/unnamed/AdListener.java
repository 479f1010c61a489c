package unnamed;

/**
 * The callbacks of one ad, from the network adapter up to the screen that asked for it.
 * Every callback is optional.
 */
public interface AdListener {
    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    default void onAdImpression() {
    }

    default void onAdShowError(AdError2 errorInfo) {
    }

    default void onAdError(AdError2 errorInfo) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onSkippedVideo() {
    }

    default void onAdStarted() {
    }

    default void onAdRewardStarted() {
    }

    default void onAdRewarded() {
    }

    default void onAdRewardCompleted(AdInfo4 info) {
    }

    default void onAdImpressionEnded() {
    }

    default void onPageDismissed() {
    }

    default void onVideoPlayStart() {
    }

    default void onVideoPlayEnd() {
    }

    default void onVideoCached() {
    }
}
