/*
 * Glide ModelLoader for Uri models with an http or https scheme: it converts the Uri to a GlideUrl
 * from its string form and passes width, height and options to a delegate loader for GlideUrl.
 * Factory2 builds one for InputStream data by asking the MultiModelLoaderFactory for the
 * registered GlideUrl-to-InputStream loader.
 */
package unnamed;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Schemes are matched exactly, so "HTTP" or "Https" is not handled.
     */
    private static final Set<String> supportedSchemes = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));
    private final ModelLoader<GlideUrl, Data> delegate;

    public UriLoader(ModelLoader<GlideUrl, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Uri model, int width, int height, @NonNull Options options) {
        GlideUrl requestUrl = new GlideUrl(model.toString());
        return delegate.buildLoadData(requestUrl, width, height, options);
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        // A Uri without a scheme gives null, which the HashSet does not contain, so it returns
        // false.
        return supportedSchemes.contains(model.getScheme());
    }

    public static class Factory2 implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {

        }
    }
}
