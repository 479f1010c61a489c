package unnamed;

/**
 * 
 */
public class CacheErrorLog {
}
