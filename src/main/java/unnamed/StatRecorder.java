package unnamed;

/**
 * 
 */
public class StatRecorder {
}
