/*
 * Empty class. TestClassModel's comparator constructors take it as a parameter type and never read
 * the argument.
 */
package unnamed;

public class TestClassModel$1 {
}
