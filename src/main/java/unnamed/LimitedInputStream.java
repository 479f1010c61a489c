/*
 * Wraps a stream so that, after mark(readlimit), at most readlimit bytes can be read or skipped
 * before reads report end of stream; reset restores the underlying position and lifts the cap.
 * Each read or skip first asks bytesAllowed to clamp the request to the remaining budget, then
 * consumeBytes deducts what was actually transferred.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {

  private static final int UNSET_LIMIT = -1 * Integer.MAX_VALUE - 1; // Integer.MIN_VALUE
  private static final int END_OF_STREAM = -1;

  // Bytes still readable before the mark's read limit is reached; UNSET_LIMIT while no mark is set.
  private int remainingLimit = UNSET_LIMIT;

  public LimitedInputStream(@NonNull InputStream in) {
    super(in);
  }

  /**
   * Example: after mark(4), a request for 10 yields 4; once the budget reaches 0, -1 is returned.
   */
  private long bytesAllowed(long actual) {
    if (remainingLimit == 0) {
      return END_OF_STREAM;
    }
    return remainingLimit == UNSET_LIMIT || actual <= remainingLimit ? actual : remainingLimit;
  }

  private void consumeBytes(long bytesRead) {
    // A -1 result is not deducted, so end of stream never raises the budget.
    if (remainingLimit == UNSET_LIMIT || bytesRead == END_OF_STREAM) {
      return;
    }
    remainingLimit -= bytesRead;
  }

  @Override
  public int available() throws IOException {
    return remainingLimit == UNSET_LIMIT
        ? super.available()
        : Math.min(remainingLimit, super.available());
  }

  @Override
  public synchronized void mark(int readlimit) {
    super.mark(readlimit);
    remainingLimit = readlimit;
  }

  @Override
  public int read() throws IOException {
    if (bytesAllowed(1) == END_OF_STREAM) {
      return END_OF_STREAM;
    }
    int data = super.read();
    consumeBytes(1);
    return data;
  }

  @Override
  public synchronized void reset() throws IOException {
    super.reset();
    remainingLimit = UNSET_LIMIT;
  }

  @Override
  public long skip(long byteCount) throws IOException {
    long allowed = bytesAllowed(byteCount);
    if (allowed == END_OF_STREAM) {
      // skip reports a count, so an exhausted budget shows as zero bytes skipped rather than -1.
      return 0;
    }
    long bytesRead = super.skip(allowed);
    consumeBytes(bytesRead);
    return bytesRead;
  }

  @Override
  public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {
    int allowed = (int) bytesAllowed(byteCount);
    if (allowed == END_OF_STREAM) {
      return END_OF_STREAM;
    }
    int bytesRead = super.read(buffer, byteOffset, allowed);
    consumeBytes(bytesRead);
    return bytesRead;
  }
}
