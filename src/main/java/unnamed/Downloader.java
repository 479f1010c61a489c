/*
 * Declares a download job that can be cancelled or removed and reports progress to an optional,
 * possibly null, listener.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface Downloader {
    void download(@Nullable ProgressListener listener) throws IOException, InterruptedException;

    void cancel();

    void remove();

    interface ProgressListener {

        void onProgress(long transferred, long total, float percentage);
    }

}
