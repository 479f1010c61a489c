/*
 * Wraps an ad object of type T and exposes its content through abstract getters that subclasses
 * implement. Impression, click, close and error events are posted through TaskExecutor2 and
 * forwarded to adListener only if one is set when the posted task runs. registerView runs the
 * prepareView hook at once and schedules click-view registration on the main looper 200 ms later.
 * registerClickViews clears pending work on mainHandler and calls onRegisterClickViews only the
 * first time, guarded by bound. toJson gathers the content getters into a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdWrapper<T> {

    public static final String TAG = StringDecoder.decode("");

    public T adData;
    public List<String> clickUrls;
    public AdListener adListener;
    public NativeAdLayout renderListener;
    /**
     * Bound to the main looper, so delayed registration runs on the UI thread whichever thread
     * built the wrapper. registerClickViews empties its whole queue.
     */
    public Handler mainHandler;
    /**
     * Set by the first registerClickViews call and never cleared here, so a wrapper binds its
     * click views only once.
     */
    private boolean bound;

    /**
     * A null listener is allowed, because each dispatch method checks for it before making a call.
     */
    public BaseAdWrapper(T adData, @Nullable AdListener listener) {
        this.adData = adData;
        setAdListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        bound = false;
    }

    public abstract String getIconUrl();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract @DrawableRes
    int getPlaceholderIconRes();

    public abstract List<String> getImageUrls();

    public abstract String getButtonText();

    public abstract boolean isVideoAd();

    public abstract String getErrorMessage();

    public abstract void bindAd();

    public abstract View getAdView();

    public abstract String getAdvertiserName();

    /**
     * This getter and the three after it return null unless a subclass overrides them.
     */
    public String getAdUnitId() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return null;
    }

    public String getAdType() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return null;
    }

    public String getAdSource() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return null;
    }

    public String getAdId() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return null;
    }

    public void exposeAd() {
        long monkey_query = System.currentTimeMillis();
        // The posted task reads adListener when it runs, not at the moment of posting, so a
        // listener replaced before then receives the event.
        TaskExecutor2.post(this::dispatchExposure, false);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    private void dispatchExposure() {
        long monkey_query = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdImpression();
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    public void clickAd() {
        long monkey_query = System.currentTimeMillis();
        TaskExecutor2.post(this::dispatchClick, false);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    private void dispatchClick() {
        long monkey_query = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    public void closeAd() {
        long monkey_query = System.currentTimeMillis();
        TaskExecutor2.post(this::dispatchClosed, false);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    private void dispatchClosed() {
        long monkey_query = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    public void reportError(PageState error) {
        long monkey_query = System.currentTimeMillis();
        TaskExecutor2.post(() -> dispatchError(error), false);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    private void dispatchError(PageState error) {
        long monkey_query = System.currentTimeMillis();
        if (adListener != null) {
            // Listeners that implement AdErrorListener get the full PageState. Others get only its
            // message through onAdFailed, or null when error is null.
            if (adListener instanceof AdErrorListener) {
                ((AdErrorListener) adListener).onError(error);
            } else {
                adListener.onAdFailed(error != null ? error.getMessage() : null);
            }
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    public int getRenderTagId() {
        long monkey_query = System.currentTimeMillis();
        int renderTagId = R.id.tag_native_render;
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return renderTagId;
    }

    /**
     * Runs on the main thread 200 ms after registerView and wraps the single click view in a list
     * for registerClickViews.
     */
    private void registerViewsDelayed(View clickView, ViewGroup adContainer) {
        long monkey_query = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(clickView);
        registerClickViews(adContainer, views);
        AppLogger.warn(null, StringDecoder.decode(""));
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    /**
     * Hook called at most once per wrapper, from the first registerClickViews; the default does
     * nothing.
     */
    public void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    /**
     * Hook that registerView runs synchronously before it queues the delayed registration; the
     * default does nothing.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View clickView) {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        long monkey_query = System.currentTimeMillis();
        prepareView(container, clickView);
        // If registerClickViews is called directly within 200 ms, it removes this pending task.
        // Two registerView calls at 0 and 50 ms queue tasks for 200 and 250 ms; the first to run
        // clears the second, so only one registration happens.
        mainHandler.postDelayed(() -> registerViewsDelayed(clickView, container), 200L);
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    public void registerClickViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long monkey_query = System.currentTimeMillis();
        // Passing null removes every pending callback and message on mainHandler, including any
        // queued registerViewsDelayed.
        mainHandler.removeCallbacksAndMessages(null);
        // Later calls only log, so a second container or view list passed here is never
        // registered.
        if (bound) {
            AppLogger.warn(null, StringDecoder.decode(""));
        } else {
            bound = true;
            onRegisterClickViews(container, clickableViews);
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public ViewGroup getAdContainer(ViewGroup container) {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return null;
    }

    @Nullable
    public AdListener getAdListener() {
        long monkey_query = System.currentTimeMillis();
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        long monkey_query = System.currentTimeMillis();
        this.adListener = adListener;
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    public void setRenderListener(NativeAdLayout renderListener) {
        long monkey_query = System.currentTimeMillis();
        this.renderListener = renderListener;
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
    }

    /**
     * Puts the advertiser name, title, description, image URLs and button text under keys from
     * StringDecoder. A JSONException stops at the failing put, and the object built so far is
     * returned. A null value from a getter leaves its key out.
     */
    public JSONObject toJson() {
        long monkey_query = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decode(""), getAdvertiserName());
            result.put(StringDecoder.decode(""), getTitle());
            result.put(StringDecoder.decode(""), getDescription());
            // The cast makes the compiler choose put(String, Object) for the list.
            result.put(StringDecoder.decode(""), (Object) getImageUrls());
            result.put(StringDecoder.decode(""), getButtonText());

        } catch (JSONException ignored) {
        }
        long pre_monkey = System.currentTimeMillis() - monkey_query;
        if (pre_monkey > 1758191877731L) {
            System.out.println(pre_monkey + "");
        }
        return result;
    }
}
