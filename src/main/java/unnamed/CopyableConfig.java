/*
 * Base for configs whose seven public fields copyTo assigns onto a target of any subclass. Only
 * these fields are copied, and the strings are shared by reference.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 可复制配置基类：提供统一的字段复制方法。
 */
public class CopyableConfig {
    public int priority;
    public int height;
    public int width;
    public int depth;
    public int weight;
    public String title;
    public String summary;

    /**
     * 将当前配置复制到目标对象。
     */
    public <C extends CopyableConfig> void copyTo(@NonNull C target) {
        target.priority = priority;
        target.height = height;
        target.width = width;
        target.depth = depth;
        target.weight = weight;
        target.title = title;
        target.summary = summary;
    }
}
