/*
 * Runnable that, when run, passes its stored message to AdVersionChecker.throwVersionError.
 */
package unnamed;

public final class FailureTask implements Runnable {
   public final String message;

   public FailureTask(String msg) {
      this.message = msg;
   }

   @Override
   public final void run() {
      AdVersionChecker.throwVersionError(this.message);
   }
}
