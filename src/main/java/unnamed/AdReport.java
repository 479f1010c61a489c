package unnamed;

/**
 * 
 */
public class AdReport {
}
