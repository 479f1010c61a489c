/*
 * Loads one feed-style express ad through the native manager SDK and reports its lifecycle to the
 * slot's AdListener. onFailureReported starts the load, and onNativeLoad keeps the first returned
 * response in expressResponse and applies its bid price. It then attaches click, exposure, render,
 * dislike and close listeners and calls render(), so onAdLoaded is reported only after rendering
 * succeeds. Every load or render failure calls handleLoadFailure and then markFailed. showAd later
 * adds the rendered view to the slot container.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class BaiduExpressFeedAd extends AbstractBiddingAdLoader {

    /**
     * Compared with the response's style type in showAd to pick a width of three quarters of the
     * screen instead of the full container width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Stays null until onNativeLoad receives a non-empty list, so getAdObject returns null and
     * showAd reports an error before that.
     */
    private ExpressResponse expressResponse;
    private final BaiduNativeManager nativeManager;
    /**
     * Ensures onAdClosed reaches the listener at most once, even when both the dislike callback
     * and the close callback fire for the same ad.
     */
    private boolean closed = false;


    public BaiduExpressFeedAd(Context context,
                              AbstractPrivacyController abstractPrivacyController,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener adListener,
                              AdSlotState adSlotState,
                              String chainId) {
        super(context, abstractPrivacyController, positionConfigItem, adListener,
                adSlotState, chainId);
        // codeId is the inherited field read right after super(), so the superclass constructor
        // must have set it before the manager is built.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public Object getAdObject() {
        return expressResponse;
    }

    @Override
    public void onFailureReported() {
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is looked up by this loader's source name and must be set on the manager
        // before loadExpressAd sends the request.
        nativeManager.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            @Override
            public void onLpClosed() {
                // 短视频落地页关闭时的回调
                AppLogger.info(logTag, StringDecoder.decode(""));

            }

            @Override
            public void onNativeFail(int reason, String message,
                                     ExpressResponse expressAd) {
                String errorReason = reason + StringDecoder.decode("") + message;
                AppLogger.error(logTag,
                        StringDecoder.decode("") + errorReason);
                // Every failure path reports the reason first and then marks the loader failed, in
                // that order.
                handleLoadFailure(errorReason);
                markFailed();
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                // A null or empty result counts as a failed load, and the early return keeps
                // expressResponse unset.
                if (list == null || list.size() == 0) {
                    handleLoadFailure(StringDecoder.decode(""));
                    markFailed();
                    return;
                }
                // Only the first response is used and any others in the list are ignored.
                expressResponse = list.get(0);
                // The bid price is applied as soon as the response arrives, before rendering, so
                // bidding sees the price even if rendering later fails.
                applyBidPrice(expressResponse.getPECPM(), expressResponse.getECPMLevel());

                // The listeners are attached before render() is called below, so the render
                // success or failure callbacks have a receiver.
                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    @Override
                    public void onAdClick() {
                        //信息流广告点击回调
                        AppLogger.error(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdExposed() {
                        //信息流广告曝光回调
                        AppLogger.error(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdRenderFail(View view, String reason, int errorCode) {
                        String errorReason = errorCode + StringDecoder.decode("") + reason;
                        //广告渲染失败回调
                        AppLogger.error(logTag,
                                StringDecoder.decode("") + errorReason);
                        handleLoadFailure(errorReason);
                        markFailed();
                    }

                    @Override
                    public void onAdRenderSuccess(View view, float width, float height) {
                        // 信息流广告渲染成功回调，会返回view
                        AppLogger.error(logTag, StringDecoder.decode("")
                                + width + StringDecoder.decode("") + height);
                        // The slot is told the ad loaded only here, after rendering succeeds, and
                        // not when onNativeLoad receives the response.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        //广告联盟点击回调
                        AppLogger.error(logTag, StringDecoder.decode(""));
                    }
                });

                expressResponse.setAdDislikeListener(
                        new ExpressResponse.ExpressDislikeListener() {

                            @Override
                            public void onDislikeItemClick(String s) {
                                //广告被关闭时的回调，dislike相关
                                AppLogger.info(logTag,
                                        StringDecoder.decode("") + s);
                                // Sets closed so that a later onAdClose for the same ad does not
                                // report the close a second time.
                                if (adListener != null && !closed) {
                                    adListener.onAdClosed();
                                    closed = true;
                                }
                            }

                            @Override
                            public void onDislikeWindowShow() {
                                //广告dislike弹窗展示时的回调
                                AppLogger.info(logTag,
                                        StringDecoder.decode(""));
                            }

                            @Override
                            public void onDislikeWindowClose() {
                                //广告dislike弹窗关闭时的回调
                                AppLogger.info(logTag,
                                        StringDecoder.decode(""));
                            }
                        });
                expressResponse.setAdCloseListener(new ExpressResponse.ExpressCloseListener() {
                    @Override
                    public void onAdClose(ExpressResponse expressResponse) {
                        AppLogger.info(logTag,
                                StringDecoder.decode(""));
                        if (adListener != null && !closed) {
                            adListener.onAdClosed();
                            closed = true;
                        }
                    }
                });
                // Rendering finishes through onAdRenderSuccess or onAdRenderFail, which report
                // either loaded or failed.
                expressResponse.render();
            }

            @Override
            public void onNoAd(int reason, String message,
                               ExpressResponse expressAd) {
                String errorReason = reason + StringDecoder.decode("") + message;
                AppLogger.error(logTag, StringDecoder.decode("") + errorReason);
                handleLoadFailure(errorReason);
                markFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                AppLogger.info(logTag,
                        StringDecoder.decode(""));

            }

            @Override
            public void onVideoDownloadSuccess() {
                AppLogger.info(logTag,
                        StringDecoder.decode(""));

            }
        });
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs a loaded response that the SDK still reports as available; otherwise error
        // -100 is sent and nothing is added.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {

            notifyError(-100,
                    StringDecoder.decode(""));

            return;
        }
        View eView = expressResponse.getExpressAdView();
        // The same error code is used when there is no container or the rendered view is missing.
        if (adSlotState.getContainer() == null || eView == null) {
            notifyError(-100,
                    StringDecoder.decode(""));
            return;
        }
        ViewGroup.LayoutParams layoutParams;
        // Integer arithmetic runs left to right, so on a 1080-pixel-wide screen 1080 * 3 = 3240
        // and 3240 / 4 gives a width of 810.
        if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
            //该样式使用屏幕宽度的3/4，高度自适应
            layoutParams = new ViewGroup.LayoutParams((int) (ScreenUtils.getScreenWidth() * 3 / 4), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            //其他样式宽度铺满，高度自适应
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The response is bound to the showing Activity before its view is attached to the
        // container.
        expressResponse.bindInteractionActivity(activity);
        adSlotState.getContainer().addView(eView, layoutParams);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // Reads a private field of the response by name through reflection, and any lookup failure
        // is thrown to the caller.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
    }


}
