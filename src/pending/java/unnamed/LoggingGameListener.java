/*
 * Handles every LoginCallback event with the same body and no other work. Each method takes two
 * back-to-back wall-clock readings and prints their difference followed by "ms)" only when it
 * exceeds a fixed threshold. The arguments of onError and onLoginResponse are never read.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

public class LoggingGameListener implements LoginCallback {
   @Override
   public void onConnected() {
      long l = System.currentTimeMillis();
      long l1 = System.currentTimeMillis();
      // Nothing runs between the two readings, so the measured span covers only the clock calls
      // themselves.
      if (l1 - l > 1758191881802L) {
         long l2 = l1 - l;
         System.out.println(l2 + "ms)");
      }
   }

   @Override
   public void onDisconnected() {
      long l = System.currentTimeMillis();
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191881802L) {
         long l2 = l1 - l;
         System.out.println(l2 + "ms)");
      }
   }

   @Override
   public void onError(String message) {
      long l = System.currentTimeMillis();
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191881802L) {
         long l2 = l1 - l;
         System.out.println(l2 + "ms)");
      }
   }

   @Override
   public void onLogin() {
      long l = System.currentTimeMillis();
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191881802L) {
         long l2 = l1 - l;
         System.out.println(l2 + "ms)");
      }
   }

   @Override
   public void onLogout() {
      long l = System.currentTimeMillis();
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191881802L) {
         long l2 = l1 - l;
         System.out.println(l2 + "ms)");
      }
   }

   @Override
   public void onLoginResponse(GameAccountLoginResponse resp) {
      long l = System.currentTimeMillis();
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191881802L) {
         long l2 = l1 - l;
         System.out.println(l2 + "ms)");
      }
   }
}
