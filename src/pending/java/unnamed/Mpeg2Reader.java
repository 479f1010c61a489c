/*
 * Splits an MPEG-2 video elementary stream into samples and derives its format from the sequence
 * header and sequence extension. createTracks must run before consume, which passes each chunk to
 * the track output, scans it for start codes and keeps byte-position and timestamp state across
 * calls. A picture or sequence start code closes the previous sample and sizes it from running
 * byte counts, while a CsdBuffer collects header bytes until parseSequenceHeader can build the
 * Format once. User data, when a reader is given, is buffered between start codes and handed on
 * with the current sample time. seek clears the scan and sample state but keeps the parsed format.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.util.Arrays;
import java.util.Collections;

/** Facilitates the extraction of data from the MPEG-2 video format. */
public final class Mpeg2Reader implements ElementaryStreamReader {

  /**
   * Indexed by the header's four-bit frame rate code minus one, so code 1 maps to 24000/1001 and
   * code 8 to 60; code 0 or codes above 8 find no entry, and the frame duration stays 0.
   */
  private static final double[] FRAME_RATES =
      new double[] {
        24000d / 1001,
        24,
        25,
        30000d / 1001,
        30,
        50,
        60000d / 1001,
        60,
      };
  /**
   * Start code values, read from the byte after each 00 00 01 prefix.
   */
  private static final int PICTURE_START_CODE = 0x00;
  private static final int SEQUENCE_START_CODE = 0xB3;
  private static final int EXTENSION_START_CODE = 0xB5;
  private static final int USER_DATA_START_CODE = 0xB2;
  private static final int GROUP_START_CODE = 0xB8;

  /**
   * These three are either all set or all null, depending on whether the constructor received a
   * user data reader.
   */
  @Nullable private final UserDataReader userDataReader;
  @Nullable private final BitReader userDataArray;
  @Nullable private final StartCodeBuffer userDataBuffer;
  private final CsdBuffer csdBuffer;
  /**
   * Passed to every NalUnitUtil.findNalUnit call so scanning continues across chunk boundaries,
   * which is why a start code can begin before the current offset; seek clears it.
   */
  private final boolean[] prefixFlags;

  private String formatId;
  private TrackOutput output;

  // State that should be reset on seek.
  private long totalBytesRead;
  /**
   * True once any sample has begun; until then no previous sample exists to output.
   */
  private boolean hasStartedPicture;

  /**
   * Timestamp from the latest PES packet, consumed by the next sample that starts.
   */
  private long pendingPesTimeUs;
  private boolean seenGroupStart;
  /**
   * Whether the last delimiting start code was a picture rather than a sequence header, so a
   * header directly followed by a picture stays in one sample.
   */
  private boolean lastPictureStart;

  // Timestamp and position of the current sample.
  private long currentTimeUs;
  /**
   * Measured on the same running count as totalBytesRead.
   */
  private long pictureStartPosition;

  /**
   * Used to extrapolate timestamps for samples that arrive without a PES time.
   */
  private long frameDurationUs;
  /**
   * Not cleared by seek, so the header is parsed only once per reader.
   */
  private boolean formatParsed;

  /**
   * Constructs a new reader of MPEG-2 video elementary streams.
   *
   * @param userDataReader Reader for the user data, or null to skip user data.
   */
  public Mpeg2Reader(@Nullable UserDataReader userDataReader) {
    this.userDataReader = userDataReader;
    prefixFlags = new boolean[4];
    csdBuffer = new CsdBuffer(128);
    if (userDataReader != null) {
      userDataBuffer = new StartCodeBuffer(USER_DATA_START_CODE, 128);
      userDataArray = new BitReader();
    } else {
      userDataBuffer = null;
      userDataArray = null;
    }
  }

  /**
   * Constructs a new reader of MPEG-2 video elementary streams which skips user data.
   */
  public Mpeg2Reader() {
    this(null);
  }

  /**
   * Must be called before consume, which checks that output is set.
   */
  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.O8〇oO8〇88bbzf();
    formatId = idGenerator.〇Ooobbzf();
    output = extractorOutput.track(idGenerator.〇O8bbzf(), /* trackType= */ 2);
    if (userDataReader != null) {
      userDataReader.createTracks(extractorOutput, idGenerator);
    }
  }

  @Override
  public void seek() {
    // Clears the scan and sample state, leaving formatParsed and frameDurationUs unchanged.
    NalUnitUtil.resetPrefixFlags(prefixFlags);
    csdBuffer.reset();
    if (userDataBuffer != null) {
      userDataBuffer.reset();
    }
    totalBytesRead = 0;
    hasStartedPicture = false;
  }

  @Override
  public void onPacketStarted(long pesTimeUs, int flags) {
    pendingPesTimeUs = pesTimeUs;
  }

  @Override
  public void onPacketFinished() {
    // Do nothing
  }

  @Override
  public void consume(BitReader data) {
    Assertions.checkStateNotNull(output); // Asserts that createTracks has been called.

    int offset = data.getPosition();
    int limit = data.getLimit();
    byte[] dataArray = data.getData();
    // The whole chunk is counted and written before scanning, so positions inside it are measured
    // back from its end: limit - startCodeOffset bytes lie past a start code.
    totalBytesRead += data.bytesLeft();
    output.〇O8bbzf(data, data.bytesLeft());
    while (true) {
      // Returns limit when no further start code is in the chunk, which ends the loop.
      int startCodeOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, prefixFlags);
      if (startCodeOffset == limit) {
        break;
      }

      // The value byte follows the three-byte 00 00 01 prefix.
      int startCodeValue = data.getData()[startCodeOffset + 3] & 0xFF;

      // This method only parses the CSD unit consisting of the sequence header and sequence header
      // extension. We continuously parse the data in the PES packet in the hope for finding the CSD
      // data as early as possible.
      int lengthToStartCode = startCodeOffset - offset;
      if (!formatParsed) {
        if (lengthToStartCode > 0) {
          csdBuffer.appendBytes(dataArray, offset, startCodeOffset);
        }
        // A negative distance means part of the prefix was appended from the previous chunk, and
        // handleStartCode removes those bytes again.
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        if (csdBuffer.handleStartCode(startCodeValue, bytesAlreadyPassed)) {
          Pair<Format, Long> dataAndDuration =
              parseSequenceHeader(csdBuffer, Assertions.checkNotNull(formatId));
          output.〇o0〇o0bbzf(dataAndDuration.first);
          frameDurationUs = dataAndDuration.second;
          formatParsed = true;
        }
      }

      // Handle user data.
      if (userDataBuffer != null) {
        int bytesAlreadyPassed = 0;
        if (lengthToStartCode > 0) {
          userDataBuffer.appendBytes(dataArray, offset, startCodeOffset);
        } else {
          bytesAlreadyPassed = -lengthToStartCode;
        }
        if (userDataBuffer.endsPacket(bytesAlreadyPassed)) {
          int unescapedLength =
              NalUnitUtil.findEnd(userDataBuffer.data, userDataBuffer.startCodeOffset);
          MathUtil.wrap(userDataArray).setRange(userDataBuffer.data, unescapedLength);
          MathUtil.wrap(userDataReader).writeSample(currentTimeUs, userDataArray);
        }
        // Starts a new user data unit only if the byte two past the start code offset is 0x01.
        if (startCodeValue == USER_DATA_START_CODE && data.getData()[startCodeOffset + 2] == 0x01) {
          userDataBuffer.recordStartCode(startCodeValue);
        }
      }

      // Picture and sequence start codes delimit samples.
      if (startCodeValue == PICTURE_START_CODE || startCodeValue == SEQUENCE_START_CODE) {
        int bytesWrittenPastStartCode = limit - startCodeOffset;
        if (hasStartedPicture
            && lastPictureStart
            && formatParsed) { // Output the previous sample.
          // 1 marks a key frame.
          int bufferFlags = seenGroupStart ? 1 : 0;
          // With 5000 bytes read in total, a sample start at 1000 and 200 bytes past the start
          // code, the sample is 3800 bytes and ends 200 bytes before the end of the written data.
          int size = (int) (totalBytesRead - pictureStartPosition) - bytesWrittenPastStartCode;
          output.〇oObbzf(
              currentTimeUs, bufferFlags, size, bytesWrittenPastStartCode, /* cryptoData= */ null);
        }
        // A sequence header followed by a picture opens one sample, because the picture sees
        // lastPictureStart false and joins the sample instead of starting another.
        if (!hasStartedPicture || lastPictureStart) { // Start a new sample.
          pictureStartPosition = totalBytesRead - bytesWrittenPastStartCode;
          // -9223372036854775807L marks an unset timestamp.
          currentTimeUs =
              pendingPesTimeUs != -9223372036854775807L
                  ? pendingPesTimeUs
                  : (hasStartedPicture ? (currentTimeUs + frameDurationUs) : 0);
          pendingPesTimeUs = -9223372036854775807L;
          // A group start code seen before the next sample boundary marks that sample as a key
          // frame.
          seenGroupStart = false;
          hasStartedPicture = true;
        }
        lastPictureStart = startCodeValue == PICTURE_START_CODE;
      } else if (startCodeValue == GROUP_START_CODE) {
        seenGroupStart = true;
      }

      // Resumes scanning at the value byte, past the prefix just handled.
      offset = startCodeOffset + 3;
    }
    // Bytes after the last start code go to the buffers still collecting, so units that span
    // chunks stay whole.
    if (!formatParsed) {
      csdBuffer.appendBytes(dataArray, offset, limit);
    }
    if (userDataBuffer != null) {
      userDataBuffer.appendBytes(dataArray, offset, limit);
    }
  }

  /**
   * Parses the CSD from the sequence header and sequence extension.
   *
   * <p>Should only be called when the start of the Sequence extension (including the start code) is
   * contained in the passed data.
   *
   * @param csdBuffer The buffered CSD data.
   * @param formatId An identifier for the format.
   * @return A {@link Pair} containing the Format and the timestamp delta for a frame.
   */
  private static Pair<Format, Long> parseSequenceHeader(CsdBuffer csdBuffer, String formatId) {
    // The copy trims unused capacity; bytes 0 to 2 are the prefix and byte 3 is the sequence start
    // code value, so the header fields begin at byte 4.
    byte[] csdData = Arrays.copyOf(csdBuffer.data, csdBuffer.length);

    // Parse the sequence header.
    int firstByte = csdData[4] & 0xFF;
    int secondByte = csdData[5] & 0xFF;
    int thirdByte = csdData[6] & 0xFF;
    // Width and height are 12 bits each: bytes 0x2D, 0x02, 0x40 give width 720 and height 576.
    int width = (firstByte << 4) | (secondByte >> 4);
    int height = ((secondByte & 0x0F) << 8) | thirdByte;
    float pixelWidthHeightRatio = 1;
    int aspectRatioCode = (csdData[7] & 0xF0) >> 4;
    switch (aspectRatioCode) {
      case 0x02:
        // For code 2, a 720 by 576 picture gives 576*4 / (720*3), about 1.067; codes not listed
        // keep square pixels.
        pixelWidthHeightRatio = (height * 4f) / (width * 3);
        break;
      case 0x03:
        pixelWidthHeightRatio = (height * 16f) / (width * 9);
        break;
      case 0x04:
        pixelWidthHeightRatio = (height * 121f) / (width * 100);
        break;
      default:
        break;
    }
    Format format =
        new Format.Builder()
            .o8bbzf(formatId)
            .ooo〇0bbzf("video/mpeg2")
            .O〇0880bbzf(width)
            .o〇〇〇8O0〇8bbzf(height)
            .o〇〇oo〇obbzf(pixelWidthHeightRatio)
            .〇o0bbzf(Collections.singletonList(csdData))
            .O8bbzf();
    long frameDurationUs = 0;
    int frameRateCodeIndex = (csdData[7] & 0x0F) - 1;
    if (frameRateCodeIndex >= 0 && frameRateCodeIndex < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateCodeIndex];
      // Apply the frame rate extension from the sequence extension.
      int frameRateExtensionN = (csdData[csdBuffer.startCodeOffset + 9] & 0x60) >> 5;
      int frameRateExtensionD = (csdData[csdBuffer.startCodeOffset + 9] & 0x1F);
      if (frameRateExtensionN != frameRateExtensionD) {
        frameRate *= (double) (frameRateExtensionN + 1) / (frameRateExtensionD + 1);
      }
      // At 25 frames per second this gives 40000 microseconds.
      frameDurationUs = (long) (1_000_000d / frameRate);
    }
    return Pair.create(format, frameDurationUs);
  }

  /** Class that buffers start code data. */
  public static final class CsdBuffer {

    private static final byte[] START_CODE_PREFIX = {0x00, 0x00, 0x01};

    private boolean isCollecting;

    public int length;
    public int startCodeOffset;
    public byte[] data;

    public CsdBuffer(int initialCapacity) {
      data = new byte[initialCapacity];
    }

    public void appendBytes(byte[] newData, int offset, int limit) {
      if (!isCollecting) {
        return;
      }

      int readLength = limit - offset;
      if (data.length < length + readLength) {
        // The buffer doubles past the needed size: 120 bytes held plus 20 new in 128 capacity
        // grows it to 280.
        data = Arrays.copyOf(data, (length + readLength) * 2);
      }
      System.arraycopy(newData, offset, data, length, readLength);
      length += readLength;
    }

    public void reset() {
      isCollecting = false;
      length = 0;
      startCodeOffset = 0;
    }

    /**
     * Reset the buffer with a new start code read.
     *
     * @param startCodeValue the start code value.
     * @param bytesAlreadyPassed the number of bytes in this parser that already passed.
     * @return Whether the buffer is complete.
     */
    public boolean handleStartCode(int startCodeValue, int bytesAlreadyPassed) {
      if (isCollecting) {
        // Removes prefix bytes that were appended before this start code was found.
        length -= bytesAlreadyPassed;
        if (startCodeOffset == 0 && startCodeValue == EXTENSION_START_CODE) {
          // Records where the extension begins, only the first time, because startCodeOffset is
          // still 0.
          startCodeOffset = length;
        } else {
          // The packet we were collecting is complete. As we're interested in the first two start
          // codes at this point, we can exit early.
          isCollecting = false;
          return true;
        }
      } else if (startCodeValue == SEQUENCE_START_CODE) {
        isCollecting = true;
      }

      // Save the new start code prefix.
      appendBytes(START_CODE_PREFIX, 0, START_CODE_PREFIX.length);
      return false;
    }
  }
}
