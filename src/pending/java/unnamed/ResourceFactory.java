/*
 * Static helpers that pass cache and source creation to CacheFactory and SourceFactory, returning
 * null without delegating when the Context is null. getDefaultName always returns null.
 */
package unnamed;

import android.content.Context;

public class ResourceFactory {
    public static String getDefaultName() {
        return null;
    }

    public static ResourceCache createCache(Context context, String name) {
        if (context == null) {
            return null;
        }
        return CacheFactory.create(context, name);
    }

    public static ResourceSource createSource(Context context, String name) {
        if (context == null) {
            return null;
        }
        return SourceFactory.create(context, name);
    }
}
