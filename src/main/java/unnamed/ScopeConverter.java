/*
 * Converts between scope strings and Scope objects in both directions. The collection forms check
 * for null, copy into an array and delegate to the array forms.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

@KeepForSdk
public final class ScopeConverter {
  private ScopeConverter() {
  }

  @KeepForSdk
  @RecentlyNonNull
  public static Set<Scope> stringsToScopeSet(@RecentlyNonNull Collection<String> scopeStrings) {
    Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
    // The array is sized to the collection, so toArray fills it rather than allocating another.
    return stringArrayToScopeSet((String[]) scopeStrings.toArray(new String[scopeStrings.size()]));
  }

  /**
   * 得到授权范围
   *
   * @param scopes 范围集合
   * @return 授权范围
   */
  @KeepForSdk
  @RecentlyNonNull
  public static String[] scopeSetToStrings(@RecentlyNonNull Set<Scope> scopes) {
    Preconditions.checkNotNull(scopes, "scopes can't be null.");
    return scopeArrayToStrings((Scope[]) scopes.toArray(new Scope[scopes.size()]));
  }

  @KeepForSdk
  @RecentlyNonNull
  public static Set<Scope> stringArrayToScopeSet(@RecentlyNonNull String... scopeStrings) {
    Preconditions.checkNotNull(scopeStrings, "scopeStrings can't be null.");
    // Sized to the input, although blank entries are skipped and duplicates collapse under Scope's
    // equals.
    Set<Scope> result = new HashSet<>(scopeStrings.length);
    for (String scope : scopeStrings) {
      // Null and empty strings are dropped rather than turned into scopes.
      if (!TextUtils.isEmpty(scope)) {
        Scope resultScope = new Scope(scope);
        result.add(resultScope);
      }
    }
    return result;
  }

  /**
   * 得到授权范围
   *
   * @param scopes 范围集合
   * @return 授权范围
   */
  @KeepForSdk
  @RecentlyNonNull
  public static String[] scopeArrayToStrings(@RecentlyNonNull Scope[] scopes) {
    Preconditions.checkNotNull(scopes, "scopes can't be null.");
    // The result keeps the input's length and order; for the set form that order is the set's
    // iteration order.
    String[] result = new String[scopes.length];
    for (int i = 0; i < scopes.length; i++) {
      result[i] = scopes[i].getScopeUri();
    }
    return result;
  }
}
