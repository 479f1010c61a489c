/*
 * Decodes video frames from ParcelFileDescriptor input; the Context constructor fetches the shared
 * bitmap pool from ImageLoader2 and passes it to the pool constructor.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * Decodes video frames from a {@link ParcelFileDescriptor}.
 */
@Deprecated
public class LegacyVideoDecoder extends VideoDecoder<ParcelFileDescriptor> {

    public LegacyVideoDecoder(Context context) {
        this(ImageLoader2.get(context).getBitmapPool());
    }

    public LegacyVideoDecoder(BitmapPool pool) {
        super(pool, new VideoDecoder.ParcelFileDescriptorInitializer());
    }
}
