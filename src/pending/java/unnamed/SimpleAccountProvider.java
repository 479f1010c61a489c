/*
 * Supplies an account name by returning the base class's loadAccountName result, adding no logic.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Account provider that reports the account name supplied by its base class.
 */
public final class SimpleAccountProvider extends BaseAccountProvider {

  @NonNull
  @Override
  public String getAccountName() {
    return loadAccountName();
  }
}
