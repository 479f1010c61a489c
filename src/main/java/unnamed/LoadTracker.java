package unnamed;

/**
 * 
 */
public class LoadTracker {
}
