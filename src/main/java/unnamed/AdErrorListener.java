package unnamed;

/** An ad listener that also hears errors with their code, and the video's progress. */
public interface AdErrorListener extends AdListener {
    default void onError(PageState error) {
        onAdFailed(error != null ? error.getMessage() : null);
    }

    default void onVideoPlay(PageState state) {
    }

    default void onVideoPause() {
    }

    default void onVideoProgress(PageState state) {
    }

    default void onVideoComplete() {
    }

    default void onRewardVerify(AdInfo4 info) {
    }

    default void onVideoEnd() {
    }

    default void onAdPause() {
    }

    default void onAdResume() {
    }
}
