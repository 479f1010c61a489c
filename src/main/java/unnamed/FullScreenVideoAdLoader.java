/*
 * Loads and shows a single full-screen video ad through KsAdSDK, and reports each outcome to the
 * inherited adListener. Loading starts from onFailureReported, which waits on runWhenSdkReady
 * before calling loadFullScreenVideo. A successful load stores the first returned ad in
 * fullScreenVideoAd, which showAd later plays and getAdInfoObject inspects. Both of those methods
 * therefore need an earlier successful load, and each new load replaces the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdLoader extends KsBiddingAd {

    /**
     * Set only by a successful load callback and null until then; showAd does nothing while it is
     * null.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdLoader(Context context, AbstractPrivacyController privacyController,
                                   PositionConfigBean.PositionConfigItem item, AdListener loadCallback,
                                   AdSlotState adSlotState, String thirdPositionId) {
        super(context, privacyController, item, loadCallback, adSlotState, thirdPositionId);
    }

    @Override
    public void onFailureReported() {
        // The load is not issued here but handed to runWhenSdkReady, so it runs only when that
        // method invokes it.
        runWhenSdkReady(this::loadFullScreenVideo);
    }

    private void loadFullScreenVideo() {
        // The request uses the scene from the inherited buildScene builder, and the SDK answers
        // asynchronously through the listener below.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                buildScene().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        AppLogger.error(logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                        // The failure is reported first, and then the SDK error code and message
                        // are stored through setMessage.
                        handleLoadFailure();
                        setMessage(i + StringDecoder.decode("") + s);
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        AppLogger.error(logTag, StringDecoder.decode(""));
                        // Only the first ad is used, so a list of three ads keeps element 0 and
                        // ignores the rest. A null list, an empty list or a null first element
                        // counts as a load failure.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            fullScreenVideoAd = list.get(0);
                            // The media extras go to applyExtras before onAdLoaded fires.
                            applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            handleLoadFailure();
                            setMessage(StringDecoder.decode(""));
                        }
                    }
                }
        );
    }

    // Searches the class and its superclasses for a declared field
    private Field findField(Class<?> clazz, String name) throws Throwable {
        // The starting class is kept for the error message because clazz is overwritten while the
        // loop climbs.
        Class<?> startClass = clazz;
        // The loop climbs the superclass chain and returns at the first class that declares the
        // name, so a subclass field hides a superclass field of the same name. getSuperclass
        // returns null above Object, which ends the loop.
        while (clazz != null) {
            try {
                return clazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        // This line is reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(StringDecoder.decode("") + name
                + StringDecoder.decode("") + startClass.getName());
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not an ad has loaded; showAd checks the stored ad itself.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // All three checks must pass or the call does nothing: an ad must be loaded, the SDK must
        // still report it enabled, and an activity must be given.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) makes playback portrait.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            AppLogger.debug(logTag, StringDecoder.decode("") + positionId);
            // A new listener is attached on every show, before showFullScreenVideoAd starts
            // playback.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppLogger.info(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AppLogger.info(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        // A dismissal reaches the listener as two events, page dismissed and then
                        // closed, in that order.
                        adListener.onPageDismissed();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // Playback errors are only logged; adListener is not told about them.
                    AppLogger.info(logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + i1);
                }

                @Override
                public void onVideoPlayEnd() {
                    AppLogger.info(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onVideoPlayEnd();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AppLogger.info(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        // The start of the video is reported as the impression.
                        adListener.onAdImpression();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AppLogger.info(logTag, StringDecoder.decode(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, config);
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // Reads a field of the SDK ad object by name through reflection and treats the value as an
        // AdTemplate. Any reflection failure propagates as a Throwable.
        AdTemplate adTemplate = ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(""))
                .get();
        // Returns the first ad info entry, or null when the template is missing or its list is
        // empty.
        return adTemplate != null && adTemplate.adInfoList.size() > 0
                ? adTemplate.adInfoList.get(0)
                : null;
    }

    @Override
    public boolean supportsMultiAd() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
