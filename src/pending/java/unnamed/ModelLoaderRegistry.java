/*
 * Keeps an ordered list of entries, each pairing a model class and a data class with a factory,
 * and builds loaders from them on request. append, prepend, replace and removeLoaders edit the
 * list. getModelLoaders and build walk it in order and have each matching factory build a loader,
 * passing this registry so that factories can look up nested loaders. alreadyUsedEntries marks
 * entries under construction, so those nested lookups skip them instead of recursing forever. All
 * public methods are synchronized on the registry.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ModelLoaderRegistry {
  /**
   * One instance shared by every registry, returned through a cast when build's only matches were
   * skipped for recursion.
   */
  private static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();
  private static final MultiModelLoaderFactory DEFAULT_MULTI_MODEL_LOADER_FACTORY =
      new MultiModelLoaderFactory();
  private final List<LoaderEntry<?, ?>> entries = new ArrayList<>();
  /**
   * An entry is added just before its factory runs and removed right after; if any build throws,
   * the whole set is cleared.
   */
  private final Set<LoaderEntry<?, ?>> alreadyUsedEntries = new HashSet<>();
  /**
   * Passed unchanged to every multi-loader this registry creates.
   */
  private final Pools.Pool<List<Throwable>> throwableListPool;
  private final MultiModelLoaderFactory multiModelLoaderFactory;

  public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> throwableListPool) {
    this(throwableListPool, DEFAULT_MULTI_MODEL_LOADER_FACTORY);
  }

  @VisibleForTesting
  public ModelLoaderRegistry(
      @NonNull Pools.Pool<List<Throwable>> throwableListPool,
      @NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
    this.throwableListPool = throwableListPool;
    this.multiModelLoaderFactory = multiModelLoaderFactory;
  }

  @NonNull
  public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(
      @NonNull Class<Model> modelClass) {
    try {
      List<ModelLoader<Model, ?>> loaders = new ArrayList<>();

      // The result follows list order, so a prepended factory's loader comes first.
      for (LoaderEntry<?, ?> entry : entries) {
        // Skip entries already being built further up this call chain to avoid endless recursion.
        if (alreadyUsedEntries.contains(entry)) {
          continue;
        }
        // handlesModel uses isAssignableFrom, so an entry registered for a supertype matches; an
        // entry for Object matches a request for String.
        if (entry.handlesModel(modelClass)) {
          // Marking before the factory runs lets a nested call for the same class on this thread
          // skip the entry. The synchronized lock is reentrant, so that nested call is not
          // blocked.
          alreadyUsedEntries.add(entry);
          @SuppressWarnings("unchecked")
          ModelLoader<Model, ?> loader = (ModelLoader<Model, ?>) build(entry);
          alreadyUsedEntries.remove(entry);
          loaders.add(loader);
        }
      }
      return loaders;
    } catch (Throwable t) {
      // Without the clear, entries marked by the failed chain would stay skipped in every later
      // lookup. The clear also drops marks set by outer frames still on the stack.
      alreadyUsedEntries.clear();
      throw t;
    }
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <Model, Data> ModelLoader<Model, Data> build(
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
      // Records whether any match may have been hidden by recursion, which decides below between
      // an empty loader and an exception.
      boolean ignoredAnyEntries = false;
      for (LoaderEntry<?, ?> entry : entries) {
        // Skip entries already being built further up this call chain to avoid endless recursion.
        if (alreadyUsedEntries.contains(entry)) {
          ignoredAnyEntries = true;
          continue;
        }
        if (entry.handles(modelClass, dataClass)) {
          alreadyUsedEntries.add(entry);
          loaders.add((ModelLoader<Model, Data>) build(entry));
          alreadyUsedEntries.remove(entry);
        }
      }
      // Two or more loaders are wrapped in one multi-loader in entry order, and exactly one is
      // returned as it is.
      if (loaders.size() > 1) {
        return multiModelLoaderFactory.createMultiLoader(loaders, throwableListPool);
      } else if (loaders.size() == 1) {
        return loaders.get(0);
      } else {
        // When entries were skipped because of recursion, return an empty loader instead of failing.
        if (ignoredAnyEntries) {
          return emptyModelLoader();
        } else {
          // Reached only when nothing matched and nothing was skipped.
          throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
        }
      }
    } catch (Throwable t) {
      alreadyUsedEntries.clear();
      throw t;
    }
  }

  private <Model, Data> void insertEntry(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
      boolean append) {
    LoaderEntry<Model, Data> entry = new LoaderEntry<>(modelClass, dataClass, factory);
    // Index 0 puts the entry ahead of all others; for example, prepending C to [A, B] gives [C, A,
    // B], while appending gives [A, B, C].
    entries.add(append ? entries.size() : 0, entry);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
    return (ModelLoader<Model, Data>) EMPTY_MODEL_LOADER;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private <Model, Data> ModelLoader<Model, Data> build(@NonNull LoaderEntry<?, ?> entry) {
    // The factory gets this registry, so it may call back into build or getModelLoaders while the
    // caller still holds the lock.
    return (ModelLoader<Model, Data>) Preconditions.checkNotNull(
        entry.factory.build(this));
  }

  @NonNull
  @SuppressWarnings("unchecked")
  private <Model, Data> ModelLoaderFactory<Model, Data> unpack(@NonNull LoaderEntry<?, ?> entry) {
    // The cast is unchecked, so nothing here verifies the factory's real type parameters.
    return (ModelLoaderFactory<Model, Data>) entry.factory;
  }

  /**
   * Appends the new {@link ModelLoaderFactory} at the end of the existing factories and returns the
   * removed factories.
   */
  @NonNull
  public synchronized <Model, Data> List<ModelLoaderFactory<? extends Model, ? extends Data>>
      replace(
          @NonNull Class<Model> modelClass,
          @NonNull Class<Data> dataClass,
          @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    // Every matching factory is removed before the new one is appended, so afterward the new
    // factory is the only one for this exact pair.
    List<ModelLoaderFactory<? extends Model, ? extends Data>> removed =
        removeLoaders(modelClass, dataClass);
    append(modelClass, dataClass, factory);
    return removed;
  }

  /** Appends a new factory for the given classes to the end of existing factories. */
  public synchronized <Model, Data> void append(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    insertEntry(modelClass, dataClass, factory, /*append=*/ true);
  }

  /** Adds a new factory for the given classes ahead of existing factories. */
  public synchronized <Model, Data> void prepend(
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    insertEntry(modelClass, dataClass, factory, /*append=*/ false);
  }

  /** Removes and returns all {@link ModelLoaderFactory factories} for the given class pair. */
  @NonNull
  public synchronized <Model, Data>
      List<ModelLoaderFactory<? extends Model, ? extends Data>> removeLoaders(
          @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    List<ModelLoaderFactory<? extends Model, ? extends Data>> result = new ArrayList<>();
    for (Iterator<LoaderEntry<?, ?>> iterator = entries.iterator(); iterator.hasNext(); ) {
      LoaderEntry<?, ?> entry = iterator.next();
      // handles also matches supertypes of both classes, so removing (String, InputStream) also
      // removes an entry registered for (Object, Object).
      if (entry.handles(modelClass, dataClass)) {
        iterator.remove();
        result.add(this.<Model, Data>unpack(entry));
      }
    }

    return result;
  }

  /** Returns an ordered list of all data {@link Class Classes} registered for the given model class. */
  @NonNull
  public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (LoaderEntry<?, ?> entry : entries) {
      // A data class is kept only the first time it appears, so the order follows the first
      // matching entry for each class.
      if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  public static class LoaderEntry<Model, Data> {
    private final Class<Model> modelClass;
    public final Class<Data> dataClass;
    public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    public LoaderEntry(
        @NonNull Class<Model> modelClass,
        @NonNull Class<Data> dataClass,
        @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
      // Both checks run from the entry's classes toward the requested ones, so the entry may be
      // broader than the request but never narrower.
      return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }

    public boolean handlesModel(@NonNull Class<?> modelClass) {
      return this.modelClass.isAssignableFrom(modelClass);
    }
  }

  public static class MultiModelLoaderFactory {
    @NonNull
    public <Model, Data> MultiModelLoader<Model, Data> createMultiLoader(
        @NonNull List<ModelLoader<Model, Data>> modelLoaders,
        @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
      // Each call builds a new wrapper over the given list.
      return new MultiModelLoader<>(modelLoaders, throwableListPool);
    }
  }

  /**
   * Claims no model and builds no load data, so a caller that gets it has nothing to load.
   */
  public static class EmptyModelLoader implements ModelLoader<Object, Object> {
    @Nullable
    @Override
    public LoadData<Object> buildLoadData(
        @NonNull Object model, int width, int height, @NonNull Options options) {
      return null;
    }

    @Override
    public boolean handles(@NonNull Object model) {
      return false;
    }
  }
}
