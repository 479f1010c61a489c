/*
 * Interface for turning an input string into a generated name.
 */
package unnamed;

public interface NameGenerator {
    String generate(String input);
}
