package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A target that receives a loaded resource together with callbacks for the load's lifecycle.
 *
 * @param <R> The type of resource that will be delivered to this target.
 */
public interface ResourceTarget<R> extends Lifecycle2 {

  /** Sentinel size value. */
  int SIZE_ORIGINAL = Integer.MIN_VALUE;


  /**
   * Called when a load is complete.
   *
   * @param resource The loaded resource.
   * @param transition The transition between the loaded resource and this target.
   */
  void onResourceReady(@NonNull R resource,
      @Nullable ImageTransition<? super R> transition);

  /**
   * A lifecycle callback method that will be called when a load starts.
   *  @param placeholder The placeholder drawable, may be `null`.
   *
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  /**
   * A lifecycle callback method that will be called when a load is cleared.
   *
   * @param placeholder The placeholder drawable, may be `null`.
   */
  // Public API
  @SuppressWarnings({"unused", "WeakerAccess"})
  void onLoadCleared(@Nullable Drawable placeholder);

  /**
   * A lifecycle callback method that will be called once the {@link Request2} has failed.
   *
   * @param errorDrawable The error drawable, may be `null`.
   */
  // Public API
  @SuppressWarnings("unused")
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * Determines the size of the target and passes it to the given {@link SizeCallback}.
   */
  @SuppressWarnings({"unused", "WeakerAccess"})
  void getSize(@NonNull SizeCallback callback);

  /**
   * Sets the {@link Request2} for the current load.
   */
  void setRequest(@Nullable Request2 request);

  /**
   * Returns the current {@link Request2} for the current
   * load, may be `null`.
   */
  // Public API
  @SuppressWarnings({"unused", "WeakerAccess"})
  @Nullable
  Request2 getRequest();

  // Public API
  @SuppressWarnings({"unused", "WeakerAccess"})
  void removeCallback(@NonNull SizeCallback sizeCallback);
}
