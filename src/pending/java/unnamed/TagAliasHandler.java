/*
 * Splits a TagAliasMessage's added and removed keys by prefix into tag and alias lists, records
 * the change with TagAliasManager and hands each kind to a background task. Keys starting with
 * "ali/" become aliases and keys starting with "tag/" become tags; keys with neither prefix are
 * dropped. Tags and aliases are processed independently, each marking the request pending before
 * its task is queued, so a message carrying both kinds sets the pending timeout twice for the same
 * request id.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TagAliasHandler extends BaseHandler {
    public TagAliasHandler(BaseMessage baseMessage) {
        super(baseMessage);
    }

    @Override
    public final void handleData(BaseMessage baseMessage) {
        TagAliasMessage msg = (TagAliasMessage) baseMessage;
        List<String> addedKeys = msg.getAddedKeys();
        List<String> removedKeys = msg.getRemovedKeys();
        List<String> addedTags = new ArrayList<>();
        List<String> addedAliass = new ArrayList<>();
        List<String> removedTags = new ArrayList<>();
        List<String> removedAliass = new ArrayList<>();
        int timeout = msg.getTimeout();
        String requestId = msg.getRequestId();
        // Null key lists are skipped and act like empty ones.
        if (addedKeys != null) {
            for (String addedKey : addedKeys) {
                if (addedKey.startsWith("ali/")) {
                    // replace removes every occurrence, not only the leading prefix: "ali/x/ali/y"
                    // yields "x/y".
                    addedAliass.add(addedKey.replace("ali/", ""));
                } else if (addedKey.startsWith("tag/")) {
                    addedTags.add(addedKey.replace("tag/", ""));
                }
            }
        }
        if (removedKeys != null) {
            for (String removedKey : removedKeys) {
                if (removedKey.startsWith("ali/")) {
                    removedAliass.add(removedKey.replace("ali/", ""));
                } else if (removedKey.startsWith("tag/")) {
                    removedTags.add(removedKey.replace("tag/", ""));
                }
            }
        }

        if (addedTags.size() > 0 || removedTags.size() > 0) {
            if (addedTags.size() > 0) {
                TagAliasManager.getInstance().addTags(addedTags);
            }
            // When any tag is removed, a fixed 10000 replaces the message timeout for the pending
            // entry, while the dispatch task still receives the message timeout.
            TagAliasManager.getInstance().setPending(msg.getRequestId(), removedTags.size() > 0 ? 10000 : timeout);
            TaskExecutor2.execute(new TagDispatchTask(this, timeout, addedTags, removedTags, requestId));
        }
        if (addedAliass.size() > 0 || removedAliass.size() > 0) {
            if (addedAliass.size() > 0) {
                // Only the first added alias is recorded with the manager; the full added and
                // removed lists still go to DispatchTask.
                TagAliasManager.getInstance().addAlias(addedAliass.get(0));
            }
            TagAliasManager.getInstance().setPending(msg.getRequestId(), timeout);
            TaskExecutor2.execute(new DispatchTask(this, timeout, addedAliass, removedAliass, requestId));
        }
    }

    /**
     * Static accessors that let other classes reach the handler's inherited context field; both
     * return that same field.
     */
    public static Context getContext(TagAliasHandler handler) {
        return handler.context;
    }

    public static Context getAppContext(TagAliasHandler handler) {
        return handler.context;
    }
}
