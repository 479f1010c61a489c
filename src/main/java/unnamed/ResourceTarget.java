package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target that receives a loaded resource together with callbacks for the load's lifecycle.
 *
 * @param <R> The type of resource that will be delivered to this target.
 */
public interface ResourceTarget<R> extends LifecycleListener {

  /** Sentinel size value. */
  int SIZE_ORIGINAL = Integer.MIN_VALUE;


  /**
   * Called when a load is complete.
   *
   * @param resource The loaded resource.
   * @param transition The transition between the loaded resource and this target.
   */
  void onResourceReady(@NonNull R resource,
      @Nullable Transition<? super R> transition);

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
   * A lifecycle callback method that will be called once the {@link Request} has failed.
   *
   * @param errorDrawable The error drawable, may be `null`.
   */
  // Public API
  @SuppressWarnings("unused")
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * Determines the size of the target and passes it to the given {@link SizeReadyCallback}.
   */
  @SuppressWarnings({"unused", "WeakerAccess"})
  void getSize(@NonNull SizeReadyCallback callback);

  /**
   * Sets the {@link Request} for the current load.
   */
  void setRequest(@Nullable Request request);

  /**
   * Returns the current {@link Request} for the current
   * load, may be `null`.
   */
  // Public API
  @SuppressWarnings({"unused", "WeakerAccess"})
  @Nullable
  Request getRequest();

  // Public API
  @SuppressWarnings({"unused", "WeakerAccess"})
  void removeCallback(@NonNull SizeReadyCallback sizeCallback);
}
