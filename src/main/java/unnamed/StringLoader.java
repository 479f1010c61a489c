/*
 * Adapts string models to a loader keyed by Uri: each string is turned into a Uri, and if the
 * wrapped Uri loader accepts it, that loader builds the load data. Absolute paths and strings
 * without a scheme become file Uris. handles() accepts every string, so rejection happens later,
 * when buildLoadData returns null. Three nested factories each ask the registry for the matching
 * Uri loader, for InputStream, ParcelFileDescriptor or AssetFileDescriptor data. None of the
 * factories hold anything, so their teardown does nothing.
 */
package unnamed;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

/**
 * A wrapper class for urls that attempts to find the correct loader for any string url by first parsing it to a {@link
 * Uri} and then delegating to the {@link Uri} loader.
 *
 * @param <Data> the type of data that will be loaded by the wrapped underlying loader
 */
public class StringLoader<Data> implements ModelLoader<String, Data>
{

	/**
	 * The Uri loader that all lookups and loads are passed to; it is set once in the constructor.
	 */
	private final ModelLoader<Uri, Data> uriLoader;

	public StringLoader(ModelLoader<Uri, Data> uriLoader)
	{

		this.uriLoader = uriLoader;
	}

	// Turns a plain file path into a file Uri.
	private static Uri toFileUri(String model)
	{

		return Uri.fromFile(new File(model));
	}

	@Nullable
	private static Uri parseUri(String model)
	{

		// Uri.parse and Uri.fromFile below throw an NPE if model is null
		if (TextUtils.isEmpty(model))
		{
			return null;
		} else if (model.charAt(0) == '/')
		{
			return toFileUri(model);
		} else
		{
			Uri uri = Uri.parse(model);
			// A string with no scheme is treated as a file path rather than handed on as a Uri
			// that has no scheme.
			if (uri.getScheme() == null)
			{
				uri = toFileUri(model);
			}
			return uri;
		}
	}

	@Override
	public LoadData<Data> buildLoadData(@NonNull String model, int width, int height, @NonNull Options options)
	{

		// A null Uri or a Uri the wrapped loader rejects gives null, so callers must expect no
		// load data even though handles() said yes.
		final Uri uri = parseUri(model);
		if (uri == null || !uriLoader.handles(uri))
		{
			return null;
		}
		return uriLoader.buildLoadData(uri, width, height, options);
	}

	/**
	 * Always true: the real check is deferred to buildLoadData, which parses the string and asks
	 * the wrapped loader.
	 */
	@Override
	public boolean handles(@NonNull String model)
	{

		// We examine the model during buildLoadData so there's no reason to prescreen models.
		return true;
	}

	/**
	 * Factory for loading {@link InputStream}s from Strings.
	 */
	public static class InputStreamFactory implements ModelLoaderFactory<String, InputStream>
	{
		@NonNull
		@Override
		public ModelLoader<String, InputStream> build(@NonNull MultiModelLoaderFactory registry)
		{

			// Each call builds a new StringLoader around whatever Uri-to-InputStream loader the
			// registry supplies.
			return new StringLoader<>(registry.build(Uri.class, InputStream.class));
		}

		@Override
		public void teardown()
		{
			// Do nothing.
		}
	}

	/**
	 * Factory for loading {@link ParcelFileDescriptor}s from Strings.
	 */
	public static class ParcelFileDescriptorFactory
		implements ModelLoaderFactory<String, ParcelFileDescriptor>
	{

		@NonNull
		@Override
		public ModelLoader<String, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory registry)
		{

			return new StringLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
		}

		@Override
		public void teardown()
		{
			// Do nothing.
		}
	}

	/**
	 * Factory for loading {@link AssetFileDescriptor}s from Strings.
	 */
	public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<String, AssetFileDescriptor>
	{

		@Override
		public ModelLoader<String, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory registry)
		{

			return new StringLoader<>(registry.build(Uri.class, AssetFileDescriptor.class));
		}

		@Override
		public void teardown()
		{
			// Do nothing.
		}
	}
}
