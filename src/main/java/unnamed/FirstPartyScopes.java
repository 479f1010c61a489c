/*
 * Holds one public string constant naming an extra OAuth scope for first-party games clients, kept
 * as a static holder.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.ShowFirstParty;

/**
 * Defines additional scopes used by a first party client.
 */
@ShowFirstParty
@KeepForSdk
public class FirstPartyScopes {
  /**
   * First party games scope.
   */
  @RecentlyNonNull
  @KeepForSdk
  public static final String FIRST_PARTY_SCOPE = "https://www.googleapis.com/auth/games.firstparty";

  /**
   * The private constructor keeps this a constant holder that cannot be instantiated.
   */
  private FirstPartyScopes() {}
}
