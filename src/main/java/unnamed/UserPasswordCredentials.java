package unnamed;

import java.util.Arrays;

import org.eclipse.jgit.errors.UnsupportedCredentialItem;
import org.eclipse.jgit.transport.URIish;

public class UserPasswordCredentials extends CredentialProvider {
   private String username;
   private char[] password;

   public UserPasswordCredentials(String username, String password) {
      this(username, password.toCharArray());
   }

   public UserPasswordCredentials(String username, char[] password) {
      this.username = username;
      this.password = password;
   }

   @Override
   public boolean isInteractive() {
      return false;
   }

   @Override
   public boolean fillItems(URIish uri, ClearableValue... items) throws UnsupportedCredentialItem {
      for (ClearableValue item : items) {
         if (item instanceof ClearableValue.DefaultStringValue) {
            ((ClearableValue.DefaultStringValue)item).setValue(this.username);
         } else if (item instanceof ClearableValue.DefaultCharArrayValue) {
            ((ClearableValue.DefaultCharArrayValue)item).setChars(this.password);
         } else {
            if (!(item instanceof ClearableValue.StringValue) || !item.getKey().equals("Password: ")) {
               throw new UnsupportedCredentialItem(uri, item.getClass().getName() + ":" + item.getKey());
            }

            ((ClearableValue.StringValue)item).setValue(new String(this.password));
         }
      }

      return true;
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

   public void clear() {
      this.username = null;
      if (this.password != null) {
         Arrays.fill(this.password, '\u0000');
         this.password = null;
      }

   }
}
