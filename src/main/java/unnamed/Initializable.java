/*
 * Declares one no-argument, no-result initialize() method that implementers supply.
 */
package unnamed;

public interface Initializable {
    void initialize();
}
