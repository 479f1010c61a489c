/*
 * Android 26+ callbacks whose stop, configuration and trim handlers are empty; a low-memory event
 * is routed into the trim handler.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(26)
public final class LowMemoryCallbacks
    implements ActivityStoppedListener, ComponentCallbacks2 {
  @Override
  public void onActivityStopped(final Activity activity) {}

  @Override
  public void onConfigurationChanged(@NonNull final Configuration newConfig) {}

  @Override
  public void onLowMemory() {
    // Low memory reuses the UI-hidden trim level, so both events end in one handler.
    onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
  }

  @Override
  public void onTrimMemory(final int level) {}
}
