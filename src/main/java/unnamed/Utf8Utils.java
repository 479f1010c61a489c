/*
 * Computes how many bytes a char sequence takes in UTF-8 and checks whether byte arrays hold
 * well-formed UTF-8. Both public methods first skip an ASCII prefix in a fast loop. They then pass
 * the rest to a private helper that handles multi-byte cases, so all-ASCII input never leaves the
 * first loop.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Preconditions;

@Beta
@GwtCompatible(
  emulated = true
)
public final class Utf8Utils {
  private Utf8Utils() {
  }

  public static int utf8Length(CharSequence string) {
    int i;
    for(i = 0; i < string.length() && string.charAt(i) < 128; ++i) {
    }

    int utf8Length;
    // The count starts at one byte per char, and each char from 128 to 2047 adds one more, since
    // (127 - c) >>> 31 is 1 only when c exceeds 127. For "aé€": the base is 3, é adds 1, and the
    // helper adds 2 for €, giving 6.
    for(utf8Length = string.length(); i < string.length(); ++i) {
      char c = string.charAt(i);
      if (c >= 2048) {
        utf8Length += utf8LengthNonAscii(string, i);
        break;
      }

      utf8Length += 127 - c >>> 31;
    }

    // A sum that wrapped past the int maximum ends below the char count; adding 2^32 in the
    // message gives back the true long value.
    if (utf8Length < string.length()) {
      throw new IllegalArgumentException("UTF-8 length does not fit in int: " + ((long)utf8Length + 4294967296L));
    } else {
      return utf8Length;
    }
  }

  private static int utf8LengthNonAscii(CharSequence sequence, int start) {
    int utf16Length = sequence.length();
    int utf8Length = 0;

    for(int i = start; i < utf16Length; ++i) {
      char c = sequence.charAt(i);
      if (c < 2048) {
        utf8Length += 127 - c >>> 31;
      } else {
        utf8Length += 2;
        // A surrogate adds 2 and skips its partner, so a pair totals 4; codePointAt returns the
        // lone char when no valid pair starts here, and that triggers the throw.
        if (55296 <= c && c <= '\udfff') {
          int cp = Character.codePointAt(sequence, i);
          if (cp == c) {
            throw new IllegalArgumentException(unpairedSurrogateMessage(i));
          }

          ++i;
        }
      }
    }

    return utf8Length;
  }

  private static String unpairedSurrogateMessage(int index) {
    return "Unpaired surrogate at index " + index;
  }

  public static boolean isWellFormed(byte[] bytes) {
    return isWellFormed(bytes, 0, bytes.length);
  }

  public static boolean isWellFormed(byte[] bytes, int off, int len) {
    int end = off + len;
    Preconditions.checkPositionIndexes(off, end, bytes.length);

    int index;
    for(index = off; index < end; ++index) {
      if (bytes[index] < 0) {
        return isWellFormedMultibyte(bytes, index, end);
      }
    }

    return true;
  }

  private static boolean isWellFormedMultibyte(byte[] bytes, int index, int end) {
    while (index < end) {
      int next = index + 1;
      byte b = bytes[index];
      if (b < 0) {
        if (b < -32) {
          // Two-byte sequence: the lead byte must not start an overlong form.
          if (next == end) {
            return false;
          }

          // Lead bytes below 0xC2 (-62) are stray continuation bytes or overlong forms; the
          // continuation byte must lie in 0x80..0xBF, which is signed -128..-65.
          if (b >= -62) {
            index = next + 1;
            if (bytes[next] <= -65) {
              continue;
            }
          }

          return false;
        }

        if (b < -16) {
          // Three-byte sequence: rejects overlong forms and surrogates.
          int third = next + 1;
          if (third >= end) {
            return false;
          }

          byte byte1 = bytes[next];
          if (byte1 <= -65 && (b != -32 || byte1 >= -96) && (b != -19 || -96 > byte1)) {
            index = third + 1;
            if (bytes[third] <= -65) {
              continue;
            }
          }

          return false;
        }

        // Four-byte sequence: the first two bytes must give a valid range.
        if (next + 2 >= end) {
          return false;
        }

        int third = next + 1;
        int byte1 = bytes[next];
        if (byte1 > -65) {
          return false;
        }

        byte1 += 112;
        // Lead 0xF0 with 0x90 gives 0 + 0 and passes. 0xF0 with 0x80 gives -16, which shifts to -1
        // and rejects an overlong form. 0xF4 with 0x90 gives 0x40000000, which shifts to 1 and
        // rejects values above U+10FFFF.
        if ((b << 28) + byte1 >> 30 != 0) {
          return false;
        }

        int fourth = third + 1;
        if (bytes[third] > -65) {
          return false;
        }

        next = fourth + 1;
        if (bytes[fourth] > -65) {
          return false;
        }
      }

      index = next;
    }

    return true;
  }

}
