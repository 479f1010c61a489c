/*
 * Decides whether an input begins like a supported HEIF-style file by peeking through box headers
 * inside a bounded window without consuming them. matchesHeif walks the boxes, widens the window
 * for one box type, and ends the walk once the ftyp box has been checked or a box reaches past the
 * window. It also records whether either of two other box types appears. The public checks differ
 * only in whether that second condition must hold and whether BRAND_HEIC counts as supported.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class HeifDetector {

  public static final int BRAND_HEIC = 0x68656963;
  public static final int BRAND_QT = 0x71742020;

  // Compatible brands accepted in the ftyp box.
  private static final int[] SUPPORTED_BRANDS = {
    0x69736f6d,
    0x69736f32,
    0x69736f33,
    0x69736f34,
    0x69736f35,
    0x69736f36,
    0x69736f39,
    0x61766331,
    0x68766331,
    0x68657631,
    0x61763031,
    0x6d703431,
    0x6d703432,
    0x33673261,
    0x33673262,
    0x33677236,
    0x33677336,
    0x33676536,
    0x33676736,
    0x4d345620,
    0x4d344120,
    0x66347620,
    0x6b646469,
    0x4d345650,
    0x71742020,
    0x4d534e56,
    0x64627931,
    0x69736d6c,
    0x70696666,
  };

  /**
   * Default peek window, lowered to the input length when that is known and smaller.
   */
  private static final int MAX_SEARCH_BYTES = 4096;

  private HeifDetector() {}

  public static boolean isFragmentedHeif(ExtractorInput input) throws IOException {
    return matchesHeif(input, true, false);
  }

  public static boolean isHeif(ExtractorInput input) throws IOException {
    return matchesHeif(input, false, false);
  }

  public static boolean isHeifAllowingHeic(ExtractorInput input, boolean allowHeic)
    throws IOException {
    return matchesHeif(input, false, allowHeic);
  }

  private static boolean isSupportedBrand(int brand, boolean allowHeic) {
    // Accepts any brand whose top three bytes equal those of the constant, whatever its last byte.
    if (brand >>> 8 == (0x33677000 >>> 8)) {
      return true;
    }

    if (brand == BRAND_HEIC && allowHeic) {
      return true;
    }

    for (int supportedBrand : SUPPORTED_BRANDS) {
      if (supportedBrand == brand) {
        return true;
      }
    }

    return false;
  }

  private static boolean matchesHeif(ExtractorInput input,
    boolean fragmented,
    boolean allowHeic)
    throws IOException {
    long length = input.getLength();
    int maxSearch = MAX_SEARCH_BYTES;
    // A length of -1 means unknown, so the default window stays.
    if (length != -1 && length <= maxSearch) {
      maxSearch = (int) length;
    }

    ParsableByteArray bitReader = new ParsableByteArray(64);
    int bytesPeeked = 0;
    boolean foundMajorBrand = false;
    boolean moovFirst = false;

    top:
    while (bytesPeeked < maxSearch) {
      bitReader.reset(8);
      // A false result ends the walk with whatever has been found so far.
      if (!input.peekFully(bitReader.getData(), 0, 8, true)) {
        break;
      }

      long boxLength = bitReader.readUnsignedInt();
      int boxType = bitReader.readInt();
      int minimumBoxLength = 8;
      // A 32-bit length of 1 means a 64-bit length follows the type, making the header 16 bytes.
      if (boxLength == 1) {
        input.peekFully(bitReader.getData(), 8, 8);
        bitReader.setLimit(16);
        boxLength = bitReader.readLong();
        minimumBoxLength = 16;
      } else if (boxLength == 0) {
        long length2 = input.getLength();
        if (length2 != -1) {
          boxLength = length2 - input.getPeekPosition() + 8;
        }
      }

      // A length shorter than its own header is malformed, so the input is rejected.
      if (boxLength < minimumBoxLength) {
        return false;
      }

      bytesPeeked += minimumBoxLength;
      // This type widens the window by its whole length, capped at the input length, and its body
      // is walked as further boxes instead of skipped.
      if (boxType == 1836019574) {
        maxSearch += boxLength;
        if (length != -1 && maxSearch > length) {
          maxSearch = (int) length;
        }
        continue;
      }

      // Either type sets moovFirst, which must equal fragmented for a match.
      if (boxType == 1836019558 || boxType == 1836475768) {
        moovFirst = true;
        break;
      }

      // Stop once the box body would reach past the search limit.
      if (bytesPeeked + boxLength - minimumBoxLength >= maxSearch) {
        break;
      }

      // Length of the box body after its header.
      int childrenToRead = (int) (boxLength - minimumBoxLength);
      bytesPeeked += childrenToRead;
      // ftyp box: check the major brand and the compatible brands, skipping the minor version.
      if (boxType == 1718909296) {
        if (childrenToRead < 8) {
          return false;
        }
        bitReader.reset(childrenToRead);
        input.peekFully(bitReader.getData(), 0, childrenToRead);
        // Reads the body as 4-byte words: word 0 is the major brand, word 1 is skipped, and the
        // first accepted word ends the loop; a 16-byte body checks words 0, 2 and 3.
        int numSupportedBrands = childrenToRead / 4;
        for (int i = 0; i < numSupportedBrands; ++i) {
          if (i == 1) {
            bitReader.skipBytes(4);
          } else if (isSupportedBrand(bitReader.readInt(), allowHeic)) {
            foundMajorBrand = true;
            break;
          }
        }
        if (!foundMajorBrand) {
          break;
        }
      } else if (childrenToRead != 0) {
        // Skipping the body puts the next peek on the following box header.
        input.advancePeekPosition(childrenToRead);
      }
    }

    // A match needs an accepted brand, and moovFirst must be true for the fragmented check and
    // false otherwise.
    return foundMajorBrand && fragmented == moovFirst;
  }
}
