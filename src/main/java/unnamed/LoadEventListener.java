/*
 * Declares callbacks that report the start, cancellation, failure or completion of a load from a
 * DataSource for a given DataSpec.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * A listener to receive updates during a load.
 */
public interface LoadEventListener
{

  /**
   * Called when a load starts.
   *
   * @param source    The source reporting the load.
   * @param dataSpec  Defines the data being loaded.
   * @param isNetwork Whether the data is loaded over the network.
   */
  void onLoadStarted(DataSource source, DataSpec dataSpec, boolean isNetwork);

  /**
   * Takes the same arguments as onLoadStarted.
   */
  void onLoadCanceled(DataSource source, DataSpec dataSpec, boolean isNetwork);

  /**
   * Adds an integer error code to the load's arguments.
   */
  void onLoadError(DataSource source, DataSpec dataSpec, boolean isNetwork, int errorCode);

  void onLoadCompleted(DataSource source, DataSpec dataSpec, boolean isNetwork);
}
