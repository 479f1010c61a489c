/*
 * Wraps one named SharedPreferences file and exposes typed getters and setters. Each getter comes
 * in two forms, with a caller's default or with a fixed one. Every write goes through
 * edit().apply(), so changes are visible in memory at once and saved to disk later. get, put and
 * setLong are plain aliases of getString, putString and putLong.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名称打开的 SharedPreferences 存储。
 */
public class PrefsStore2 {

    private final SharedPreferences prefs;

    public PrefsStore2(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app; the same name always opens the
        // same file.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        // apply does not report failure and does not wait for the disk write.
        prefs.edit().remove(key).apply();
    }

    public String get(String key) {
        return getString(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    /**
     * Returns null for a missing key. As with any SharedPreferences getter, a key stored under
     * another type throws ClassCastException instead of returning the default.
     */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key reads as 0; the long getter below likewise reads 0L.
     */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }
}
