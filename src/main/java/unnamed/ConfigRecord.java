/*
 * Holds a name, priority and tag list and replays them as one visitMethodCall, passing null
 * instead of an array when tags is null.
 */
package unnamed;

import java.util.List;

public class ConfigRecord {
    public String name;

    public int priority;

    public List<String> tags;

    public ConfigRecord(String name, int priority, List<String> tags) {
        this.name = name;
        this.priority = priority;
        this.tags = tags;
    }

    public void writeTo(DelegatingVisitor visitor) {
        visitor.visitMethodCall(this.name, this.priority, this.tags == null ? null : this.tags.toArray(new String[0]));
    }
}
