/*
 * Tree node that keeps a list of config entries and a map of child nodes keyed by path segment.
 * Entries flagged as excluded are dropped when added, and the children are exposed only through a
 * read-only view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigNode extends RemoteRefSet {
    private final List<ConfigItem2> entries2 = new ArrayList<>();
    private final Map<String, ConfigNode> childNodes = new HashMap<>();

    public void addEntry(ConfigItem2 entry2) {
        if (!entry2.excluded) {
            entries2.add(entry2);
        }
    }

    public Map<String, ConfigNode> getChildNodes() {
        return Collections.unmodifiableMap(childNodes);
    }

    public void putChildNode(String segment, ConfigNode node) {
        childNodes.put(segment, node);
    }
}
