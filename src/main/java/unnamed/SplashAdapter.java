/*
 * Wraps the ad SDK's SplashAd for a bidding loader. onFailureReported builds request parameters
 * sized to the screen in dp, creates the SplashAd with a listener, sets this source's app id and
 * starts the load. The listener relays SDK events to the shared adListener (loaded after caching,
 * impression, click, close, skip) and logs each under logTag. On failure it calls
 * handleLoadFailure and then markFailed. The splashAd field is shared by loading, showAd,
 * getAdObject, getAdInfoObject and destroy, so showing or reading ad info expects a load to have
 * been started. The static tag and listener getters return logTag or adListener unchanged, and the
 * two static failure helpers forward to markFailed and handleLoadFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdapter extends AbstractBiddingAdLoader {

    /**
     * Null until the first onFailureReported call, and replaced by a new instance on every later
     * call; showAd and getAdInfoObject use it without a null check.
     */
    private SplashAd splashAd;

    /**
     * Every argument goes straight to the base loader; this class adds no setup of its own.
     */
    public SplashAdapter(Context applicationContext, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, AdSlotState slotState, String adPlacementId) {
        super(applicationContext, privacyController, positionConfig, adListener, slotState, adPlacementId);
    }

    @Override
    public Object getAdObject(){
        long start = System.currentTimeMillis();
        SplashAd ad = this.splashAd;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873363L){System.out.println(elapsed+"");}
        return ad;
    }

    @Override
    public void destroy(){
        long start = System.currentTimeMillis();
        super.destroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873363L){System.out.println(elapsed+"");}
    }

    @Override
    public void onFailureReported() {
        long start = System.currentTimeMillis();

        // Width and height come from the current configuration in dp, not pixels; for example a
        // 1080 by 2340 px screen at density 3 gives width 360 and height 780. The three extras are
        // added as key and value pairs on top of the base parameters.
        RequestParameters params = this.buildRequestParameters()
                .setHeight(this.context.getResources().getConfiguration().screenHeightDp)
                .setWidth(this.context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode("")).build();

        // The SDK gets the application context rather than an Activity, and the anonymous listener
        // reaches adapter state only through the static getters below.
        this.splashAd = new SplashAd(this.context.getApplicationContext(), this.codeId, params, new SplashInteractionListener() {
            @Override
            public void onAdClick() {

                // 广告点击回调
                long start = System.currentTimeMillis();
                AppLogger.info(getClickTag(SplashAdapter.this), StringDecoder.decode(""));

                // 回调点击事件给广告源
                if (getClickListener(SplashAdapter.this) != null){
                    getClickCallback(SplashAdapter.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873362L){System.out.println(elapsed+"");}
            }

            @Override
            public void onLpClosed() {
                // 落地页关闭回调
                long start = System.currentTimeMillis();
                // Closing the landing page is only logged; nothing is passed to the listener.
                AppLogger.info(getLpCloseTag(SplashAdapter.this), StringDecoder.decode(""));

                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873361L){System.out.println(elapsed+"");}
            }

            @Override
            public void onAdDismissed() {
                // 闪屏关闭回调

                long start = System.currentTimeMillis();
                AppLogger.info(getDismissTag(SplashAdapter.this), StringDecoder.decode(""));


                // 回调广告关闭给广告源
                if (getCloseListener(SplashAdapter.this) != null){
                    getCloseCallback(SplashAdapter.this).onAdClosed();
                }


                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873361L){System.out.println(elapsed+"");}
            }

            @Override
            public void onAdFailed(String errorMsg) {
                // 广告失败时回调

                long start = System.currentTimeMillis();
                // The SDK error text is appended to a fixed prefix so the log keeps the SDK's
                // reason. The base loader is then told of the failure with that message before the
                // adapter is marked failed, in that order.
                AppLogger.error(getFailTag(SplashAdapter.this), StringDecoder.decode("") + errorMsg);


                // 通知基类加载失败
                SplashAdapter.handleFailure(SplashAdapter.this, errorMsg);
                // 继续请求下一个广告
                SplashAdapter.requestNextAd(SplashAdapter.this);


                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873361L){System.out.println(elapsed+"");}
            }

            @Override
            public void onAdPresent() {
                // 广告展现成功时回调

                long start = System.currentTimeMillis();
                // onAdPresent, not onAdExposed, is what sends onAdImpression to the listener.
                AppLogger.info(getPresentTag(SplashAdapter.this), StringDecoder.decode(""));


                // 回调广告展现给广告源
                if (getShowListener(SplashAdapter.this) != null){
                    getShowCallback(SplashAdapter.this).onAdImpression();
                }

                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873361L){System.out.println(elapsed+"");}
            }

            @Override
            public void onAdSkip() {
                // 广告跳过按钮点击时回调

                long start = System.currentTimeMillis();
                AppLogger.info(getSkipTag(SplashAdapter.this), StringDecoder.decode(""));


                // 回调视频广告跳过给广告源
                if (getSkipListener(SplashAdapter.this) != null){
                    getSkipCallback(SplashAdapter.this).onSkippedVideo();
                }


                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873362L){System.out.println(elapsed+"");}
            }

            @Override
            public void onAdExposed() {
                // 广告曝光回调

                long start = System.currentTimeMillis();
                // Exposure is only logged here; the impression callback is sent from onAdPresent
                // instead.
                AppLogger.info(getExposeTag(SplashAdapter.this), StringDecoder.decode(""));

                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873362L){System.out.println(elapsed+"");}
            }

            @Override
            public void onADLoaded() {
                // 广告加载成功时回调

                long start = System.currentTimeMillis();

                // Nothing is reported on load: the load callback waits for onAdCacheSuccess, so
                // the listener hears of a ready ad only once its material is cached.
                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873361L){System.out.println(elapsed+"");}
            }

            @Override
            public void onAdCacheSuccess() {
                // 广告缓存成功回调

                long start = System.currentTimeMillis();
                // The bid price from getPECPM and getECPMLevel is applied before onAdLoaded is
                // sent, so the price is set by the time the listener is told.
                AppLogger.info(getCacheTag(SplashAdapter.this), StringDecoder.decode(""));

                // 上报广告的ecpm
                applyBidPrice(SplashAdapter.getSplashAd(SplashAdapter.this).getPECPM(), SplashAdapter.getSplashAd(SplashAdapter.this).getECPMLevel());
                // With no listener the load callback is skipped, but the price has already been
                // applied.
                if (getLoadListener(SplashAdapter.this) != null){
                    getLoadCallback(SplashAdapter.this).onAdLoaded();
                }


                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873361L){System.out.println(elapsed+"");}
            }

            @Override
            public void onAdCacheFailed() {

                // 广告缓存失败回调

                long start = System.currentTimeMillis();

                // A cache failure reports nothing to the listener or the base loader here.
                long elapsed = System.currentTimeMillis()-start;
                if (elapsed>1758191873361L){System.out.println(elapsed+"");}
            }
        });

        // The app id is looked up by this source's name in the global config and set before load,
        // the last step.
        this.splashAd.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));

        // Results of the load reach the adapter only through the listener callbacks above.
        this.splashAd.load();

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873363L){System.out.println(elapsed+"");}
    }

    @Override
    public boolean isReady(){
        long start = System.currentTimeMillis();
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873363L){System.out.println(elapsed+"");}
        return ready;
    }

    @Override
    public void showAd(Activity activity){

        long start = System.currentTimeMillis();

        // 没有可用的广告容器时上报失败
        if (this.adSlotState.getContainer() == null) {
            String message = StringDecoder.decode("");
            AppLogger.error(this.logTag, message);
            // The same message that was logged goes to reportFailure with positionLoader, and the
            // early return skips show entirely.
            this.reportFailure(positionLoader, message);
            long elapsed = System.currentTimeMillis()-start;
            if (elapsed>1758191873363L){System.out.println(elapsed+"");}
            return;
        }
        // 在广告位的容器上展示广告
        this.splashAd.show(this.adSlotState.getContainer());

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873363L){System.out.println(elapsed+"");}
    }

    @Override
    public AdSourceType getAdSourceType(){
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873363L){System.out.println(elapsed+"");}
        return type;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long start = System.currentTimeMillis();

        // 通过反射读取SDK内部的广告对象
        Object instance = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();

        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873363L){System.out.println(elapsed+"");}
        return instance;
    }

    /**
     * Only calls markFailed on the adapter; onAdFailed calls it right after handleFailure.
     */
    public static void requestNextAd(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        adapter.markFailed();
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
    }

    /**
     * Forwards the SDK's error message to handleLoadFailure; being static, the anonymous listener
     * calls it with SplashAdapter.this.
     */
    public static void handleFailure(SplashAdapter adapter, String message){
        long start = System.currentTimeMillis();
        adapter.handleLoadFailure(message);
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
    }

    /**
     * Each tag getter returns the same logTag field; they differ only in which callback calls
     * them.
     */
    public static String getSkipTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return tag;
    }

    public static String getPresentTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return tag;
    }

    public static String getFailTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return tag;
    }

    public static String getExposeTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return tag;
    }

    public static String getDismissTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return tag;
    }

    public static String getClickTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return tag;
    }

    public static String getCacheTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return tag;
    }

    public static String getLpCloseTag(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return tag;
    }

    /**
     * Every AdListener getter returns the same adListener field, so a check and call pair such as
     * getCloseListener then getCloseCallback reads that one field twice.
     */
    public static AdListener getCloseCallback(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getCloseListener(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getClickCallback(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getClickListener(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getLoadCallback(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getLoadListener(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getShowCallback(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getShowListener(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getSkipCallback(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return listener;
    }

    public static AdListener getSkipListener(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873365L){System.out.println(elapsed+"");}
        return listener;
    }

    /**
     * Used by onAdCacheSuccess to read the price; returns whichever SplashAd the latest
     * onFailureReported created.
     */
    public static SplashAd getSplashAd(SplashAdapter adapter){
        long start = System.currentTimeMillis();
        SplashAd ad = adapter.splashAd;
        long elapsed = System.currentTimeMillis()-start;
        if (elapsed>1758191873364L){System.out.println(elapsed+"");}
        return ad;
    }
}
