/*
 * Each callback goes first to a replaceable primary listener, then to every non-null entry of the
 * extra list in list order. Forwarding is posted through TaskExecutor2 instead of run inline. The
 * primary listener is read only when the posted task runs, so a setListener before then decides
 * who receives the callback. Callbacks declared on AdListener reach every target. onVideoPlay,
 * onVideoPause, onVideoProgress, onVideoComplete, onVideoEnd, onRewardVerify, onAdPause and
 * onAdResume reach only targets that implement AdErrorListener. onError gives plain listeners
 * onAdFailed with the error's message instead.
 */
package unnamed;

import java.util.List;

/**
 * 广告位回调分发：把广告的各项回调转给外部监听者及附加的监听者列表
 */
public class AdCallbackTask implements AdErrorListener {

    /**
     * Null stops primary delivery; the extra list is kept as given, so the caller's later edits to
     * it change who receives callbacks.
     */
    private AdListener listener;
    private final List<AdListener> listeners;

    public AdCallbackTask(AdListener listener, List<AdListener> listeners) {
        this.listener = listener;
        this.listeners = listeners;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** 经主线程队列分发：监听者是各页面自己的，在发起请求的调用返回之后才收到回调。 */
    private void dispatch(Callback callback) {
        TaskExecutor2.post(() -> dispatchNow(callback), true);
    }

    private void dispatchNow(Callback callback) {
        // Read once into a local so a concurrent setListener between the null check and the call
        // cannot hand it null.
        AdListener target = listener;
        if (target != null) {
            callback.call(target);
        }
        // A listener that is both primary and in the list receives each callback twice.
        if (listeners != null) {
            for (AdListener l : listeners) {
                if (l != null) {
                    callback.call(l);
                }
            }
        }
    }

    /** 广告曝光 */
    public void onExposure() {
        dispatch(AdListener::onAdImpression);
    }

    @Override
    public void onAdImpression() {
        // Both onAdImpression and onExposure dispatch onAdImpression to the targets.
        onExposure();
    }

    @Override
    public void onError(PageState error) {
        dispatch(l -> {
            if (l instanceof AdErrorListener) {
                ((AdErrorListener) l).onError(error);
            } else {
                // A null error gives a plain listener onAdFailed(null).
                l.onAdFailed(error != null ? error.getMessage() : null);
            }
        });
    }

    @Override
    public void onAdLoaded() {
        dispatch(AdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        dispatch(l -> l.onAdFailed(msg));
    }

    @Override
    public void onAdShowError(AdError2 errorInfo) {
        dispatch(l -> l.onAdShowError(errorInfo));
    }

    @Override
    public void onAdError(AdError2 errorInfo) {
        dispatch(l -> l.onAdError(errorInfo));
    }

    @Override
    public void onAdClicked() {
        dispatch(AdListener::onAdClicked);
    }

    @Override
    public void onAdClosed() {
        dispatch(AdListener::onAdClosed);
    }

    @Override
    public void onSkippedVideo() {
        dispatch(AdListener::onSkippedVideo);
    }

    @Override
    public void onAdStarted() {
        dispatch(AdListener::onAdStarted);
    }

    @Override
    public void onAdRewardStarted() {
        dispatch(AdListener::onAdRewardStarted);
    }

    @Override
    public void onAdRewarded() {
        dispatch(AdListener::onAdRewarded);
    }

    @Override
    public void onAdRewardCompleted(AdInfo4 info) {
        dispatch(l -> l.onAdRewardCompleted(info));
    }

    @Override
    public void onAdImpressionEnded() {
        dispatch(AdListener::onAdImpressionEnded);
    }

    @Override
    public void onPageDismissed() {
        dispatch(AdListener::onPageDismissed);
    }

    @Override
    public void onVideoPlayStart() {
        dispatch(AdListener::onVideoPlayStart);
    }

    @Override
    public void onVideoPlayEnd() {
        dispatch(AdListener::onVideoPlayEnd);
    }

    @Override
    public void onVideoCached() {
        dispatch(AdListener::onVideoCached);
    }

    @Override
    public void onVideoPlay(PageState state) {
        dispatchError(l -> l.onVideoPlay(state));
    }

    @Override
    public void onVideoPause() {
        dispatchError(AdErrorListener::onVideoPause);
    }

    @Override
    public void onVideoProgress(PageState state) {
        dispatchError(l -> l.onVideoProgress(state));
    }

    @Override
    public void onVideoComplete() {
        dispatchError(AdErrorListener::onVideoComplete);
    }

    @Override
    public void onRewardVerify(AdInfo4 info) {
        dispatchError(l -> l.onRewardVerify(info));
    }

    @Override
    public void onVideoEnd() {
        dispatchError(AdErrorListener::onVideoEnd);
    }

    @Override
    public void onAdPause() {
        dispatchError(AdErrorListener::onAdPause);
    }

    @Override
    public void onAdResume() {
        dispatchError(AdErrorListener::onAdResume);
    }

    /**
     * Targets that are only a plain AdListener are skipped silently.
     */
    private void dispatchError(ErrorCallback callback) {
        dispatch(l -> {
            if (l instanceof AdErrorListener) {
                callback.call((AdErrorListener) l);
            }
        });
    }

    /**
     * These private callback shapes let each public method pass a lambda or method reference to
     * one dispatch path.
     */
    private interface Callback {
        void call(AdListener listener);
    }

    private interface ErrorCallback {
        void call(AdErrorListener listener);
    }
}
