package unnamed;

/**
 * 
 */
public class StatCallback {
}
