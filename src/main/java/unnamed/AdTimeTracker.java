package unnamed;

/**
 * 
 */
public class AdTimeTracker {
}
