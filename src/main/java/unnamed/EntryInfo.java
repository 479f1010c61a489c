/*
 * Mutable holder with public fields; the strings start null and intValue starts at 0.
 */
package unnamed;

/**
 * 配置检查步骤登记的一条结果：键、文字值和数值
 */
public class EntryInfo {
    public String key;
    public String value;
    public int intValue;
}
