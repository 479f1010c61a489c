/*
 * Exposes static entry points that each build a new LoaderBuilder2. Some return the builder set up
 * with system lookup, without system lookup, or with a logger; the others use it at once to load a
 * named library. The loadLibrary overloads all funnel into loadLibraryWithOptions, filling in null
 * for the omitted flags or listener. The nested interfaces declare callback types for load
 * results, logging, library resolution and unpacking.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class NativeLibraryLoader {

  /**
   * Private so the class only offers its static methods.
   */
  private NativeLibraryLoader() {}

  public static LoaderBuilder2 createLoader() {
    return new LoaderBuilder2().enableSystemLookup();
  }

  public static LoaderBuilder2 createLoaderNoSystem() {
    return new LoaderBuilder2().disableSystemLookup();
  }

  public static LoaderBuilder2 createLoaderWithLogger(Logger2 uLogger) {
    return new LoaderBuilder2().withLogger(uLogger);
  }

  public static void loadLibrary2(Context context, String name) {
    loadLibraryWithOptions(context, name, null, null);
  }

  public static void loadLibraryWithFlags(Context context, String name, String flags) {
    loadLibraryWithOptions(context, name, flags, null);
  }

  public static void loadLibraryWithListener(Context context, String name, LoadListener loadListener) {
    loadLibraryWithOptions(context, name, null, loadListener);
  }

  public static void loadLibraryWithOptions(Context context, String name, String flags, LoadListener loadListener) {
    new LoaderBuilder2().loadLibrary(context, name, flags, loadListener);
  }

  public interface LoadListener {
    void success();

    void onFailure(Throwable error);
  }

  public interface Logger2 {
    void log(String message);
  }

  public interface LibraryResolver {
    String[] getDependencies();

    void loadLibrary(String name);

    String mapLibraryName(String name);

    void prepareLibrary(String name);

    String getLibraryFileName(String name);
  }

  public interface LibraryUnpacker {
    void unpack(Context context, String[] names, String path, File dest, LoaderBuilder2 builder);
  }
}
