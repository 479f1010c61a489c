package unnamed;

/**
 * 
 */
public class ContextLogger {
}
