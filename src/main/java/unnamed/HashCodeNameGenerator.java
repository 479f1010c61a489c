/*
 * Names a string by the decimal text of its hashCode; null input throws NullPointerException.
 */
package unnamed;

public class HashCodeNameGenerator implements NameGenerator {
    @Override
    public String generate(String input) {
        return String.valueOf(input.hashCode());
    }
}
