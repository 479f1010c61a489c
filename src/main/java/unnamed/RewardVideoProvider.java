/*
 * Loads, holds and shows one reward video ad for a single ad position through the TTAdNative and
 * TTRewardVideoAd types, and relays that ad's events to the one adListener inherited from
 * BaseBidAd. A load is started by onFailureReported. On success its callback stores the ad and
 * builds an interaction listener, and both are kept in fields. showAd later attaches that
 * listener, registers this instance's session key with AdManager2 and plays the ad, so showAd does
 * nothing until a load has succeeded. The static accessors near the end read or write fields of a
 * given instance, and the anonymous callbacks reach all state through them. State shared across
 * callbacks is the stored ad, the shown flag and a one-shot reward flag.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

// 激励视频广告源（头条广告源）
public class RewardVideoProvider extends BaseBidAd {

    /**
     * Key under which showAd registers a record with AdManager2; onAdShow and onVideoError pop it
     * again under the same key. It is built once in the constructor and never changes.
     */
    private String sessionKey;

    /**
     * Null until onRewardVideoAdLoad stores the loaded ad. showAd, getAdInfoJson and the expiry
     * check in onVideoError all read it.
     */
    private TTRewardVideoAd rewardVideoAd;

    /**
     * Tag list passed with sessionKey to AdManager2.putRecord in showAd. It holds one entry, added
     * in the constructor.
     */
    private ArrayList<String> tags;

    /**
     * Becomes true in onAdShow. onVideoError reads it to decide whether a playback error is also
     * reported to the listener, which happens only before an impression. Nothing in this class
     * sets it back to false.
     */
    private boolean shown = false;

    // 确保奖励只发送一次的标记
    private final AtomicBoolean rewardSent = new AtomicBoolean(false);

    /**
     * Interaction listener created when a load succeeds. It is attached to the ad right away and
     * again in showAd, so a show uses this instance's callbacks.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;

    /**
     * Passes every argument to BaseBidAd, then builds the session key and the tag list used when
     * the ad is shown.
     */
    public RewardVideoProvider(Context context,
                               AbstractPrivacyController abstractPrivacyController,
                               PositionConfigBean.PositionConfigItem ids,
                               AdListener adListener,
                               AdSlotState adState,
                               String biddingToken) {
        super(context, abstractPrivacyController, ids, adListener, adState, biddingToken);

        // 初始化 sessionKey
        String adsdkPackage = StringDecoder.decode("");
        // The key joins the decoded prefix, the position type and this object's identity hash with
        // no separator. For a position type of 3 and a hash of 4567, the key ends in "34567".
        // Adding hashCode gives two providers for the same position different keys.
        this.sessionKey = adsdkPackage + ids.getAdPositionType() + hashCode();

        // 初始化 tags
        this.tags = new ArrayList<>();
        // One tag is added here and the list is never changed again; showAd hands the same list to
        // AdManager2 on every show.
        this.tags.add(StringDecoder.decode(""));
    }

    /**
     * 获取头条竞价 token
     */
    @Override
    public String getBidPayload() {
        long id = System.currentTimeMillis();
        // The bidding token comes from the SDK ad manager, using the same slot that buildAdSlot
        // also supplies to the load. The caller receives it unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long id1 = System.currentTimeMillis() - id;
        // Each method measures its own run time in milliseconds. The time is printed only when it
        // exceeds this constant, so the check never changes a return value or the control flow.
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return biddingToken;
    }

    /**
     * 加载激励视频广告
     */
    @Override
    public void onFailureReported() {
        long id = System.currentTimeMillis();
        // Starts an asynchronous load. The result arrives later on one of the listener methods
        // below, and this method returns before that happens.
        createTtAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            /**
             * 广告加载失败
             */
            @Override
            public void onError(int code, String message) {
                long id = System.currentTimeMillis();
                // The failure log joins the class name, ad name, source id, SDK error code and
                // message. It runs before the instance is released, so the fields it reads are
                // still set.
                AppLogger.error( RewardVideoProvider.getAdCodeForArrive(RewardVideoProvider.this), RewardVideoProvider.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoProvider.getAdNameForShow(RewardVideoProvider.this) + StringDecoder.decode("") + RewardVideoProvider.getAdSourceForError(RewardVideoProvider.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // Releases this provider when the load fails. The listener is not told directly
                // here; the failure is only recorded through the message set next.
                RewardVideoProvider.callDismiss(RewardVideoProvider.this);
                // Records the SDK code and message joined into one string as this instance's
                // message, for example code 40001 and "no fill" become "40001", the separator,
                // then "no fill".
                RewardVideoProvider.callReportError(RewardVideoProvider.this, code + StringDecoder.decode("") + message);
                long id1 = System.currentTimeMillis() - id;
                if (id1 > 1758191878292L) {
                    System.out.println(id1 + "");
                }
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                long id = System.currentTimeMillis();
                AppLogger.info( RewardVideoProvider.getAdCode(RewardVideoProvider.this), RewardVideoProvider.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoProvider.getAdName(RewardVideoProvider.this) + StringDecoder.decode("") + RewardVideoProvider.getAdSourceForLoad(RewardVideoProvider.this));
                // 保存加载到的广告
                RewardVideoProvider.setRewardVideoAd(RewardVideoProvider.this, rewardVideoAd);
                // The ad must be stored first: this line and the next fetch it through
                // getRewardVideoAd, which would return null and throw otherwise. The ad's media
                // extra info is passed to applyExtras.
                RewardVideoProvider.this.applyExtras(RewardVideoProvider.getRewardVideoAd(RewardVideoProvider.this).getMediaExtraInfo());
                // 设置下载监听
                RewardVideoProvider.getRewardVideoAd(RewardVideoProvider.this).setDownloadListener(new AppDownloadTracker(RewardVideoProvider.this));

                // 初始化 rewardListener
                RewardVideoProvider.setRewardListener(RewardVideoProvider.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    /**
                     * 广告关闭
                     */
                    @Override
                    public void onAdClose() {
                        // Runs when the player is closed. The three listener calls below happen in
                        // a fixed order: page dismissed, session info stamped on statistics, then
                        // ad closed.
                        long id = System.currentTimeMillis();
                        AppLogger.info( RewardVideoProvider.getAdCodeForClose(RewardVideoProvider.this), RewardVideoProvider.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        // The null check is on adListener; all three accessors used inside return
                        // that same field, so a null listener skips the whole close path.
                        if (RewardVideoProvider.getCloseListener(RewardVideoProvider.this) != null) {
                            RewardVideoProvider.getDismissCallback(RewardVideoProvider.this).onPageDismissed();
                            // Session info from SdkFacade is written to statistics before
                            // onAdClosed, so anything the listener does on close already sees it.
                            RewardVideoProvider.getCloseStats(RewardVideoProvider.this).setSessionInfo(SdkFacade.getSessionInfo());
                            RewardVideoProvider.getAdCallback(RewardVideoProvider.this).onAdClosed();
                        }
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }

                    /**
                     * 广告显示
                     */
                    @Override
                    public void onAdShow() {
                        long id = System.currentTimeMillis();
                        AppLogger.info( RewardVideoProvider.getAdCodeForShow(RewardVideoProvider.this), StringDecoder.decode("") + RewardVideoProvider.getAdTitle(RewardVideoProvider.this) + StringDecoder.decode("") + RewardVideoProvider.getAdSource(RewardVideoProvider.this));
                        // popRecord removes the record that showAd stored under sessionKey. Its
                        // result tells statistics whether a record existed, so a show that did not
                        // go through showAd is marked as having none.
                        boolean trackSession = AdManager2.getInstance().popRecord(RewardVideoProvider.getSessionKey(RewardVideoProvider.this));
                        RewardVideoProvider.getStatsTracker(RewardVideoProvider.this).setHadRecord(trackSession);
                        // A flag from AdManager2, comparing a decoded value with the legacy id
                        // from statistics, decides whether statistics is enabled for this show.
                        boolean updateCache = AdManager2.getInstance().matches(StringDecoder.decode(""),
                            RewardVideoProvider.getRewardStats(RewardVideoProvider.this).getLegacyId());
                        RewardVideoProvider.getShowStats(RewardVideoProvider.this).setEnabled(updateCache);
                        // Marking the ad as shown here changes how a later onVideoError behaves:
                        // after this point playback errors no longer reach the listener's error
                        // path.
                        RewardVideoProvider.setShown(RewardVideoProvider.this,true);
                        if (RewardVideoProvider.getShowCallback(RewardVideoProvider.this) != null) {
                            // Guarded by a null check on adListener; getShowCallback and
                            // getCloseCallback both return that field.
                            RewardVideoProvider.getCloseCallback(RewardVideoProvider.this).onAdImpression();
                        }
                        // The event is tracked with the slot's request id, or with an empty string
                        // when adSlotState is null. getAppContext casts the stored context to
                        // Application, so the context given to the constructor must be one.
                        AdSdkHelper.getInstance(RewardVideoProvider.getAppContext(RewardVideoProvider.this)).trackEvent(RewardVideoProvider.getAdStatus(RewardVideoProvider.this) != null ? RewardVideoProvider.getStatusListener(RewardVideoProvider.this).getRequestId() : "");
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }

                    /**
                     * 广告点击
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        long id = System.currentTimeMillis();
                        AppLogger.info( RewardVideoProvider.getAdCodeForVideoBar(RewardVideoProvider.this), StringDecoder.decode(""));
                        // A click stamps session info on statistics before onAdClicked, the same
                        // order as on close, and is skipped entirely when there is no listener.
                        if (RewardVideoProvider.getClickCallback(RewardVideoProvider.this) != null) {
                            RewardVideoProvider.getClickStats(RewardVideoProvider.this).setSessionInfo(SdkFacade.getSessionInfo());
                            RewardVideoProvider.getClickListener(RewardVideoProvider.this).onAdClicked();
                        }
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }

                    /**
                     * 广告播放完成
                     */
                    @Override
                    public void onVideoComplete() {
                        long id = System.currentTimeMillis();
                        AppLogger.info( RewardVideoProvider.getAdCodeForComplete(RewardVideoProvider.this), RewardVideoProvider.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        // The listener hears about the end of playback first; the AdSdkHelper
                        // flush after it runs even when there is no listener.
                        if (RewardVideoProvider.getCompleteListener(RewardVideoProvider.this) != null) {
                            RewardVideoProvider.getVideoCompleteCallback(RewardVideoProvider.this).onVideoPlayEnd();
                        }
                        AdSdkHelper.getInstance(RewardVideoProvider.getApplication(RewardVideoProvider.this)).flush();
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }

                    /**
                     * 广告播放异常
                     */
                    @Override
                    public void onVideoError() {
                        long id = System.currentTimeMillis();
                        // The session record is removed here as well, and its result is ignored.
                        // This keeps a record put by showAd from staying behind when playback
                        // fails before onAdShow pops it.
                        AdManager2.getInstance().popRecord(RewardVideoProvider.getSessionKey(RewardVideoProvider.this));
                        AppLogger.info( RewardVideoProvider.getAdCodeForVideoError(RewardVideoProvider.this), RewardVideoProvider.this.getClass().getSimpleName() + StringDecoder.decode("") + RewardVideoProvider.getAdNameForVideoError(RewardVideoProvider.this) + StringDecoder.decode("") + RewardVideoProvider.getAdSourceForVideoError(RewardVideoProvider.this));
                        AdSdkHelper.getInstance(RewardVideoProvider.getAppCtx(RewardVideoProvider.this)).flush();
                        // z is true only when an ad is held and the current time is past its
                        // expiration timestamp. For an expiry of 1000 and a current time of 1500,
                        // z is true and an extra decoded suffix is added to the message.
                        boolean z = RewardVideoProvider.getRewardVideoAd(RewardVideoProvider.this) != null && System.currentTimeMillis() > RewardVideoProvider.getRewardVideoAd(RewardVideoProvider.this).getExpirationTimestamp();
                        RewardVideoProvider rewardVideoProvider = RewardVideoProvider.this;
                        // The message is always set, with the suffix only for an expired ad. The
                        // listener is told only in the branch below.
                        RewardVideoProvider.callSetError(rewardVideoProvider, StringDecoder.decode("") + (z ? StringDecoder.decode("") : ""));
                        // An error before any impression is reported to the listener with code
                        // -500 through notifyError. After onAdShow has set shown, only the message
                        // above records it.
                        if (!RewardVideoProvider.isShown(RewardVideoProvider.this)) {
                            RewardVideoProvider.callNotifyError(RewardVideoProvider.this, -500, StringDecoder.decode(""));
                        }
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }

                    /**
                     * 广告跳过
                     */
                    @Override
                    public void onSkippedVideo() {
                        long id = System.currentTimeMillis();
                        // A skip is forwarded to the listener unchanged; no flag or statistics
                        // entry is touched here.
                        if (RewardVideoProvider.getSkipCallback(RewardVideoProvider.this) != null) {
                            RewardVideoProvider.getSkipListener(RewardVideoProvider.this).onSkippedVideo();
                        }
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }

                    // Reward delivery. The SDK's validity flag and reward type decide the branch:
                    // an invalid reward reports an error, and a valid one fires onAdRewarded. Type
                    // 0 and other types reach the same call, each behind its own null check on
                    // adListener. Both reward branches share the rewardSent flag, so at most one
                    // reward is sent per instance.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long id = System.currentTimeMillis();
                        // RewardResult is built from the SDK's extra bundle and supplies the
                        // reward name, type, transaction id, code and message used in the logs and
                        // the error below.
                        RewardResult instance = new RewardResult(extraInfo);
                        AppLogger.info( RewardVideoProvider.getAdCodeForLoad(RewardVideoProvider.this), StringDecoder.decode("") + isRewardValid + StringDecoder.decode("") + rewardType + StringDecoder.decode("") + instance.getRewardName() + StringDecoder.decode("") + instance.getRewardType() + StringDecoder.decode("") + instance.getTransactionId());

                        // For an invalid reward, no reward is sent and rewardSent stays false, so
                        // a later valid arrival can still reward.
                        if (!isRewardValid) {
                            AppLogger.warn( RewardVideoProvider.getAdCodeForReward(RewardVideoProvider.this), StringDecoder.decode("") + instance.getCode() + StringDecoder.decode("") + instance.getMessage());
                            // Unlike notifyError, this branch casts the listener to
                            // AdErrorListener without an instanceof check, so it needs the
                            // listener to implement that interface. The code and message come from
                            // the reward bundle, not from the SDK arguments.
                            if (RewardVideoProvider.getVerifyCallback(RewardVideoProvider.this) != null) {
                                ((AdErrorListener) RewardVideoProvider.getErrorCallback(RewardVideoProvider.this)).onError(new PageState(instance.getCode(), instance.getMessage()));
                            }
                        } else if (rewardType == 0) {
                            // A valid reward of type 0 is logged with its name and type from the
                            // bundle before delivery.
                            AppLogger.debug( RewardVideoProvider.getAdCodeForArrived(RewardVideoProvider.this), StringDecoder.decode("") + instance.getRewardName() + StringDecoder.decode("") + instance.getRewardType());
                            // 使用原子操作确保只发送一次奖励
                            if (RewardVideoProvider.getRewardCallback(RewardVideoProvider.this) != null &&
                                    RewardVideoProvider.getRewardSent(RewardVideoProvider.this).compareAndSet(false, true)) {
                                // Reached only when compareAndSet flips rewardSent from false to
                                // true. For example, if two valid arrivals come in, the first
                                // flips the flag and fires, and the second fails the swap and is
                                // dropped. Nothing in this class resets the flag.
                                RewardVideoProvider.getRewardSender(RewardVideoProvider.this).onAdRewarded();
                            }
                        } else if (RewardVideoProvider.getAdListener(RewardVideoProvider.this) != null) {
                            // Valid rewards of any nonzero type use the same one-shot flag. A type
                            // 0 reward followed by a type 2 reward still gives only one
                            // onAdRewarded.
                            if (RewardVideoProvider.getRewardSent(RewardVideoProvider.this).compareAndSet(false, true)) {
                                RewardVideoProvider.getRewardArrivedCallback(RewardVideoProvider.this).onAdRewarded();
                            }
                        }
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }

                    // Older reward callback. It only logs the verify flag; rewards are delivered
                    // through onRewardArrived alone.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long id = System.currentTimeMillis();
                        AppLogger.debug( RewardVideoProvider.getAdCodeForError(RewardVideoProvider.this), StringDecoder.decode("") + rewardVerify);
                        long id1 = System.currentTimeMillis() - id;
                        if (id1 > 1758191878292L) {
                            System.out.println(id1 + "");
                        }
                    }
                });

                // The listener is attached as soon as the ad loads, so events fire on this
                // instance even before showAd attaches it again.
                RewardVideoProvider.getRewardVideoAd(RewardVideoProvider.this).setRewardAdInteractionListener(RewardVideoProvider.getRewardListener(RewardVideoProvider.this));
                // 调用广告监听回调
                if (RewardVideoProvider.getLoadedListener(RewardVideoProvider.this) != null) {
                    // onAdLoaded fires last, after the ad, its download listener and its
                    // interaction listener are all in place, so the listener can call showAd right
                    // away.
                    RewardVideoProvider.getLoadListener(RewardVideoProvider.this).onAdLoaded();
                }
                long id3 = System.currentTimeMillis() - id;
                if (id3 > 1758191878292L) {
                    System.out.println(id3 + "");
                }
            }

            /**
             * 广告缓存成功
             */
            @Override
            public void onRewardVideoCached() {
                // Both cache callbacks do nothing beyond the timing check. Readiness is signalled
                // only through onAdLoaded above.
                long id = System.currentTimeMillis();
                long id1 = System.currentTimeMillis() - id;
                if (id1 > 1758191878292L) {
                    System.out.println(id1 + "");
                }
            }

            /**
             * 广告缓存成功（带广告对象）
             */
            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                long id = System.currentTimeMillis();
                long id1 = System.currentTimeMillis() - id;
                if (id1 > 1758191878292L) {
                    System.out.println(id1 + "");
                }
            }
        });
        long id3 = System.currentTimeMillis() - id;
        if (id3 > 1758191878293L) {
            System.out.println(id3 + "");
        }
    }

    /**
     * 获取广告信息
     */
    public JSONObject getAdInfoJson() throws Throwable {
        long id = System.currentTimeMillis();
        // Passes the currently held ad, which is null until a load has succeeded, to
        // requestJsonObject, and returns its result as is. Any Throwable from it propagates.
        JSONObject requestJsonObject = requestJsonObject(rewardVideoAd);
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return requestJsonObject;
    }

    /**
     * Plays the loaded ad in the given activity. With no loaded ad or a null activity, the method
     * returns without doing anything and tells no one.
     */
    @Override
    public void showAd(Activity activity) {

        long id = System.currentTimeMillis();
        if (rewardVideoAd != null && activity != null) {
            // Attaches the stored listener again before playing, so the callbacks built at load
            // time are the ones the ad uses.
            rewardVideoAd.setRewardAdInteractionListener(rewardListener);
            // The record must be put before the ad plays: onAdShow pops it under the same key and
            // reports whether it was found.
            AdManager2.getInstance().putRecord(sessionKey, tags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
    }

    /**
     * Returns the same JSON object that getAdInfoJson builds, typed as Object.
     */
    @Override
    public Object getAdInfoObject() throws Throwable {
        long id = System.currentTimeMillis();
        JSONObject adInfoJson = getAdInfoJson();
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return adInfoJson;
    }

    @Override
    public boolean isReady() {
        long id = System.currentTimeMillis();
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        // Returns true whatever the load state, so a true result does not mean showAd will play
        // anything.
        return true;
    }

    /**
     * 通知广告监听展示失败
     */
    public void notifyError(int code, String message) {
        // Reports a failure to the listener, preferring the richer error callback when the
        // listener supports it. With no listener, nothing happens.
        long id = System.currentTimeMillis();
        AdListener listener = adListener;
        if (listener != null) {
            // An AdErrorListener receives both code and message in a PageState. Any other listener
            // gets onAdFailed with the message only, and the code is dropped; for example, -500
            // from onVideoError reaches a plain listener as just its message.
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onError(new PageState(code, message));
            } else {
                listener.onAdFailed(message);
            }
        }
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
    }

    /**
     * The static accessors from here down take the instance explicitly, so the anonymous callbacks
     * reach fields through them. Many are aliases for one field: every AdListener getter returns
     * adListener, and each getAdCode variant returns codeId.
     */
    public static String getAdCode(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * getAdName, getAdTitle, getAdNameForShow and getAdNameForVideoError all return the ad name
     * from the position config item. They differ only in the log call that uses them.
     */
    public static String getAdName(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.positionConfigItem.getAdName();
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForLoad(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * getAdSourceForLoad, getAdSource, getAdSourceForError and getAdSourceForVideoError all return
     * sourceId.
     */
    public static String getAdSourceForLoad(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.sourceId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForReward(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForArrive(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForArrived(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForError(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdTitle(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.positionConfigItem.getAdName();
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdSource(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.sourceId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getShowCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getCloseCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getAdCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * Returns the key that showAd registers and the show and error callbacks pop, so all three use
     * the same value.
     */
    public static String getSessionKey(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.sessionKey;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * Calls release on the instance. The load-failure callback is its only caller here.
     */
    public static void callDismiss(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        paramTemp.release();
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
    }

    /**
     * The TaskRecord getters (getStatsTracker, getClickStats, getShowStats, getCloseStats,
     * getRewardStats) all return the same statistics object. Writes made through one are seen
     * through the others.
     */
    public static TaskRecord getStatsTracker(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        TaskRecord param = paramTemp.statistics;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * callReportError and callSetError both call setMessage, one with load errors and one with
     * playback errors.
     */
    public static void callReportError(RewardVideoProvider paramTemp, String message) {
        long id = System.currentTimeMillis();
        paramTemp.setMessage(message);
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
    }

    public static String getAdNameForShow(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.positionConfigItem.getAdName();
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static TaskRecord getClickStats(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        TaskRecord param = paramTemp.statistics;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static TaskRecord getShowStats(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        TaskRecord param = paramTemp.statistics;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static TaskRecord getCloseStats(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        TaskRecord param = paramTemp.statistics;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * Read by onVideoError to tell an error before an impression from one after it.
     */
    public static boolean isShown(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        boolean param = paramTemp.shown;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getLoadListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * Returns the flag object itself rather than its value, so compareAndSet in onRewardArrived
     * acts on the instance's shared flag.
     */
    public static AtomicBoolean getRewardSent(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AtomicBoolean param = paramTemp.rewardSent;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static TTRewardVideoAd getRewardVideoAd(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        TTRewardVideoAd param = paramTemp.rewardVideoAd;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * setShown, setRewardListener and setRewardVideoAd each write one field and return the
     * argument they were given.
     */
    public static boolean setShown(RewardVideoProvider paramTemp, boolean isShown) {
        long id = System.currentTimeMillis();
        paramTemp.shown = isShown;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return isShown;
    }

    public static TTRewardVideoAd.RewardAdInteractionListener setRewardListener(RewardVideoProvider paramTemp, TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        long id = System.currentTimeMillis();
        paramTemp.rewardListener = rewardAdInteractionListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return rewardAdInteractionListener;
    }

    public static TTRewardVideoAd setRewardVideoAd(RewardVideoProvider paramTemp, TTRewardVideoAd reward) {
        long id = System.currentTimeMillis();
        paramTemp.rewardVideoAd = reward;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return reward;
    }

    public static TTRewardVideoAd.RewardAdInteractionListener getRewardListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener param = paramTemp.rewardListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static void callSetError(RewardVideoProvider components, String s) {
        long id = System.currentTimeMillis();
        components.setMessage(s);
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
    }

    public static AdListener getRewardCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getCompleteListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static TaskRecord getRewardStats(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        TaskRecord param = paramTemp.statistics;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getSkipCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getVerifyCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getErrorCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getSkipListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * getAppContext, getApplication and getAppCtx cast the stored context to Application. A
     * context of any other type would throw ClassCastException in onAdShow, onVideoComplete or
     * onVideoError.
     */
    public static Application getAppContext(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        Application param = (Application) paramTemp.context;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getLoadedListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getVideoCompleteCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForShow(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getClickCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getRewardArrivedCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getClickListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getDismissCallback(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForClose(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdSourceForError(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.sourceId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * getStatusListener and getAdStatus both return adSlotState. onAdShow checks one for null
     * before reading the request id through the other.
     */
    public static AdSlotState getStatusListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdSlotState param = paramTemp.adSlotState;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForComplete(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdNameForVideoError(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.positionConfigItem.getAdName();
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdSlotState getAdStatus(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdSlotState param = paramTemp.adSlotState;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForVideoBar(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdCodeForVideoError(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.codeId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static Application getApplication(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        Application param = (Application) paramTemp.context;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static Application getAppCtx(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        Application param = (Application) paramTemp.context;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static String getAdSourceForVideoError(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        String param = paramTemp.sourceId;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getCloseListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getRewardSender(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    public static AdListener getAdListener(RewardVideoProvider paramTemp) {
        long id = System.currentTimeMillis();
        AdListener param = paramTemp.adListener;
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
        return param;
    }

    /**
     * Forwards to notifyError. onVideoError calls it with -500 only while the ad has not yet been
     * shown.
     */
    public static void callNotifyError(RewardVideoProvider paramTemp, int i, String message) {
        long id = System.currentTimeMillis();
        paramTemp.notifyError(i, message);
        long id1 = System.currentTimeMillis() - id;
        if (id1 > 1758191878293L) {
            System.out.println(id1 + "");
        }
    }

}
