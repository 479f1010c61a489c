/*
 * Holds one mutable value of a Result subtype, read through getValue and replaced through
 * setValue.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Result;

public class ValueHolder4<T extends Result> {

  private T value;

  /**
   * Leaves value null until setValue or the other constructor assigns it.
   */
  public ValueHolder4() {}

  public ValueHolder4(@RecentlyNonNull T value) {
    super();
    this.value = value;
  }

  @NonNull
  public T getValue() {
    return value;
  }

  public void setValue(@RecentlyNonNull T value) {
    this.value = value;
  }
}
