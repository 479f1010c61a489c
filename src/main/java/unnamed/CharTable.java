/*
 * Turns a character-to-string map into an array indexed by character code, each slot holding that
 * string's chars, and wraps it in a holder whose getTable returns the stored array itself.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.Collections;
import java.util.Map;
import com.google.common.base.Preconditions;

@Beta
@GwtCompatible
public final class CharTable {
  private final char[][] table;

  private CharTable(char[][] table) {
    this.table = table;
  }

  public static CharTable fromMap(Map<Character, String> map) {
    return new CharTable(toCharArrays(map));
  }

  private static final char[][] EMPTY = new char[0][0];

  // Builds a table indexed by character, holding the mapped string's chars.
  @VisibleForTesting
  public static char[][] toCharArrays(Map<Character, String> map) {
    Preconditions.checkNotNull(map);

    if (map.isEmpty()) {
      return EMPTY;
    }

    // Length is the largest key plus one, so keys 'a' and 'c' give 100 slots, and codes with no
    // mapping stay null.
    char[][] table = new char[Collections.max(map.keySet()) + 1][];
    for (char c : map.keySet()) {
      table[c] = map.get(c).toCharArray();
    }

    return table;
  }

  public char[][] getTable() {
    return table;
  }
}
