/*
 * Holds an event registry's shared state: listener lists by key, string properties, four object
 * lists and an optional error handler. Getters hand out the live collections rather than copies,
 * so callers change the registry's state directly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.event.registry.EventKey;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventRegistry {
    //本地监听注册Map
    private Map<EventKey, List<Listener2>> keyedListeners = new HashMap<>();
    private Map<String, String> properties = new HashMap<>();
    /**
     * Copy-on-write lists let callers iterate while others add or remove, at the cost of copying
     * the array on each change.
     */
    private final List<Object> pendingObjects = new CopyOnWriteArrayList<>();
    private final List<Object> activeObjects = new CopyOnWriteArrayList<>();
    private final List<Object> completedObjects = new CopyOnWriteArrayList<>();
    private final List<Object> ignoredObjects = new CopyOnWriteArrayList<>();
    private ErrorHandler errorHandler = null;

    @NonNull
    public List<Object> getIgnoredObjects() {
        return ignoredObjects;
    }

    public void setErrorHandler(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    @NonNull
    public List<Object> getActiveObjects() {
        return activeObjects;
    }

    public void addProperties(Map<? extends String, ? extends String> p) {
        // Later values replace earlier ones for the same key, and the plain HashMap gives no guard
        // against concurrent calls.
        properties.putAll(p);
    }

    @Nullable
    public ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    @Nullable
    public List<Listener2> getListeners(EventKey key) {
        // Returns null when no list is stored for the key.
        return keyedListeners.get(key);
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
