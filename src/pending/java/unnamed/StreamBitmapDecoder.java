/*
 * Decodes a Bitmap from an InputStream on API 28 and later. The stream becomes an ImageDecoder
 * source, and decoding is handed to a SourceBitmapDecoder with the same target size and options.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

@RequiresApi(Build.VERSION_CODES.P)
public final class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
  private final SourceBitmapDecoder bitmapDecoder = new SourceBitmapDecoder();

  @Override
  public Resource<Bitmap> decode(@NonNull InputStream source, int width, int height,
      @NonNull Options2 options)
      throws IOException {
    // The stream is passed through StreamCloser.wrap before ImageDecoder.createSource, which only
    // exists from API 28 as the class annotation requires.
    ImageDecoder.Source imageSource = ImageDecoder.createSource(StreamCloser.wrap(source));
    return bitmapDecoder.decode(imageSource, width, height, options);
  }

  @Override
  public boolean handles(@NonNull InputStream source, @NonNull Options2 options)
      throws IOException {
    // Accepts every stream without reading it, so an undecodable stream surfaces as an IOException
    // from decode instead.
    return true;
  }
}
