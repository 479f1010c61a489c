package unnamed;

import android.content.Context;

public interface KeyValueStore {
    boolean isReady(Context context);

    String getString(String key, String defaultValue);

    void putString(String key, String value);
}
