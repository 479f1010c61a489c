package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Collects configuration and creates an {@link ImageLoader2}. Options that are left unset are
 * filled with default implementations when the loader is built.
 */
public final class LoaderBuilder {

  /**
   * Component flag that this builder does not set.
   */
  public static final class UnusedFlag implements ComponentRegistry.Component {
  }

  /**
   * Component flag toggled by {@link #setReleaseFlag(boolean)}.
   */
  public static final class ReleaseFlag implements ComponentRegistry.Component {
  }

  /**
   * Component flag toggled by {@link #setApiLevel29Flag(boolean)}; only enabled on API level 29
   * or later.
   */
  public static final class ApiLevel29Flag implements ComponentRegistry.Component {
  }

  /**
   * Component flag that cannot be created outside this class.
   */
  public static final class NoOpFlag implements ComponentRegistry.Component {
    private NoOpFlag() {
    }
  }

  /**
   * Component flag toggled by {@link #setImmediateFlag(boolean)}.
   */
  public static final class ImmediateFlag implements ComponentRegistry.Component {
  }

  /**
   * Component option that carries a log level.
   */
  public static final class LogLevelOption implements ComponentRegistry.Component {

    public final int level;

    public LogLevelOption(int level) {
      this.level = level;
    }
  }

  private final Map<Class<?>, TypeAdapter<?, ?>> registry = new ArrayMap<>();
  private final ComponentRegistry.Builder optionsCollector = new ComponentRegistry.Builder();

  private BitmapPool2 memoryCache;
  private MemorySizeCalculator memorySizeCalculator;
  private BitmapPool bitmapPool;
  private ArrayPool arrayPool;
  @Nullable
  private RequestDispatcher.Listener listener;
  private RequestEngine engine;
  private ExecutorSupplier animationExecutor;
  private ExecutorSupplier sourceExecutor;
  private ExecutorSupplier diskCacheExecutor;
  private ExecutorServiceSupplier executorService;
  private DiskCache2.Factory2 requestManagerFactory;
  @Nullable
  private List<RequestListener<Object>> requestListeners;
  private int logLevel = Log.INFO;
  private ImageLoader2.Builder defaultRequestOptionsFactory =
      new ImageLoader2.Builder() {
        @NonNull
        @Override
        public RequestOptions build() {
          return new RequestOptions();
        }
      };
  private boolean enabled;

  /**
   * Sets the {@link ExecutorSupplier} to use for animations.
   */
  @NonNull
  public LoaderBuilder setAnimationExecutor(
      @Nullable
      ExecutorSupplier executorService) {
    this.animationExecutor = executorService;
    return this;
  }

  @NonNull
  public LoaderBuilder addRequestListener(@NonNull RequestListener<Object> listener) {
    if (this.requestListeners == null) {
      this.requestListeners = new ArrayList<>();
    }
    this.requestListeners.add(listener);
    return this;
  }

  @Deprecated
  public LoaderBuilder setSourceExecutorLegacy(
      @Nullable
      ExecutorSupplier sourceExecutor) {
    return setSourceExecutor(sourceExecutor);
  }

  /**
   * Puts {@link ImmediateFlag} into the component registry with the given state.
   */
  public LoaderBuilder setImmediateFlag(boolean option) {
    optionsCollector.putComponent(new ImmediateFlag(), option);
    return this;
  }

  public LoaderBuilder setEngine(RequestEngine engine) {
    this.engine = engine;
    return this;
  }

  @NonNull
  public LoaderBuilder setSourceExecutor(
      @Nullable
          ExecutorSupplier sourceExecutor) {
    this.sourceExecutor = sourceExecutor;
    return this;
  }

  /**
   * Sets the {@link ExecutorSupplier} to use for disk cache operations.
   */
  @NonNull
  public LoaderBuilder setDiskCacheExecutor(
      @Nullable
          ExecutorSupplier executorService) {
    this.diskCacheExecutor = executorService;
    return this;
  }

  @NonNull
  public LoaderBuilder setExecutorService(
      @Nullable
          ExecutorServiceSupplier executorService) {
    this.executorService = executorService;
    return this;
  }

  /**
   * Sets the factory that creates request managers.
   */
  @NonNull
  public LoaderBuilder setRequestManagerFactory(@Nullable DiskCache2.Factory2 factory) {
    this.requestManagerFactory = factory;
    return this;
  }

  /**
   * Builds a {@link MemorySizeCalculator} from the given builder and uses it.
   */
  @NonNull
  public LoaderBuilder setMemorySizeCalculatorFromBuilder(
      @NonNull MemorySizeCalculator.Builder builder) {
    return setMemorySizeCalculator(builder.build());
  }

  /**
   * Sets the default {@link RequestOptions}; when null, a new {@link RequestOptions} is used.
   *
   * @see #setDefaultRequestOptionsFactory(ImageLoader2.Builder)
   */
  @NonNull
  public LoaderBuilder setDefaultRequestOptions(
      @Nullable
          RequestOptions requestOptions) {
    return setDefaultRequestOptionsFactory(
        new ImageLoader2.Builder() {
          @NonNull
          @Override
          public RequestOptions build() {
            return requestOptions != null ? requestOptions : new RequestOptions();
          }
        });
  }

  /**
   * Sets a custom {@link MemorySizeCalculator}.
   */
  @NonNull
  public LoaderBuilder setMemorySizeCalculator(@Nullable MemorySizeCalculator calculator) {
    this.memorySizeCalculator = calculator;
    return this;
  }

  /**
   * Enables {@link ApiLevel29Flag}; it stays off below API level 29.
   */
  public LoaderBuilder setApiLevel29Flag(boolean enabled) {
    optionsCollector.putComponent(
        new ApiLevel29Flag(), enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q);
    return this;
  }

  public LoaderBuilder setReleaseFlag(boolean enabled) {
    optionsCollector.putComponent(new ReleaseFlag(), enabled);
    return this;
  }

  /**
   * Sets the factory that supplies the default {@link RequestOptions}.
   *
   * @see LoaderBuilder#setDefaultRequestOptions(RequestOptions)
   */
  @NonNull
  public LoaderBuilder setDefaultRequestOptionsFactory(
      @NonNull
          ImageLoader2.Builder factory) {
    this.defaultRequestOptionsFactory = LoaderUtils.wrap(factory);
    return this;
  }

  /**
   * Sets the {@link BitmapPool} implementation.
   */
  @NonNull
  public LoaderBuilder setBitmapPool(@Nullable BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
    return this;
  }

  /**
   * Sets the flag that is passed on to the {@link RequestEngine}.
   */
  @NonNull
  public LoaderBuilder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Sets the {@link ArrayPool} implementation.
   *
   * <p>If a value is never set, an {@link LruArrayPool} sized by the
   * {@link MemorySizeCalculator} is used.
   */
  @NonNull
  public LoaderBuilder setArrayPool(@Nullable ArrayPool arrayPool) {
    this.arrayPool = arrayPool;
    return this;
  }

  /**
   * Sets the listener that is handed to the {@link RequestDispatcher}.
   */
  public void setListener(@Nullable RequestDispatcher.Listener listener) {
    this.listener = listener;
  }

  /**
   * Fills every unset option with a default and creates the loader.
   */
  @NonNull
  public ImageLoader2 build2(@NonNull Context context,
                             List<LegacyCombinedInterface> legacyCombinedInterfaces,
                             DispatchingLoader dispatchingLoader) {
    if (sourceExecutor == null) {
      sourceExecutor = ExecutorSupplier.newSourceExecutor();
    }

    if (animationExecutor == null) {
      animationExecutor = ExecutorSupplier.newAnimationExecutor();
    }

    if (diskCacheExecutor == null) {
      diskCacheExecutor = ExecutorSupplier.newDiskCacheExecutor();
    }

    if (memorySizeCalculator == null) {
      memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
    }

    if (executorService == null) {
      executorService = new DefaultExecutorServiceSupplier();
    }

    if (bitmapPool == null) {
      int size = memorySizeCalculator.getBitmapPoolSize();
      if (size > 0) {
        bitmapPool = new LruBitmapPool(size);
      } else {
        bitmapPool = new DefaultBitmapPool();
      }
    }

    if (arrayPool == null) {
      arrayPool = new LruArrayPool(memorySizeCalculator.getArrayPoolSizeInBytes());
    }

    if (memoryCache == null) {
      memoryCache = new LruMemoryCache(memorySizeCalculator.getMemoryCacheSize());
    }

    if (requestManagerFactory == null) {
      requestManagerFactory = new DefaultRequestManagerFactory(context);
    }

    if (engine == null) {
      engine =
          new RequestEngine(memoryCache, requestManagerFactory, animationExecutor, sourceExecutor,
              ExecutorSupplier.newUnlimitedSourceExecutor(), diskCacheExecutor, enabled);
    }

    if (requestListeners == null) {
      requestListeners = Collections.emptyList();
    } else {
      requestListeners = Collections.unmodifiableList(requestListeners);
    }

    ComponentRegistry componentRegistry = optionsCollector.build();
    RequestDispatcher requestDispatcher = new RequestDispatcher(listener, componentRegistry);
    return new ImageLoader2(
        context,
        engine,
        memoryCache,
        bitmapPool,
        arrayPool,
        requestDispatcher,
        executorService,
        logLevel,
        defaultRequestOptionsFactory,
        registry,
        requestListeners,
        legacyCombinedInterfaces,
        dispatchingLoader,
        componentRegistry);
  }

  /**
   * Sets the log level of the Loader. The accepted values are those in {@link android.util.Log}.
   */
  @NonNull
  public LoaderBuilder setLogLevel(
      int logLevel) {
    if (logLevel < Log.VERBOSE || logLevel > Log.ERROR) {
      throw new IllegalArgumentException(
          "Log level must be one of Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, or Log.ERROR");
    }
    this.logLevel = logLevel;
    return this;
  }

  /**
   * Registers a {@link TypeAdapter} for the given class.
   */
  @NonNull
  public <T> LoaderBuilder register(
      @NonNull Class<T> modelClass,
      @Nullable
          TypeAdapter<?, T> typeAdapter) {
    registry.put(modelClass, typeAdapter);
    return this;
  }

  @NonNull
  public LoaderBuilder setMemoryCache(@Nullable BitmapPool2 memoryCache) {
    this.memoryCache = memoryCache;
    return this;
  }
}
