/*
 * Declares one method that maps an input string to its decoded form.
 */
package unnamed;

public interface StringDecoder2 {
    String decodeString(String input);
}
