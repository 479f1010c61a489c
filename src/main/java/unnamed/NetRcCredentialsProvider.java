/*
 * Supplies git credentials from the user's netrc file, looked up by the URI's host. install
 * registers a new instance as the default CredentialProvider. fillItems puts the entry's login
 * into string items and its password into char-array items, or into a plain string item whose key
 * is "Password: ".
 */
package unnamed;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.NetRC;
import org.eclipse.jgit.transport.URIish;

public class NetRcCredentialsProvider extends CredentialProvider {
   /**
    * Public and replaceable, so callers can swap in a NetRC built from another source before
    * fillItems runs.
    */
   public NetRC netRc = new NetRC();

   public static void install() {
      CredentialProvider.setDefault(new NetRcCredentialsProvider());
   }

   @Override
   public boolean fillItems(URIish uri, ClearableValue... items) throws UnsupportedCredentialItem {
      String host = uri.getHost();
      NetRC.NetRCEntry auth = this.netRc.getEntry(host);
      // No entry for the host returns false and leaves every item untouched.
      if (auth == null) {
         return false;
      } else {
         for (ClearableValue item : items) {
            if (item instanceof ClearableValue.DefaultStringValue) {
               ((ClearableValue.DefaultStringValue)item).setValue(auth.login);
            } else if (item instanceof ClearableValue.DefaultCharArrayValue) {
               ((ClearableValue.DefaultCharArrayValue)item).setChars(auth.password);
            } else {
               // Any other item type or key throws UnsupportedCredentialItem, naming the item's
               // class and key.
               if (!(item instanceof ClearableValue.StringValue) || !item.getKey().equals("Password: ")) {
                  throw new UnsupportedCredentialItem(uri, item.getClass().getName() + ":" + item.getKey());
               }

               ((ClearableValue.StringValue)item).setValue(new String(auth.password));
            }
         }

         // Reports success only if hasNullItem finds no item left unfilled, for example when the
         // entry has a login but no password.
         return !CredentialProvider.hasNullItem(items);
      }
   }

   @Override
   public boolean isInteractive() {
      return false;
   }

   @Override
   public boolean supports(ClearableValue... items) {
      for (ClearableValue i : items) {
         if (!(i instanceof ClearableValue.DefaultStringValue) && !(i instanceof ClearableValue.DefaultCharArrayValue)) {
            return false;
         }
      }

      return true;
   }
}
