/*
 * Wraps an upstream DataSource and removes in-band Icy metadata from its byte stream: after every
 * metadataIntervalBytes bytes of payload, read consumes one length byte and the metadata block it
 * announces, hands non-empty metadata to the listener, then resumes passing payload through.
 * bytesUntilMetadata is the only state shared by read and readMetadata; it counts payload bytes
 * down and is reset to the interval after each block. URI, response headers and transfer listeners
 * go straight to upstream.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class IcyDataSource implements DataSource {

  /** A listener for Icy metadata. */
  public interface MetadataListener {

    /** Callback invoked when metadata is parsed from an Icy stream. */
    void onMetadata(ParsableByteArray metadata);
  }

  private final DataSource upstream;
  private final int metadataIntervalBytes;
  private final IcyDataSource.MetadataListener metadataListener;
  private final byte[] peekBuffer;

  private int bytesUntilMetadata;

  public IcyDataSource(
      DataSource upstream,
      int metadataIntervalBytes,
      IcyDataSource.MetadataListener metadataListener) {
    // The interval must be positive so each read can pass payload between metadata blocks.
    Assertions.checkArgument(metadataIntervalBytes > 0);
    this.upstream = upstream;
    this.metadataIntervalBytes = metadataIntervalBytes;
    this.metadataListener = metadataListener;
    peekBuffer = new byte[1];
    bytesUntilMetadata = metadataIntervalBytes;
  }

  @Override
  public void addTransferListener(TransferListener transferListener) {
    Assertions.checkNotNull(transferListener);
    upstream.addTransferListener(transferListener);
  }

  @Override
  public long open(DataSpec dataSpec) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Nullable
  public Uri getUri() {
    return upstream.getUri();
  }

  @Override
  public void close() {
    throw new UnsupportedOperationException();
  }

  @Override
  public int read(byte[] buffer, int offset, int readLength) throws IOException {
    if (bytesUntilMetadata == 0) {
      // We need to read some metadata.
      if (!readMetadata()) {
        return -1;
      }
      bytesUntilMetadata = metadataIntervalBytes;
    }

    // Caps the read so it never runs into the next metadata block; with 100 bytes left and
    // readLength 4096, at most 100 bytes are requested.
    int maxAllowedBytes = Math.min(bytesUntilMetadata, readLength);
    int bytesRead = upstream.read(buffer, offset, maxAllowedBytes);
    if (bytesRead != -1) {
      bytesUntilMetadata -= bytesRead;
    }
    return bytesRead;
  }

  @Override
  public Map<String, List<String>> getResponseHeaders() {
    return upstream.getResponseHeaders();
  }

  /**
   * Reads Icy metadata from the upstream. Calls {@link IcyDataSource.MetadataListener#onMetadata} if new metadata has
   * been parsed.
   *
   * @return True if the read was successful. False if the end of the input was encountered.
   */
  private boolean readMetadata() throws IOException {
    if (upstream.read(peekBuffer, /* offset= */ 0, /* readLength= */ 1) == -1) {
      return false;
    }
    // The length byte counts 16-byte units, read unsigned: 0x02 gives 32 bytes and 0xFF gives
    // 4080; zero means no metadata this interval.
    int metadataLength = (peekBuffer[0] & 0xFF) << 4;
    if (metadataLength == 0) {
      return true;
    }

    byte[] metadata = new byte[metadataLength];
    int offset = 0;
    int bytesRead;
    // Upstream may return fewer bytes than asked, so this loops until the block is full, giving up
    // with false if the input ends partway.
    for (int remainingLength = metadataLength; remainingLength > 0; remainingLength -= bytesRead) {
      bytesRead = upstream.read(metadata, offset, remainingLength);
      if (bytesRead == -1) {
        return false;
      }
      offset += bytesRead;
    }
    // Metadata string has a fixed maximum length, but can be padded with zeroes. Strip any trailing
    // zeroes before parsing.
    while (metadataLength > 0 && metadata[metadataLength - 1] == 0) {
      metadataLength--;
    }
    // A block made only of zeroes reaches here with length 0 and is dropped without calling the
    // listener.
    if (metadataLength > 0) {
      ParsableByteArray metadataString = new ParsableByteArray(metadata, metadataLength);
      metadataListener.onMetadata(metadataString);
    }
    return true;
  }
}
