/*
 * Lazily creates a single DefaultExecutorSupplier on the first getInstance call and hands back
 * that same object afterwards.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
@KeepForSdk
public class ExecutorSupplierHolder {
  private static ExecutorSupplier sInstance;

  private ExecutorSupplierHolder() {
  }

  @Deprecated
  @RecentlyNonNull
  @KeepForSdk
  public static synchronized ExecutorSupplier getInstance() {
    // The method is synchronized on the class, so concurrent first calls still create only one
    // instance.
    if (sInstance == null) {
      sInstance = new DefaultExecutorSupplier();
    }
    return sInstance;
  }

  public interface ExecutorSupplier {
    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public ScheduledExecutorService getExecutor();
  }
}
