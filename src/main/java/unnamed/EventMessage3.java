package unnamed;

/**
 * 
 */
public class EventMessage3 {
}
