/*
 * Escapes strings by looking each character up in a table of replacement arrays indexed by char
 * value, and hands characters outside a safe range to a subclass hook. escape only scans for the
 * first character that needs work and passes that position to escapeSlow. escape(char) applies the
 * same two tests to a single character, and a table entry wins over the range test.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;
import com.google.common.escape.CharEscaper;

import java.util.Map;

@Beta
@GwtCompatible
public abstract class ArrayCharEscaper extends CharEscaper {

  /** The Unicode value of the first character in the safe range. */
  private final char safeMin;

  /** The Unicode value of the last character in the safe range. */
  private final char safeMax;

  /** Replacement arrays indexed by character value; {@code null} entries have no replacement. */
  private final char[][] replacementArrays;

  /** The length of {@link #replacementArrays}. */
  private final int replacementArrayLength;

  /**
   * Creates a new {@code ArrayCharEscaper} using the given map of escape
   * sequences and the given safe range.
   *
   * @param escapeMap a {@code Map} of escaped strings keyed by
   *     their associated character values.
   * @param safeMin the lowest {@code char} value that is known to require
   *     no escaping.
   * @param safeMax the highest {@code char} value that is known to require
   *     no escaping.
   */
  public ArrayCharEscaper(Map<Character, String> escapeMap, char safeMin, char safeMax) {
    // Converts the map into a CharTable and delegates, so both constructors end with the same null
    // check and safe-range handling.
    this(CharTable.fromMap(escapeMap), safeMin, safeMax);
  }

  /**
   * Creates a new {@code ArrayCharEscaper} using the given table of escape
   * sequences and the given safe range.
   *
   * @param escapeMap the table of escaped forms indexed by character value.
   * @param safeMin the lowest {@code char} value that is known to require
   *     no escaping.
   * @param safeMax the highest {@code char} value that is known to require
   *     no escaping.
   */
  public ArrayCharEscaper(CharTable escapeMap, char safeMin, char safeMax) {
    Preconditions.checkNotNull(escapeMap);
    replacementArrays = escapeMap.getTable();
    replacementArrayLength = replacementArrays.length;

    // An inverted safe range is replaced by an empty one, so no character is treated as safe
    if (safeMax < safeMin) {
      // For example, safeMin 'z' and safeMax 'a' become 0xFFFF and 0; no char can be both at least
      // 0xFFFF and at most 0, so escape(char) sends every unmapped character to escapeUnsafe.
      safeMax = (char) 0;
      safeMin = Character.MAX_VALUE;
    }
    this.safeMin = safeMin;
    this.safeMax = safeMax;
  }

  public abstract char[] escapeUnsafe(char c);

  @Override
  public final String escape(String s) {
    Preconditions.checkNotNull(s);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      // Mirrors the tests in escape(char). With safe range 'a' to 'z', "abc" returns s itself
      // unchanged, while "aBc" stops at 'B' (66, below 97) and calls escapeSlow(s, 1).
      if ((c < replacementArrayLength && replacementArrays[c] != null) || c > safeMax || c < safeMin) {
        return escapeSlow(s, i);
      }
    }
    return s;
  }

  @Override
  public final char[] escape(char c) {
    // Explicit replacements take precedence over the safe range.
    if (c < replacementArrayLength) {
      char[] chars = replacementArrays[c];
      if (chars != null) {
        return chars;
      }
    }
    if (c >= safeMin && c <= safeMax) {
      return null;
    }
    return escapeUnsafe(c);
  }
}
