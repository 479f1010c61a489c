/*
 * Turns file URIs whose first path segment is android_asset into load requests for Android assets.
 * handles decides whether a URI qualifies. buildLoadData strips the fixed prefix to get the asset
 * path and asks the pluggable fetcher factory for a fetcher bound to the loader's AssetManager.
 * The two nested factories act both as that fetcher factory and as the model loader factory,
 * passing themselves into each loader they build, so one factory instance decides whether assets
 * come back as streams or as file descriptors.
 */
package unnamed;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;

import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

/**
 * A base {@link ModelLoader} for loading assets.
 * @param <Data> The type of data that will be loaded for the asset.
 */
public class AssetUriLoader<Data>
        implements ModelLoader<Uri, Data> {
  private static final String ASSET_SEGMENT = "android_asset";
  private static final String ASSET_URI_PREFIX = ContentResolver.SCHEME_FILE + ":///" + ASSET_SEGMENT + '/';
  private static final int ASSET_PREFIX_LENGTH = ASSET_URI_PREFIX.length();

  private final AssetManager assetManager;
  private final FetcherFactory<Data> fetcherFactory;

  public AssetUriLoader(AssetManager assetManager, FetcherFactory<Data> fetcherFactory) {
    this.assetManager = assetManager;
    this.fetcherFactory = fetcherFactory;
  }

  @Override
  public LoadData<Data> buildLoadData(@NonNull Uri uri, int width, int height,
      @NonNull Options options) {
    String assetPath = uri.toString().substring(ASSET_PREFIX_LENGTH);
    return new LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(assetManager, assetPath));
  }

  @Override
  public boolean handles(@NonNull Uri uri) {
    return ContentResolver.SCHEME_FILE.equals(uri.getScheme())
        && !uri.getPathSegments().isEmpty()
        && ASSET_SEGMENT.equals(uri.getPathSegments().get(0));
  }

  /**
   * Factory interface for creating {@link DataFetcher DataFetchers} for
   * {@link android.net.Uri Uris} pointing to local assets.
   * @param <Data> the type of data to the resource represented by the
   *               {@link android.net.Uri}.
   */
  public interface FetcherFactory<Data> {
    DataFetcher<Data> buildFetcher(AssetManager assetManager, String path);
  }

  /**
   * Factory for loading {@link InputStream InputStreams} from
   * {@link android.net.Uri Uris} pointing to local assets.
   */
  public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
      FetcherFactory<InputStream> {
    private final AssetManager assetManager;

    public AssetStreamFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String path) {
      // Uses the manager passed in, which buildLoadData supplies from the loader this factory
      // built with its own manager.
      return new AssetStreamLoader(assetManager, path);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory registry) {
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  /**
   * Factory for loading {@link AssetFileDescriptor AssetFileDescriptor} from
   * {@link android.net.Uri Uris} pointing to local assets.
   */
  public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri,
      AssetFileDescriptor>, FetcherFactory<AssetFileDescriptor> {
    private final AssetManager assetManager;

    public AssetFileDescriptorFactory(AssetManager assetManager) {
      this.assetManager = assetManager;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> buildFetcher(AssetManager assetManager,
        String path) {
      return new FileDescriptorAssetPathFetcher(assetManager, path);
    }

    @NonNull
    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new AssetUriLoader<>(assetManager, this);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }
}
