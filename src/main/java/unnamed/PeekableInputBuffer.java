/*
 * Buffers bytes from a DataReader so that callers can peek ahead of the read position and later
 * read, skip or peek the same bytes again. Buffered bytes begin at the read position, so the peek
 * position is position plus peekOffset. bufferedLength counts fetched bytes that are not yet
 * consumed, and peekOffset marks how far peeking has gone into them. Reads and skips take bytes
 * from the front of the buffer before going to the reader. Peeks append reader data after the
 * buffered bytes. Consuming any buffered bytes resets peekOffset to zero, so later peeks start
 * again at the read position.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

public final class PeekableInputBuffer implements ExtractorInput {

  /**
   * consumeBuffer tolerates this much spare room before it shrinks the buffer, and
   * ensureBufferCapacity uses it as the upper allowance when growing.
   */
  private static final int MAX_EXTRA_CAPACITY = 512 * 1024;
  private static final int INITIAL_BUFFER_SIZE = 64 * 1024;
  /**
   * Skips read into this throwaway array, so one reader call during a skip discards at most 4096
   * bytes.
   */
  private static final int SCRATCH_SIZE = 4 * 1024;

  private final long length;
  private final DataReader dataReader;

  /**
   * Absolute offset of the next byte to be read; peeking and peek leave it unchanged.
   */
  private long position;

  private byte[] buffer;
  private int bufferedLength;
  /**
   * Index in buffer of the next byte to peek; the peek methods keep it at or below bufferedLength.
   */
  private int peekOffset;

  private final byte[] scratch;

  public PeekableInputBuffer(DataReader dataReader, long position, long length) {
    this.dataReader = dataReader;
    this.position = position;
    this.length = length;
    buffer = new byte[INITIAL_BUFFER_SIZE];
    scratch = new byte[SCRATCH_SIZE];
  }

  @Override
  public void peekFully(byte[] target, int offset, int length) throws IOException {
    peekFully(target, offset, length, false);
  }

  @Override
  public int read(byte[] buffer, int offset, int length) throws IOException {
    // Buffered bytes are served first, and the reader is used only when nothing was buffered, so
    // one call never mixes both sources and may return fewer than length bytes, or -1 at end of
    // input.
    int leadingBytesRead = readFromBuffer(buffer, offset, length);
    int bytesRead =
        leadingBytesRead != 0 ? leadingBytesRead : readFromDataReader(buffer, offset, length, 0, true);
    advancePosition(bytesRead);
    return bytesRead;
  }

  @Override
  public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    int bytesRead = readFromBuffer(target, offset, length);
    // Each pass appends after the bytes read so far. The result is -1 only when nothing at all was
    // read, because a partial read followed by end of input raises EOFException.
    while (bytesRead < length && bytesRead != -1) {
      bytesRead = readFromDataReader(target, offset, length, bytesRead, allowEndOfInput);
    }
    advancePosition(bytesRead);
    return bytesRead != -1;
  }

  @Override
  public void readFully(byte[] target, int offset, int length) throws IOException {
    readFully(target, offset, length, false);
  }

  @Override
  public void advancePeekPosition(int length) throws IOException {
    advancePeekPosition(length, false);
  }

  @Override
  public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput)
      throws IOException {
    if (!advancePeekPosition(length, allowEndOfInput)) {
      return false;
    }
    // The peeked bytes are the length bytes that end at the new peekOffset, which
    // advancePeekPositionOrEof has just made sure are filled.
    System.arraycopy(buffer, peekOffset - length, target, offset, length);
    return true;
  }

  @Override
  public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws IOException {
    // The buffer grows first so that the reader can write up to length bytes starting at
    // peekOffset.
    ensureBufferCapacity(length);
    int remainingBufferedLength = bufferedLength - peekOffset;
    // remainingBufferedLength counts bytes already available past peekOffset, and each reader call
    // writes after them. Example: with 10 bytes buffered past the peek point and length 30, the
    // reader is asked for up to 20 more bytes at peekOffset + 10.
    while (remainingBufferedLength < length) {
      remainingBufferedLength =
          readFromDataReader(buffer, peekOffset, length, remainingBufferedLength, allowEndOfInput);
      if (remainingBufferedLength == -1) {
        // At end of input with nothing new read, the peek position stays where it was.
        return false;
      }
      // Recording the new end keeps the fetched bytes for later peeks and reads.
      bufferedLength = peekOffset + remainingBufferedLength;
    }
    peekOffset += length;
    return true;
  }

  @Override
  public int skip(int targetLength) throws IOException {
    int bytesSkipped = skipFromBuffer(targetLength);
    if (bytesSkipped == 0) {
      // When nothing is buffered, one read goes into scratch and is discarded, so at most 4096
      // bytes are skipped, and -1 is returned at end of input.
      bytesSkipped = readFromDataReader(scratch, 0, Math.min(targetLength, scratch.length),
          0, true);
    }
    advancePosition(bytesSkipped);
    return bytesSkipped;
  }

  @Override
  public void skipFully(int length) throws IOException {
    skipFully(length, false);
  }

  @Override
  public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
    int remainingLength = skipFromBuffer(length);
    while (remainingLength < length && remainingLength != -1) {
      // remainingLength holds the count skipped so far. Example: for length 10000 with nothing
      // buffered, the totals requested are 4096, then 8192, then 10000, and each read takes at
      // most 4096 new bytes.
      int maxReadLength = Math.min(length, remainingLength + scratch.length);
      // The negative offset makes each read start at the beginning of the scratch array.
      remainingLength = readFromDataReader(scratch, -remainingLength,
          maxReadLength, remainingLength, allowEndOfInput);
    }
    advancePosition(remainingLength);
    return remainingLength != -1;
  }

  @Override
  public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
    // Moves the read position to the given value, then always rethrows e to the caller.
    Assertions.checkArgument(position >= 0);
    this.position = position;
    throw e;
  }

  @Override
  public void resetPeekPosition() {
    peekOffset = 0;
  }

  @Override
  public long getPeekPosition() {
    // Peeked bytes sit in the buffer after the read position, so the peek position is the sum of
    // the two.
    return position + peekOffset;
  }

  @Override
  public long getPosition() {
    return position;
  }

  @Override
  public long getLength() {
    return length;
  }

  @Override
  public int peek(byte[] target, int offset, int length) throws IOException {
    // Unlike read, copies from the peek offset and advances only peekOffset. Bytes fetched here
    // stay in the buffer, so a later read returns them again.
    ensureBufferCapacity(length);
    int bytesAvailable = bufferedLength - peekOffset;
    int bytesRead;
    // The reader is used only when no peeked-ahead bytes remain, so a call returns either buffered
    // bytes or the result of one reader call, never both.
    if (bytesAvailable == 0) {
      bytesRead = readFromDataReader(buffer, peekOffset, length, 0, true);
      if (bytesRead == -1) {
        return -1;
      }
      bufferedLength += bytesRead;
    } else {
      bytesRead = Math.min(length, bytesAvailable);
    }
    System.arraycopy(buffer, peekOffset, target, offset, bytesRead);
    peekOffset += bytesRead;
    return bytesRead;
  }

  /**
   * Attempts to read from buffered data into a target array.
   *
   * @param target An array into which data should be written.
   * @param offset The offset within {@code target} at which data should be written.
   * @param length The maximum number of bytes to read from the buffer.
   * @return The number of bytes read, between 0 and {@code length}. Zero in case of an empty buffer.
   */
  private int readFromBuffer(byte[] target, int offset, int length) {
    if (bufferedLength == 0) {
      return 0;
    }
    int bytesRead = Math.min(bufferedLength, length);
    System.arraycopy(buffer, 0, target, offset, bytesRead);
    // Removing the copied bytes from the front of the buffer also resets peekOffset to zero.
    consumeBuffer(bytesRead);
    return bytesRead;
  }

  /**
   * Performs a single read from {@link #dataReader}, returning the result.
   *
   * @param target An array into which data should be written.
   * @param offset The offset within {@code target} at which data should be written.
   * @param length The maximum number of bytes to read.
   * @param minReadLength The number of bytes already read into {@code target} at {@code offset}.
   *     The new data is written after them.
   * @param allowEndOfInput True if encountering the end of the input before anything was read
   *     should be allowed (in which case -1 will be returned). False if it should be considered an
   *     error, causing an {@link EOFException} to be thrown.
   * @return The total number of bytes read, including {@code minReadLength}, or -1 at the end of
   *     the input.
   * @throws EOFException If the end of input was encountered after some bytes were already read,
   *     or {@code allowEndOfInput} is false.
   * @throws IOException If an error occurs reading from the input.
   */
  private int readFromDataReader(
      byte[] target, int offset, int length, int minReadLength, boolean allowEndOfInput)
      throws IOException {
    // Thread.interrupted clears the interrupt flag as it checks it, so a pending interrupt is
    // reported once, as InterruptedIOException, before the reader is touched.
    if (Thread.interrupted()) {
      throw new InterruptedIOException();
    }
    int bytesRead = dataReader.read(target, offset + minReadLength, length - minReadLength);
    if (bytesRead == -1) {
      if (minReadLength == 0 && allowEndOfInput) {
        return -1;
      }
      throw new EOFException();
    }

    return minReadLength + bytesRead;
  }

  private int skipFromBuffer(int length) {
    // Returns 0 when nothing is buffered, which callers treat as the signal to go to the reader.
    int bytesSkipped = Math.min(bufferedLength, length);
    consumeBuffer(bytesSkipped);
    return bytesSkipped;
  }

  private void advancePosition(int length) {
    // -1 marks end of input and must not lower position.
    if (length != -1) {
      position += length;
    }
  }

  private void ensureBufferCapacity(int targetLength) {
    int bufferCapacityLeft = buffer.length - peekOffset;
    // Grows only when fewer than targetLength slots remain after peekOffset. The two bounds passed
    // to MathUtil.constrainValue both exceed peekOffset + targetLength. Arrays.copyOf keeps the
    // existing bytes at the same indices.
    if (bufferCapacityLeft < targetLength) {
      int allocationLength = Util.constrainValue(buffer.length * 2,
          INITIAL_BUFFER_SIZE + peekOffset + targetLength,
          peekOffset + targetLength + MAX_EXTRA_CAPACITY);
      buffer = Arrays.copyOf(buffer, allocationLength);
    }
  }

  private void consumeBuffer(int length) {
    bufferedLength -= length;
    peekOffset = 0;
    byte[] newBuffer = buffer;
    // Shrinks only when more than MAX_EXTRA_CAPACITY bytes would be spare, which needs a buffer
    // longer than 512 KiB. Example: a 600 KiB buffer with 50 KiB left gets a new 114 KiB array,
    // while a 64 KiB buffer is never shrunk.
    if (bufferedLength < buffer.length - MAX_EXTRA_CAPACITY) {
      newBuffer = new byte[INITIAL_BUFFER_SIZE + bufferedLength];
    }
    // Shifts the unconsumed bytes to index 0. System.arraycopy handles the overlap when newBuffer
    // is the same array.
    System.arraycopy(buffer, length, newBuffer, 0, bufferedLength);
    buffer = newBuffer;
  }
}
