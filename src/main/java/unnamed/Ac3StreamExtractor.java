/*
 * Detects and reads raw AC-3 audio. sniff skips any leading ID3 tags and accepts the input once
 * four back-to-back sync frames are found within 8192 bytes. init publishes a single unseekable
 * track through the payload reader, and read hands fixed-size chunks of input to that reader. The
 * initialized flag makes the reader start a frame only on the first read after construction or
 * after seek.
 */
package unnamed;

import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Extracts samples from a raw AC-3 bitstream.
 */
public final class Ac3StreamExtractor implements Extractor {

  /** Factory for {@link Ac3StreamExtractor} instances. */
  public static final ExtractorsFactory FACTORY =
      () -> new Extractor[] {new Ac3StreamExtractor()};

  private static final int SYNC_WORD = 0xB77;
  private static final int MAX_SCAN_LENGTH = 8192;

  private static final int READ_BUFFER_SIZE = 2786;

  /** Parses the AC-3 frames read from the input. */
  private final Ac3Reader payloadReader;

  /** Temporary storage for reading a continuous AC3 stream. */
  private final ParsableByteArray sampleBuffer;

  private boolean initialized;

  /** Creates a new extractor for AC-3 bitstreams. */
  public Ac3StreamExtractor() {
    payloadReader = new Ac3Reader();
    sampleBuffer = new ParsableByteArray(READ_BUFFER_SIZE);
  }

  /**
   * Resets the parser to a state where it can accept a new continuous sample stream.
   */
  @Override
  public void seek(long position, long timeUs) {
    initialized = false;
    payloadReader.seek();
  }

  @Override
  public void release() {
    // Do nothing
  }

  @Override
  public void init(ExtractorOutput output) {
    payloadReader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
    output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
  }

  /**
   * Evaluates whether this extractor can read the given {@link SeekableInput}.
   *
   * @param input The {@link SeekableInput} to test.
   */
  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    ParsableByteArray scratch = new ParsableByteArray(10);
    int startPos = 0;
    while (true) {
      input.peekFully(scratch.getData(), 0, 10);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
        break;
      }
      scratch.skipBytes(3); // version (2) + flags (1)
      int framesize = scratch.readSynchSafeInt();
      // Each ID3 header is 10 bytes followed by framesize bytes of tag body; for example, a
      // 100-byte body moves startPos from 0 to 110.
      startPos += 10 + framesize;
      input.advancePeekPosition(framesize);
    }
    input.resetPeekPosition();
    input.advancePeekPosition(startPos);
    int headerPos = startPos;
    int validFramesCount = 0;
    while (true) {
      input.peekFully(scratch.getData(), 0, 6);
      scratch.setPosition(0);
      if (scratch.readUnsignedShort() != SYNC_WORD) {
        // This isn't an AC-3 header.
        validFramesCount = 0;
        // A mismatch resets the run count, so the four accepted frames must be consecutive.
        input.resetPeekPosition();
        headerPos++;
        // We have searched too many times.
        if (headerPos - startPos >= MAX_SCAN_LENGTH) {
          return false;
        }
        input.advancePeekPosition(headerPos);
      } else {
        validFramesCount++;
        if (validFramesCount >= 4) {
          return true;
        }
        // A result of -1 rejects the input outright. Otherwise the skip below moves past the rest
        // of the frame, less the 6 header bytes already peeked, to where the next sync word should
        // be.
        int frameSize = Ac3Util.parseAc3SyncframeSize(scratch.getData());
        if (frameSize == -1) {
          return false;
        }
        input.advancePeekPosition(frameSize - 6);
      }
    }
  }

  /**
   * Reads the next chunk of the input and passes it to the payload reader.
   */
  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
    int bytesRead = input.read(sampleBuffer.getData(), 0, READ_BUFFER_SIZE);
    // A -1 from the input marks its end and is passed on; otherwise the method returns 0 after
    // handing over one chunk.
    if (bytesRead == -1) {
      return -1;
    }
    // The same buffer is reused on every call, so position and limit are reset to cover only the
    // bytes just read.
    sampleBuffer.setPosition(0);
    sampleBuffer.setLimit(bytesRead);

    if (!initialized) {
      payloadReader.packetStarted(0L, 4);
      initialized = true;
    }
    payloadReader.consume(sampleBuffer);
    return 0;
  }
}
