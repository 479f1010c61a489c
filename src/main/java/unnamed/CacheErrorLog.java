/*
 * Plain holder with four public fields and no behavior.
 */
package unnamed;

/**
 * 缓存读取失败的记录：缓存键、读到的原始内容、出错信息和出错的缓存来源。
 */
public class CacheErrorLog {

    public String key;

    public String value;

    public String message;

    public String source;
}
