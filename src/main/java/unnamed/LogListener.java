package unnamed;

/**
 * 
 */
public class LogListener {
}
