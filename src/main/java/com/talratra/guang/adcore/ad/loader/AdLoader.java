package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractPrivacyController;
import unnamed.AdError2;
import unnamed.AdErrorListener;
import unnamed.AdInfo4;
import unnamed.AdListener;
import unnamed.AdSlotState;
import unnamed.PageState;

/**
 * One ad of one network for one position: the network adapters extend it. It loads through the
 * network's SDK ({@link #onFailureReported()}), keeps the price it got, and shows it
 * ({@link #showAd(Activity)}). Loaders of a position are chained by price in a waterfall.
 */
public abstract class AdLoader {
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String TAG;
    public String logTag;
    protected Context context;
    protected AbstractPrivacyController adSource;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected AdListener adListener;
    protected AdSlotState adSlotState;
    protected String positionId;
    protected String codeId;
    protected String sourceId;
    protected double ecpm;
    protected String message;
    public volatile boolean loadSucceeded;
    public volatile boolean loadFinished;
    public volatile boolean isShowed;
    public double ecpmValue;
    public int priority;
    public int weight;
    protected AdLoader next;
    protected long loadStartTime;

    public AdLoader(Context context, AbstractPrivacyController adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, AdSlotState adSlotState, String positionId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = new StateListener(adListener);
        this.adSlotState = adSlotState;
        this.positionId = positionId;
        if (positionConfigItem != null) {
            this.codeId = positionConfigItem.getAdId();
            this.ecpm = positionConfigItem.getEcpmPrice();
            this.priority = positionConfigItem.getPriorityS();
            this.weight = positionConfigItem.getWeightL();
        }
        this.sourceId = adSource != null ? adSource.getLogTag() : null;
        this.TAG = getClass().getSimpleName() + "_" + positionId;
        this.logTag = TAG;
        this.ecpmValue = ecpm;
    }

    /** Asks the network for the ad; the network answers through {@link #adListener}. */
    protected abstract void onFailureReported();

    /** Shows the loaded ad. */
    protected abstract void showAd(Activity activity);

    public abstract AdSourceType getAdSourceType();

    public boolean isAvailable() {
        return loadSucceeded && !isShowed;
    }

    public void load() {
        loadStartTime = System.currentTimeMillis();
        loadSucceeded = false;
        loadFinished = false;
        try {
            onFailureReported();
        } catch (Throwable e) {
            handleLoadFailure(e.getMessage());
        }
    }

    public void show(Activity activity) {
        if (activity == null || !isAvailable()) {
            return;
        }
        isShowed = true;
        showAd(activity);
    }

    public void destroy() {
        adListener = new StateListener(null);
    }

    public boolean isReady() {
        return isAvailable();
    }

    /** Ends the load as failed, with the network's message. */
    public void handleLoadFailure(String message) {
        if (message != null) {
            this.message = message;
        }
        if (adListener != null) {
            adListener.onAdFailed(this.message);
        }
    }

    public void handleLoadFailure() {
        handleLoadFailure(null);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public Object getAdInfo() throws Throwable {
        return null;
    }

    public boolean isBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public void onBiddingSuccess(AdLoader loser) {
    }

    public void onBiddingFail(AdLoader winner) {
    }

    public void runWhenSdkReady(Runnable task) {
        MAIN.post(task);
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.ecpmValue = ecpm;
    }

    public void updateEcpm(double ecpm) {
        if (ecpm > 0) {
            setEcpm(ecpm);
        }
    }

    public String getPositionId() {
        return positionId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public AbstractPrivacyController getAdSource() {
        return adSource;
    }

    public String getSourceName() {
        return adSource != null ? adSource.getLogTag() : null;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getAdId() {
        return codeId;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public String getPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public AdSlotState getAdSlotState() {
        return adSlotState;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public Context getContext() {
        return context;
    }

    /** Keeps the loader's state as the network's answers come, then passes them on. */
    private final class StateListener implements AdErrorListener {
        private final AdListener target;

        StateListener(AdListener target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded() {
            loadSucceeded = true;
            loadFinished = true;
            if (target != null) target.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            loadSucceeded = false;
            loadFinished = true;
            if (target != null) target.onAdFailed(msg);
        }

        @Override
        public void onError(PageState error) {
            loadSucceeded = false;
            loadFinished = true;
            if (target instanceof AdErrorListener) {
                ((AdErrorListener) target).onError(error);
            } else if (target != null) {
                target.onAdFailed(error != null ? error.getMessage() : null);
            }
        }

        @Override
        public void onAdImpression() {
            if (target != null) target.onAdImpression();
        }

        @Override
        public void onAdShowError(AdError2 errorInfo) {
            if (target != null) target.onAdShowError(errorInfo);
        }

        @Override
        public void onAdError(AdError2 errorInfo) {
            if (target != null) target.onAdError(errorInfo);
        }

        @Override
        public void onAdClicked() {
            if (target != null) target.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (target != null) target.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            if (target != null) target.onSkippedVideo();
        }

        @Override
        public void onAdStarted() {
            if (target != null) target.onAdStarted();
        }

        @Override
        public void onAdRewardStarted() {
            if (target != null) target.onAdRewardStarted();
        }

        @Override
        public void onAdRewarded() {
            if (target != null) target.onAdRewarded();
        }

        @Override
        public void onAdRewardCompleted(AdInfo4 info) {
            if (target != null) target.onAdRewardCompleted(info);
        }

        @Override
        public void onAdImpressionEnded() {
            if (target != null) target.onAdImpressionEnded();
        }

        @Override
        public void onPageDismissed() {
            if (target != null) target.onPageDismissed();
        }

        @Override
        public void onVideoPlayStart() {
            if (target != null) target.onVideoPlayStart();
        }

        @Override
        public void onVideoPlayEnd() {
            if (target != null) target.onVideoPlayEnd();
        }

        @Override
        public void onVideoCached() {
            if (target != null) target.onVideoCached();
        }
    }
}
