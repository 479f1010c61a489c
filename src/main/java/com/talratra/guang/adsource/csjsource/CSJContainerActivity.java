/*
 * Hosts ad content in a full-screen activity looked up by a string key chosen by the caller. A
 * static open method stores the caller's layout and close listeners under that key, then starts
 * the activity. onCreate reads the key back and hands the inflated ad_container frame to the
 * layout listener. Static maps shared by every instance tie each key to its listeners and to a
 * weak reference to the live activity, so other code can unlock or finish a container by key. The
 * back key is ignored until canFinish is set by a launch extra, by allowFinish, or by a timer
 * started in onCreate.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppLogger;
import unnamed.StringDecoder;

public class CSJContainerActivity extends Activity {

    /**
     * Ten seconds (10 * 1000 ms) from onCreate until the back key is unlocked, used only when the
     * activity was not launched already finishable.
     */
    private static final long DELAY_MILLIS = 10 * 1000L;

    /**
     * Filled in openInternal before the activity starts, so onCreate can find the listener;
     * removed in onDestroy or when the launch throws.
     */
    private static final Map<String, OnLayoutReadyListener> layoutCallbacks = new ConcurrentHashMap<>();
    private static final Map<String, OnContainerClosedListener> closeListeners = new ConcurrentHashMap<>();
    /**
     * Weak references let a destroyed activity be collected even if its entry was never removed;
     * refQueue receives each reference once it is cleared, and purgeStaleRefs drains it.
     */
    private static final Map<String, WeakReference<CSJContainerActivity>> activityRefs = new ConcurrentHashMap<>();
    private static final ReferenceQueue<CSJContainerActivity> refQueue = new ReferenceQueue<>();

    private String containerKey;
    /**
     * When true the window gets a tinted background with 0.80 alpha instead of a transparent one.
     */
    private boolean dimmed = false;

    /**
     * Keeps the close listener from running more than once for this instance.
     */
    private boolean closeNotified = false;

    /**
     * While false, onBackPressed only logs and the activity stays open.
     */
    private boolean canFinish = false;

    /**
     * Bound to the main looper so the unlock runnable runs on the UI thread; cancelPendingFinish
     * clears everything posted here.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface OnContainerClosedListener {

        void onClosed(String key);
    }

    public interface OnLayoutReadyListener {
        void onLayoutReady(FrameLayout adContainer);
    }

    // Lets the back key close the container once the delay has passed.
    private void scheduleAutoFinish() {
        // The runnable skips the unlock if the activity is already finishing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    canFinish = true;
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }, DELAY_MILLIS);
    }

    private void cancelPendingFinish() {
        // Passing null removes every pending callback and message on this handler, and the unlock
        // timer is the only thing posted to it.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Public so requestFinish can unlock the back key by its key; cancelling the timer stops a
     * second, redundant unlock and log.
     */
    public void allowFinish() {
        canFinish = true;
        cancelPendingFinish();
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onBackPressed() {
        if (canFinish) {
            super.onBackPressed();
        } else {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before the layout is set, and again in onResume.
        applyFullscreenFlags();

        // Both flags default to false when the extra is missing, which gives a transparent window
        // with the back key blocked until the timer fires.
        dimmed = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        canFinish = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        if (dimmed) {
            applyDimBackground();
        }

        // An activity launched already finishable needs no timer.
        if (!canFinish) {
            scheduleAutoFinish();
        }

        setContentView(R.layout.activity_csjcontainer);

        // A missing key falls back to one fixed default key, so all such launches share one map
        // slot and the latest launch overwrites the reference.
        containerKey = getIntent().getStringExtra(StringDecoder.decode(""));
        if (containerKey == null) {
            containerKey = StringDecoder.decode("");
        }
        // The reference is registered before notifyLayoutReady, so the listener can call
        // requestFinish or finishByKey with this key straight away.
        activityRefs.put(containerKey, new WeakReference<>(this, refQueue));
        notifyLayoutReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the unlock runnable from running against a destroyed activity.
        cancelPendingFinish();
        // The close listener runs before this key's entries are removed below, so inside onClosed
        // describeInstance can still find the key.
        if (containerKey != null && !closeNotified) {
            OnContainerClosedListener closer = closeListeners.get(containerKey);
            if (closer != null) {
                closeNotified = true;
                closer.onClosed(containerKey);
            }
        }

        // Removal goes by key alone, so a newer container opened with the same key also loses its
        // listeners and reference.
        if (containerKey != null) {
            layoutCallbacks.remove(containerKey);
            closeListeners.remove(containerKey);
            activityRefs.remove(containerKey);
        }
        // Also drops entries for other keys whose activities have been collected.
        purgeStaleRefs();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyFullscreenFlags();
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    private void notifyLayoutReady() {
        // If the layout has no ad_container or no listener is registered, nothing is called.
        FrameLayout container = findViewById(R.id.ad_container);
        if (container != null && containerKey != null) {
            OnLayoutReadyListener cb = layoutCallbacks.get(containerKey);
            if (cb != null) {
                cb.onLayoutReady(container);
            }
        }
    }

    private void applyFullscreenFlags() {
        // FLAG_FULLSCREEN and the immersive-sticky system UI flags hide the status and navigation
        // bars, and the layout flags let content draw where the bars would be.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // A dimmed window keeps the background set by applyDimBackground; any other window is made
        // transparent.
        if (!dimmed) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private void applyDimBackground() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(""))));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Window alpha 0.80 makes the whole window, content included, 80% opaque.
        lp.alpha = 0.80f;
        getWindow().setAttributes(lp);
    }

    /**
     * A finished activity that has not yet been collected still counts as alive.
     */
    public static int countAlive() {
        int alive = 0;
        for (WeakReference<CSJContainerActivity> ref : activityRefs.values()) {
            if (ref.get() != null)
                alive++;
        }
        return alive;
    }

    /**
     * First removes entries whose references the garbage collector has enqueued, matched by
     * identity, then sweeps for cleared references not yet enqueued; ConcurrentHashMap iteration
     * tolerates removal inside the loop.
     */
    private static void purgeStaleRefs() {
        Reference<? extends CSJContainerActivity> ref;
        while ((ref = refQueue.poll()) != null) {
            for (Map.Entry<String, WeakReference<CSJContainerActivity>> en : activityRefs.entrySet()) {
                if (en.getValue() == ref) {
                    activityRefs.remove(en.getKey());
                    break;
                }
            }
        }
        for (Map.Entry<String, WeakReference<CSJContainerActivity>> en : activityRefs.entrySet()) {
            if (en.getValue().get() == null) {
                activityRefs.remove(en.getKey());
            }
        }
    }

    /**
     * Every open variant delegates to openInternal and differs only in the listener, dim and force
     * values it passes; for example, openWithFlagTrue passes dim true and force false.
     */
    public static void open(Context context, String key, OnLayoutReadyListener listener) {
        openWithCloseFlag(context, key, listener, null, false);
    }

    public static void openWithFlag(Context context, String key, OnLayoutReadyListener listener, boolean dimmed) {
        openWithCloseFlag(context, key, listener, null, dimmed);
    }

    public static void openWithFlagTrue(Context context, String key, OnLayoutReadyListener listener) {
        openInternal(context, key, listener, null, true, false);
    }

    public static void openWithCloseListener(Context context, String key, OnLayoutReadyListener listener, OnContainerClosedListener closer) {
        openInternal(context, key, listener, closer, false, false);
    }

    public static void openWithCloseFlag(Context context, String key, OnLayoutReadyListener listener, OnContainerClosedListener closer, boolean dimmed) {
        openInternal(context, key, listener, closer, dimmed, false);
    }

    public static void openForced(Context context, String key, OnLayoutReadyListener listener, OnContainerClosedListener closer) {
        openInternal(context, key, listener, closer, false, true);
    }

    public static void openInternal(Context context, String key, OnLayoutReadyListener listener, OnContainerClosedListener closer, boolean dim, boolean force) {
        // Listeners must be stored before startActivity, because onCreate runs later and reads
        // them from the static maps; a null key stores nothing.
        if (key != null && listener != null) {
            layoutCallbacks.put(key, listener);
        }
        if (key != null && closer != null) {
            closeListeners.put(key, closer);
        }

        Intent intent = new Intent(context, CSJContainerActivity.class);
        intent.putExtra(StringDecoder.decode(""), key);
        intent.putExtra(StringDecoder.decode(""), dim);
        intent.putExtra(StringDecoder.decode(""), force);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            AppLogger.error(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            // On a failed launch the stored listeners are dropped and the layout listener receives
            // null, so callers must handle a null container.
            if (key != null) {
                layoutCallbacks.remove(key);
                closeListeners.remove(key);
            }

            if (listener != null) {
                listener.onLayoutReady(null);
            }
        }
    }

    /**
     * Unlocks the back key without closing the activity; does nothing if the key is unknown, or if
     * its activity was collected or is already finishing.
     */
    public static void requestFinish(String key) {
        WeakReference<CSJContainerActivity> ref = activityRefs.get(key);
        if (ref == null)
            return;
        CSJContainerActivity ac = ref.get();
        if (ac == null || ac.isFinishing())
            return;
        ac.allowFinish();
    }

    public static void finishByKey(String key) {
        WeakReference<CSJContainerActivity> ref = activityRefs.get(key);
        if (ref == null)
            return;
        CSJContainerActivity ac = ref.get();
        // Unlike requestFinish, a collected or finishing entry is removed here.
        if (ac == null || ac.isFinishing()) {
            activityRefs.remove(key);
            return;
        }
        ac.finish();
    }

    public static void finishAll() {
        // Iterating a ConcurrentHashMap does not throw on concurrent changes; finished entries are
        // removed later by onDestroy and purgeStaleRefs.
        for (Map.Entry<String, WeakReference<CSJContainerActivity>> en : activityRefs.entrySet()) {
            WeakReference<CSJContainerActivity> wr = en.getValue();
            if (wr == null)
                continue;
            CSJContainerActivity ac = wr.get();
            if (ac != null && !ac.isFinishing()) {
                ac.finish();
            }
        }
        purgeStaleRefs();
    }

    /**
     * Counts raw map entries, including collected ones not yet purged, so the result can exceed
     * countAlive.
     */
    public static int getRefCount() {
        return activityRefs.size();
    }

    /**
     * Gives one of three results: no entry, a collected activity, or a live activity with its
     * isFinishing state appended.
     */
    public static String describeInstance(String key) {
        WeakReference<CSJContainerActivity> ref = activityRefs.get(key);
        if (ref == null)
            return StringDecoder.decode("") + key + StringDecoder.decode("");
        CSJContainerActivity ac = ref.get();
        if (ac == null)
            return StringDecoder.decode("") + key + StringDecoder.decode("");
        return StringDecoder.decode("") + key + StringDecoder.decode("") + ac.isFinishing();
    }

    public boolean isFinishAllowed() {
        return canFinish;
    }

}
