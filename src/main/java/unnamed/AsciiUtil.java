/*
 * Named ASCII byte and char constants, plus static helpers that compare, truncate and change the
 * case of text while touching only A-Z and a-z. The String and CharSequence case converters both
 * build on the char-level tests isUpperCase and isLowerCase. equalsIgnoreCase matches letters
 * across case through the private alphaIndex. Non-ASCII characters are never altered, so results
 * never depend on locale.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

/**
 * ASCII control character constants and ASCII-only string helpers (truncation, case conversion).
 */
@GwtCompatible
public final class AsciiUtil {

  /**
   * Values 0 through 31 are the ASCII control codes under their standard abbreviations; SP is 32
   * and DEL is 127.
   */
  public static final byte NUL = 0;
  public static final byte SOH = 1;
  public static final byte STX = 2;
  public static final byte ETX = 3;
  public static final byte EOT = 4;
  public static final byte ENQ = 5;
  public static final byte ACK = 6;
  public static final byte BEL = 7;
  public static final byte BS = 8;
  public static final byte HT = 9;
  public static final byte LF = 10;
  public static final byte VT = 11;
  public static final byte FF = 12;
  public static final byte CR = 13;
  public static final byte SO = 14;
  public static final byte SI = 15;
  public static final byte DLE = 16;
  public static final byte DC1 = 17;
  public static final byte DC2 = 18;
  public static final byte DC3 = 19;
  public static final byte DC4 = 20;
  public static final byte NAK = 21;
  public static final byte SYN = 22;
  public static final byte ETB = 23;
  public static final byte CAN = 24;
  public static final byte EM = 25;
  public static final byte SUB = 26;
  public static final byte ESC = 27;
  public static final byte FS = 28;
  public static final byte GS = 29;
  public static final byte RS = 30;
  public static final byte US = 31;
  public static final byte SP = 32;
  public static final byte DEL = 127;

  // Useful aliases.
  public static final byte SP_ALT = SP;
  /**
   * Each alias holds exactly the same byte value as the constant it names, so either spelling
   * compares equal.
   */
  public static final byte LF_ALT = LF;
  public static final byte DC1_ALT = DC1;
  public static final byte DC3_ALT = DC3;

  public static final char NUL_CHAR = 0;
  private static final char SPACE_CHAR = ' ';
  public static final char DEL_CHAR = 127;

  private AsciiUtil() {}

  /**
   * Indicates whether the contents of the given character sequences {@code s1} and {@code s2} are
   * equal, ignoring the case of any ASCII alphabetic characters between {@code 'a'} and {@code
   * 'z'} or {@code 'A'} and {@code 'Z'} inclusive.
   */
  public static boolean equalsIgnoreCase(CharSequence s1, CharSequence s2) {
    // s1.length() is read before the identity test, so a null s1 throws NullPointerException even
    // when s2 is the same null.
    int length = s1.length();
    if (s1 == s2) {
      return true;
    }
    // Text that matches ignoring ASCII case always has equal length, so a length mismatch settles
    // the result without scanning.
    if (length != s2.length()) {
      return false;
    }
    for (int i = 0; i < length; i++) {
      char c1 = s1.charAt(i);
      char c2 = s2.charAt(i);
      // Differing characters are only equal if both are the same letter in another case.
      if (c1 != c2) {
        // alphaIndex maps both cases of a letter to 0-25; for example 'Q' and 'q' both give 16.
        // Any other char gives 26 or more, so a differing pair that is not one letter in two cases
        // returns false here.
        int index = alphaIndex(c1);
        if (index >= 26 || index != alphaIndex(c2)) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * OR-ing in 0x20 folds 'A'-'Z' onto 'a'-'z'. Subtracting 'a' and casting to char turns negative
   * results into values near 65535; for example '@' gives 65535. Only letters therefore land in
   * 0-25.
   */
  private static int alphaIndex(char ch) {
    return (char) ((ch | 0x20) - 'a');
  }

  /**
   * Truncates the given character sequence {@code seq} to {@code maxLength}, ending it with
   * {@code replacement} when it is cut.
   */
  public static String truncate(CharSequence seq, int maxLength, String replacement) {
    Preconditions.checkNotNull(seq);

    // replacement must be non-null, and its length is reserved at the end of the output. For
    // example, maxLength 8 with "..." keeps 5 characters of "hello world" and returns "hello...".
    int replacementLength = replacement.length();
    int truncationLength = maxLength - replacementLength;
    // Requires maxLength to be at least the replacement length; otherwise the kept prefix length
    // would be negative.
    Preconditions.checkArgument(
        truncationLength >= 0,
        "maxLength (%s) must be >= length of the truncation indicator (%s)",
        maxLength,
        replacementLength);

    // toString() may be longer than length() reported, so its length is checked again.
    if (seq.length() <= maxLength) {
      String string = seq.toString();
      // Reassigning seq makes the copy loop below read the same converted string whose length was
      // just checked.
      seq = string;
      if (string.length() <= maxLength) {
        return string;
      }
    }
    // Capacity maxLength is exact: truncationLength prefix characters plus the replacement add up
    // to maxLength.
    StringBuilder builder = new StringBuilder(maxLength);
    for (int i = 0; i < truncationLength; i++) {
      builder.append(seq.charAt(i));
    }
    builder.append(replacement);

    return builder.toString();
  }

  /**
   * Returns a {@code String} containing the lowercase equivalent of {@code chars}. Only A-Z are
   * affected.
   */
  public static String toLowerCase(CharSequence chars) {
    // A String argument goes to the String overload, which can return the same instance unchanged.
    if (chars instanceof String) {
      return toLowerCase((String) chars);
    }
    char[] newChars = new char[chars.length()];
    for (int i = 0; i < newChars.length; i++) {
      newChars[i] = toLowerCase(chars.charAt(i));
    }
    return String.valueOf(newChars);
  }

  /**
   * Returns the lowercase equivalent of {@code string}. Only A-Z are affected.
   */
  public static String toLowerCase(String string) {
    // Finds the first uppercase letter, copies the array only then, and resumes conversion from
    // that index. Input with no uppercase is returned as the same instance.
    int length = string.length();
    for (int i = 0; i < length; i++) {
      if (isUpperCase(string.charAt(i))) {
        char[] chars = string.toCharArray();
        for (; i < length; i++) {
          char c = chars[i];
          if (isUpperCase(c)) {
            // Flipping bit 0x20 of 'A'-'Z' yields 'a'-'z'; for example 'G' (71) becomes 'g' (103).
            chars[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
    }
    return string;
  }

  /**
   * If the argument is an uppercase ASCII character returns the lowercase equivalent. Otherwise
   * returns the argument.
   */
  public static char toLowerCase(char c) {
    return isUpperCase(c) ? (char) (c ^ 0x20) : c;
  }

  /**
   * If the argument is a lowercase ASCII character returns the uppercase equivalent. Otherwise
   * returns the argument.
   */
  public static char toUpperCase(char c) {
    // Only 'a'-'z' have bit 0x20 flipped; for example 'z' (122) becomes 'Z' (90). Digits and
    // symbols pass through unchanged.
    return isLowerCase(c) ? (char) (c ^ 0x20) : c;
  }

  /**
   * Returns a {@code String} containing the uppercase equivalent of {@code chars}. Only a-z are
   * affected.
   */
  public static String toUpperCase(CharSequence chars) {
    if (chars instanceof String) {
      return toUpperCase((String) chars);
    }
    char[] newChars = new char[chars.length()];
    for (int i = 0; i < newChars.length; i++) {
      newChars[i] = toUpperCase(chars.charAt(i));
    }
    return String.valueOf(newChars);
  }

  /**
   * Returns the uppercase equivalent of {@code string}. Only a-z are affected.
   */
  public static String toUpperCase(String string) {
    int length = string.length();
    for (int i = 0; i < length; i++) {
      // Uses the same copy-on-first-change scan as toLowerCase(String); input with no lowercase
      // letter is returned as is.
      if (isLowerCase(string.charAt(i))) {
        char[] chars = string.toCharArray();
        for (; i < length; i++) {
          char c = chars[i];
          if (isLowerCase(c)) {
            chars[i] = (char) (c ^ 0x20);
          }
        }
        return String.valueOf(chars);
      }
    }
    return string;
  }

  /**
   * Returns true if the argument is an uppercase ASCII character ({@code 'A'} through
   * {@code 'Z'}).
   */
  public static boolean isUpperCase(char c) {
    // A plain range test, so accented and other non-ASCII capitals return false.
    return c >= 'A' && c <= 'Z';
  }

  /**
   * Returns true if the argument is a lowercase ASCII character ({@code 'a'} through
   * {@code 'z'}).
   */
  public static boolean isLowerCase(char c) {
    return c >= 'a' && c <= 'z';
  }
}
