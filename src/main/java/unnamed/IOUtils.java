/*
 * Stream helpers for closing without errors, draining, and a buffered copy that reports progress
 * to an optional listener, which can end the copy early. copy reads chunks until end of stream,
 * writes each one, and after every chunk asks shouldAbort. Neither copy nor the listener closes
 * the streams, which stay owned by the caller, while drain always closes its input.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {
    public static final int DEFAULT_BUFFER_SIZE = 32 * 1024;

    public static final int PROGRESS_THRESHOLD_PERCENT = 75;

    /**
     * A rough estimate of how many bytes can be read.
     */
    public static final int DEFAULT_AVAILABLE_BYTES = 500 * 1024;

    //Prevent instantiation
    private IOUtils() {
    }

    /**
     * Closes the specified <code>closeable</code>,
     * ignoring any errors.
     *
     * @param closeable the Closeable to close
     */
    public static void closeQuietly(Closeable closeable) {
        // A null closeable is ignored, and any Exception from close, checked or not, is swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * Copies from one stream to another.
     *
     * @param is the input stream to read from
     * @param os the output stream to write to
     * @return true if all bytes were copied, false if the copy was stopped early
     */
    public static boolean copy(final InputStream is, final OutputStream os,
                               final ProgressListener progress, final int bufferSize) throws IOException {

        // If it is a limited stream, used the available byte count as a guide
        int maxIncrement = is.available();
        int length;

        // available() may return 0 for streams of unknown length; the substitute only scales the
        // percentage given to the listener and the threshold test, never how much is read.
        if (maxIncrement <= 0) {
            // If lengths is unknown it doesn't really matter what number we set
            maxIncrement = DEFAULT_AVAILABLE_BYTES;
        }

        // If buffer is too small then our copy may not move forward
        final byte[] buffer = new byte[bufferSize];

        // Lets the listener stop the copy before any byte is read; with current at 0 the threshold
        // test always passes, so a false answer here always aborts.
        if (shouldAbort(progress, 0, maxIncrement)) {
            return false;
        }

        int current = 0;

        while ((length = is.read(buffer, 0, buffer.length)) != -1) {
            os.write(buffer, 0, length);
            current += length;
            if (shouldAbort(progress, current, maxIncrement)) {
                return false;
            }
        }
        // Reached only at end of stream; the early-abort returns skip this flush.
        os.flush();
        return true;
    }

    public static boolean copy(final InputStream is, final OutputStream os,
                               final ProgressListener progress) throws IOException {
        return copy(is, os, progress, DEFAULT_BUFFER_SIZE);
    }


    /**
     * Reads the input stream to exhaustion and closes it.
     *
     * @param is the input stream to read from
     */
    public static void drain(final InputStream is) {
        final byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        try {
            for (; ; ) {
                // Read data is discarded; an IOException ends draining silently and the finally
                // block still closes the stream.
                if (is.read(buffer, 0, buffer.length) == -1) {
                    break;
                }
            }
        } catch (final IOException e) {
            // nothing to do
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Whether the copy should stop: the listener asked to stop and less than
     * the threshold percentage of the estimated size has been copied so far.
     */
    private static boolean shouldAbort(final ProgressListener progress, final int current, final int maxIncrement) {
        // The listener is asked on every call when present, but its request to stop is honored
        // only below 75 percent. Example: with max 1000, current 800 gives 80, so copying
        // continues, while current 500 gives 50 and the copy stops.
        return progress != null && !progress.onBytesCopied(current, maxIncrement) && current * 100L / maxIncrement < PROGRESS_THRESHOLD_PERCENT;
    }

    public interface ProgressListener {
        /**
         * @param current The number of bytes copied so far
         * @param max     An approximate maximum for how much will be copied.
         *                Do not assume that once current == max we are done.
         *                Current may go beyond max.
         * @return true to continue copying or false to ask for the copy to stop
         */
        boolean onBytesCopied(int current, int max);
    }
}
