/*
 * Opens a content URI read-only as an AssetFileDescriptor through a ContentResolver and closes it
 * afterwards, overriding LocalUriFetcher's open, close and data-class methods for the resolver and
 * URI passed to the constructor.
 */
package unnamed;

import com.bumptech.glide.load.data.LocalUriFetcher;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Loader for assets given uri resolving to file descriptor.
 *
 * @see android.content.res.AssetFileDescriptor
 */
public final class AssetFileDescriptorLoader extends LocalUriFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorLoader(final ContentResolver resolver, final Uri uri) {
        super(resolver, uri);
    }

    @NonNull
    @Override
    public Class<AssetFileDescriptor> getDataClass() {
        return AssetFileDescriptor.class;
    }

    @Override
    public AssetFileDescriptor loadResource(final Uri uri, final ContentResolver resolver) throws FileNotFoundException {
        // A null result from the resolver is turned into FileNotFoundException, so open returns a
        // usable descriptor or throws.
        final AssetFileDescriptor afd = resolver.openAssetFileDescriptor(uri, "r");
        if (afd != null) {
            return afd;
        } else {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
    }

    @Override
    public void close(final AssetFileDescriptor data) throws IOException {
        // Expects the descriptor returned by open; null is not checked here.
        data.close();
    }
}
