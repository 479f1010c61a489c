/*
 * Runs a list of ImageHeaderParsers one after another against a single image source (an
 * InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder) and returns the first answer that
 * is not the unknown value, for either the image type or the orientation. Each public method wraps
 * its source-specific reading in a callback and passes it to applyForType or applyForInt, which
 * own the loop and the early exit. Between parsers the source must be back at its start: streams
 * are marked once and reset after every attempt, while descriptor-backed sources get a fresh
 * stream per parser. A null source returns the unknown value without consulting any parser.
 */
package unnamed;

import android.os.Build.VERSION_CODES;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

/** Helper class for methods to parse image header tags from image mimeTypes. */
public final class ImageHeaderParserUtils {
  /**
   * Read limit passed to mark: 5 * 1024 * 1024 = 5,242,880 bytes. Under the InputStream contract,
   * a reset can fail if a parser reads past this many bytes after the mark, so this bounds how far
   * any one parser may look.
   */
  private static final int MARK_LIMIT_BYTES = 5 * 1024 * 1024;

  private ImageHeaderParserUtils() {}

  @RequiresApi(VERSION_CODES.LOLLIPOP)
  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder rewinder,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // Each parser attempt builds its own buffered stream over the file descriptor obtained through
    // rewinder.rewindAndGet(), so this path needs no mark or reset.
    return applyForInt(
        parsers,
        new IntParserCallback() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              int result;
              is =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(
                          rewinder.rewindAndGet().getFileDescriptor()),
                      byteArrayPool);
              result = parser.getOrientation(is, byteArrayPool);
              return result;
            } finally {
              // is stays null if building the stream throws, and the cleanup call is then skipped;
              // rewinder.rewindAndGet() still runs in every case, before the next parser is
              // tried.
              if (is != null) {
                is.release();
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }

  @NonNull
  public static ImageType getImageType(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageType.UNKNOWN;
    }

    // A source without mark support is wrapped in a RecyclableBufferedInputStream whose buffer
    // comes from byteArrayPool, so the reset after each parser can work.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Mark the stream so we can reset it later and support multiple ImageHeaderParsers.
    is.mark(MARK_LIMIT_BYTES);
    // The reassigned parameter is copied to a final local so that the anonymous callback can
    // capture it.
    final InputStream finalIs = is;
    return applyForType(
        parsers,
        new TypeParserCallback() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(finalIs);
            } finally {
              // Reset is in finally, so the next parser starts at the marked position even if this
              // one read part of the header or threw.
              finalIs.reset();
            }
          }
        });
  }

  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable final ByteBuffer byteBuffer,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
    return applyForInt(
        parsers,
        new IntParserCallback() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            try {
              int result = parser.getOrientation(byteBuffer, byteArrayPool);
              return result;
            } finally {
              // StreamCloser.close runs after every parser attempt, not only the last one, and
              // also when the parser throws.
              ByteBufferUtil.rewind(byteBuffer);
            }
          }
        });
  }

  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageType.UNKNOWN;
    }

    return applyForType(
        parsers,
        new TypeParserCallback() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(byteBuffer);
            } finally {
              ByteBufferUtil.rewind(byteBuffer);
            }
          }
        });
  }

  public static int getOrientation(
      @NonNull List<ImageHeaderParser> parsers,
      @Nullable InputStream is,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    // Mark the stream so we can reset it later and support multiple ImageHeaderParsers.
    is.mark(MARK_LIMIT_BYTES);
    final InputStream finalIs = is;
    return applyForInt(
        parsers,
        new IntParserCallback() {
          @Override
          public int parse(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(finalIs, byteArrayPool);
            } finally {
              finalIs.reset();
            }
          }
        });
  }

  /**
   * Calls the callback once per parser, in list order, and returns the first result other than
   * UNKNOWN_ORIENTATION; later parsers are then not called. Example: with parsers [A, B], if A
   * yields UNKNOWN_ORIENTATION and B yields 6, the result is 6. An empty list, or a list where
   * every parser yields unknown, gives UNKNOWN_ORIENTATION, and an IOException from any attempt
   * ends the loop and propagates.
   */
  private static int applyForInt(
      @NonNull List<ImageHeaderParser> parsers, IntParserCallback callback) throws IOException {
    int result;
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      result = callback.parse(parser);
      if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
        return result;
      }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  @RequiresApi(VERSION_CODES.LOLLIPOP)
  @NonNull
  public static ImageType getType(
      @NonNull List<ImageHeaderParser> parsers,
      @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      @NonNull final ArrayPool byteArrayPool)
      throws IOException {
    // Works like the descriptor-based getOrientation: a new buffered stream per parser, with the
    // same cleanup order in finally.
    return applyForType(
        parsers,
        new TypeParserCallback() {
          @Override
          public ImageType parse(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              is =
                  new RecyclableBufferedInputStream(
                      new FileInputStream(
                          parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                      byteArrayPool);
              ImageType result = parser.getType(is);
              return result;
            } finally {
              if (is != null) {
                is.release();
              }
              parcelFileDescriptorRewinder.rewindAndGet();
            }
          }
        });
  }

  @NonNull
  private static ImageType applyForType(
      @NonNull List<ImageHeaderParser> parsers, TypeParserCallback callback) throws IOException {
    ImageType result;
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      result = callback.parse(parser);
      if (result != ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageType.UNKNOWN;
  }

  /**
   * These callbacks keep the shared loops independent of how each source is read and restored; an
   * IOException thrown by an implementation passes straight through the loop to the caller.
   */
  public interface IntParserCallback {
    int parse(ImageHeaderParser parser) throws IOException;
  }

  public interface TypeParserCallback {
    ImageType parse(ImageHeaderParser parser) throws IOException;
  }
}
