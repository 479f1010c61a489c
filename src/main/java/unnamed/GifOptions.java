/*
 * Holds two Glide Option keys that GIF decoding reads, each created with its own string key and a
 * default value. The private constructor keeps the class from being instantiated.
 */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * A set of options for controlling GIF image decoding.
 */
public final class GifOptions {

    /** Decode format used for GIF frames.
     *
     * <p>
     * Defaults to {@link com.bumptech.glide.load.DecodeFormat#DEFAULT}.
     * </p> */
    public static final Option<DecodeFormat> DECODE_FORMAT = Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
            DecodeFormat.DEFAULT);

    /** Set to {@code true} to disable gif animation.
     *
     * <p>
     * Defaults to {@code false}
     * </p> */
    public static final Option<Boolean> DISABLE_ANIMATION = Option.memory(
            "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
            false);

    private GifOptions() {
    }

}
