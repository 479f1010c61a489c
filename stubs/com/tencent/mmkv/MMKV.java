// Stand-in for Tencent MMKV (com.tencent:mmkv): the real one loads a native Android library that the
// JVM can't load. Same calls, storing for real in the app's SharedPreferences (one file per MMKV id).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Backs each MMKV id with its own private SharedPreferences file named from the id; initialize
 * must run first so mmkvWithID has a context, and every write, including through this object's
 * Editor view, is applied at once.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context appContext;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Like MMKV, a key read as another type than it was written as gives the default instead of failing. */
    private <T> T value(String key, Class<T> type, T defValue) {
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        // The returned directory is neither created nor used, since values live in
        // SharedPreferences, unlike MMKV, which keeps its files under this root.
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * Does nothing here, whereas MMKV sets its log level.
     */
    public static void setLogLevel(MMKVLogLevel level) {
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, boolean value) { prefs.edit().putBoolean(key, value).apply(); return true; }
    public boolean encode(String key, int value) { prefs.edit().putInt(key, value).apply(); return true; }
    public boolean encode(String key, long value) { prefs.edit().putLong(key, value).apply(); return true; }
    public boolean encode(String key, float value) { prefs.edit().putFloat(key, value).apply(); return true; }
    public boolean encode(String key, double value) { prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).apply(); return true; }
    public boolean encode(String key, String value) { prefs.edit().putString(key, value).apply(); return true; }
    public boolean encode(String key, Set<String> value) { prefs.edit().putStringSet(key, value).apply(); return true; }

    public boolean decodeBool(String key) { return value(key, Boolean.class, false); }
    public boolean decodeBool(String key, boolean defaultValue) { return value(key, Boolean.class, defaultValue); }
    public int decodeInt(String key) { return value(key, Integer.class, 0); }
    public int decodeInt(String key, int defaultValue) { return value(key, Integer.class, defaultValue); }
    public long decodeLong(String key) { return value(key, Long.class, 0L); }
    public long decodeLong(String key, long defaultValue) { return value(key, Long.class, defaultValue); }
    public String decodeString(String key) { return value(key, String.class, null); }
    public String decodeString(String key, String defaultValue) { return value(key, String.class, defaultValue); }
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return value(key, Set.class, defaultValue); }

    public boolean containsKey(String key) { return prefs.contains(key); }
    public void removeValueForKey(String key) { prefs.edit().remove(key).apply(); }
    public void clearAll() { prefs.edit().clear().apply(); }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return value(key, String.class, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return value(key, Integer.class, defValue); }
    @Override public long getLong(String key, long defValue) { return value(key, Long.class, defValue); }
    @Override public float getFloat(String key, float defValue) { return value(key, Float.class, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return value(key, Boolean.class, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.registerOnSharedPreferenceChangeListener(listener); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) { prefs.unregisterOnSharedPreferenceChangeListener(listener); }

    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    /**
     * Each put has already applied its write, so nothing is left to flush.
     */
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
