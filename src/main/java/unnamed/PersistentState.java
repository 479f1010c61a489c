/*
 * Process-wide singleton holding two counters and two flags, seeded from MMKV storage when it is
 * built. incrementPrimaryCounter and markPendingOnce bump a counter in memory and write the new
 * value back to storage. getActiveCount prefers the primary count and falls back to the secondary
 * one. requestActivation sends one tracking request at a time, guarded by requestActive: the flag
 * is set before sending, persisted as true on success and cleared in memory on error.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class PersistentState {

    private static final String countKey = StringDecoder.decode("");
    private static final String secondaryCountKey = StringDecoder.decode("");
    private static final String flagKey = StringDecoder.decode("");
    private final AtomicLong primaryCounter;
    private final AtomicLong secondaryCounter;
    /**
     * Never persisted and never reset in this class, so it lasts only as long as the instance.
     */
    private final AtomicBoolean pendingFlag;
    private final AtomicBoolean requestActive;

    /**
     * The JVM initializes this holder class the first time it is used, so the instance is built
     * lazily and exactly once.
     */
    public static class SingletonHolder {
        private static final PersistentState instance = new PersistentState();

        private SingletonHolder() {
        }

        public static PersistentState getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            PersistentState state = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191877853L) {
                System.out.println(elapsed + "");
            }
            return state;
        }
    }

    public static PersistentState getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PersistentState state = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
        return state;
    }

    private void onRequestError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the in-memory flag only, without writing storage, so a later requestActivation
        // call can send again.
        requestActive.set(false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
    }

    public void incrementPrimaryCounter() {
        long currentTimeMillis = System.currentTimeMillis();
        // The incremented value is what gets persisted, so storage and memory hold the same number
        // after the call.
        long incrementedValue = primaryCounter.incrementAndGet();
        MmkvManager.getInstance2(StringDecoder.decode("")).encode(countKey, incrementedValue);
        AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + incrementedValue, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
    }

    public void requestActivation() {
        long currentTimeMillis = System.currentTimeMillis();
        // Checks through the singleton; this is the same object as this, because the constructor
        // is private.
        if (!getInstance().isRequestActive()) {
            // Set before sending, so repeated calls made while a request is in flight return
            // without sending again.
            requestActive.set(true);
            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put(StringDecoder.decode(""), true);
                EventTracker.getShallows().sendWithCallback(requestBody, response -> {
                    long callbackTime = System.currentTimeMillis();
                    // Success goes through setRequestActive, which also persists true; the
                    // constructor later restores a stored boolean into requestActive, so a stored
                    // true keeps requests from being sent.
                    getInstance().setRequestActive(true);
                    long callbackElapsed = System.currentTimeMillis() - callbackTime;
                    if (callbackElapsed > 1758191877854L) {
                        System.out.println(callbackElapsed + "");
                    }
                }, this::onRequestError);
            } catch (JSONException e) {
                // A JSONException from put is wrapped unchecked, and requestActive stays true
                // because no request was sent to clear it.
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191877854L) {
                    System.out.println(elapsed + "");
                }
                throw runtimeException;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
    }

    public boolean isRequestActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isActive = requestActive.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
        return isActive;
    }

    public void setRequestActive(boolean active) {
        long currentTimeMillis = System.currentTimeMillis();
        requestActive.set(active);
        MmkvManager.getInstance2(StringDecoder.decode("")).encode(flagKey, active);
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
    }

    public long getPrimaryCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // String concatenation calls AtomicLong.toString, which logs the current value.
        AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + primaryCounter, 2);
        long count = primaryCounter.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
        return count;
    }

    public void markPendingOnce() {
        long currentTimeMillis = System.currentTimeMillis();
        // After the first call sets the flag, later calls return here, so the secondary counter
        // normally grows by one per instance.
        if (pendingFlag.get()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191877854L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        pendingFlag.set(true);
        long incrementedValue = secondaryCounter.incrementAndGet();
        MmkvManager.getInstance2(StringDecoder.decode("")).encode(secondaryCountKey, incrementedValue);
        AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + incrementedValue, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
    }

    public long getActiveCount() {
        long currentTimeMillis = System.currentTimeMillis();
        long primaryValue = primaryCounter.get();
        // For example, primary 2 and secondary 5 returns 2, while primary 0 and secondary 3
        // returns 3; a negative primary also falls through.
        if (primaryValue > 0) {
            AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + primaryValue, 2);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191877854L) {
                System.out.println(elapsed + "");
            }
            return primaryValue;
        }
        long secondaryValue = secondaryCounter.get();
        AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + secondaryValue, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877854L) {
            System.out.println(elapsed + "");
        }
        return secondaryValue;
    }

    private PersistentState() {
        this.primaryCounter = new AtomicLong(0);
        this.secondaryCounter = new AtomicLong(0);
        this.pendingFlag = new AtomicBoolean(false);
        this.requestActive = new AtomicBoolean(false);
        MMKV mmkvInstance = MmkvManager.getInstance2(StringDecoder.decode(""));
        // Stored values replace the zero defaults set just above; the second argument is the
        // fallback used when nothing is stored.
        this.primaryCounter.set(mmkvInstance.decodeLong(StringDecoder.decode(""), 0));
        this.requestActive.set(mmkvInstance.decodeBool(StringDecoder.decode(""), false));
        this.secondaryCounter.set(mmkvInstance.decodeLong(StringDecoder.decode(""), 0));
    }
}
