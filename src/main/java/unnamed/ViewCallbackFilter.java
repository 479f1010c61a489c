/*
 * Passes the holder's view to a caller-supplied callback whenever getView() is non-null, then
 * always returns false from transition, so the callback only observes the view.
 */
package unnamed;

import android.view.View;

import com.bumptech.glide.request.transition.Transition;

/**
 * Can be used to access the view of an {@link Transition}.
 * @param <R> The type of resource involved in the transition.
 */
public class ViewCallbackFilter<R> implements Transition<R> {
  private final ViewCallback callback;

  public interface ViewCallback {
    void onView(View view);
  }

  public ViewCallbackFilter(ViewCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean transition(R current, ViewAdapter adapter) {
    if (adapter.getView() != null) {
      callback.onView(adapter.getView());
    }
    return false;
  }
}
