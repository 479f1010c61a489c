/*
 * Chooses the transition for a loaded resource: memory cache hits and later resources get no
 * transition, while the first resource from any other source gets a view animation transition.
 * That transition is built once from the stored animation builder and reused on every later call.
 * The constructors adapt either an Animation instance or an animation resource id into the
 * builder.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.load.DataSource;

/**
 * Plays an animation on the current view when a resource is set.
 *
 * @param <R> The type of resource that will be animated.
 */
public class AnimationFactory<R> implements ResourceFetcher<R> {
  private ImageTransition<R> cachedTransition;
  private final ViewAnimationFactory.AnimationBuilder animationFactory;

  /**
   * A factory that avoids using reflection, but is limited to working with the framework's
   * animation classes.
   */
  // Public API.
  @SuppressWarnings("WeakerAccess")
  public AnimationFactory(Animation animation) {
    this(new InstanceAnimationFactory(animation));
  }

  /**
   * Returns no transition for memory cache loads and for resources that are not the first one;
   * otherwise returns a lazily created, cached view animation transition.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ImageTransition<R> build(DataSource dataSource, boolean isFirstResource) {
    // Either condition skips animation, e.g. a MEMORY_CACHE load with isFirstResource true still
    // gets noTransition.
    if ((dataSource == DataSource.MEMORY_CACHE) || !isFirstResource) {
      return ResourceUtils2.<R>noTransition();
    }

    // Created on the first qualifying call only; once set, cachedTransition is never replaced, so
    // later calls return the same object.
    if (cachedTransition == null) {

        cachedTransition = new ViewAnimationFactory<R>(animationFactory);

    }
    return cachedTransition;
  }

  /** A factory that avoids using reflection to load an animation resource. */
  // Public API.
  @SuppressWarnings("WeakerAccess")
  public AnimationFactory(int animationId) {
    this(new ResourceIdAnimationFactory(animationId));
  }

  public AnimationFactory(ViewAnimationFactory.AnimationBuilder animationFactory) {
    this.animationFactory = animationFactory;
  }

  public static class ResourceIdAnimationFactory implements ViewAnimationFactory.AnimationBuilder {
    private final int animationId;
    public ResourceIdAnimationFactory(int animationId) {
      this.animationId = animationId;
    }

    @Override
    public Animation build(Context context) {
      // Loads the animation from resources on each call, using whichever context is passed in.
      return AnimationUtils.loadAnimation(context, animationId);
    }
  }

  public static class InstanceAnimationFactory implements ViewAnimationFactory.AnimationBuilder {
    private final Animation animation;
    public InstanceAnimationFactory(Animation animation) {
      this.animation = animation;
    }

    @Override
    public Animation build(Context context) {
      // Hands back the same Animation instance for every context.
      return animation;
    }
  }
}
