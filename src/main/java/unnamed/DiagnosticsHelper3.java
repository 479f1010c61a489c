/*
 * Holds independent methods with no shared state: getters that each return a new Date for the
 * current instant, clock checks that print which way the wall clock moved, methods that always
 * throw a wrapped exception, empty counting loops, and static methods that print a greeting. None
 * of them depend on each other or on the order of calls.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsHelper3 {
   /**
    * Each call builds a fresh Date from the current time, so all eight getters behave the same and
    * two calls return distinct objects that may differ by a few milliseconds.
    */
   public Date getSystemDate() {
      return new Date();
   }
   public Date getNow() {
      return new Date();
   }
   public Date getInstant() {
      return new Date();
   }
   public Date getCurrentDate() {
      return new Date();
   }
   public Date getDateValue() {
      return new Date();
   }
   public Date getTimestamp() {
      return new Date();
   }
   public Date getTodayDate() {
      return new Date();
   }
   public Date getDate() {
      return new Date();
   }

   public void checkClockState() {
      // Each comparison below reads the clock again, so the branches test t against two different
      // later readings. With t=1000, a second read of 1000 skips the first branch, and a third
      // read of 1001 prints the forward message even though the clock held still across the first
      // pair.
      long t = System.currentTimeMillis();

      // Only a backwards step of the wall clock, such as a manual or network time change, can
      // reach this branch.
      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void checkClockSkew() {
      // Same three-reading comparison as checkClockState, with the same possible outputs.
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void throwBoxedFailure() {
      // Always ends by throwing an unchecked RuntimeException whose cause is a checked Exception
      // with the message Failed, so callers need no throws clause.
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockMonotonic() {
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void checkClockRewind() {
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void throwChainedFailure() {
      // Same as throwBoxedFailure; the catch wraps the checked exception so the method needs no
      // throws declaration.
      try {
         throw new Exception("Failed");
      } catch (Exception cause) {
         throw new RuntimeException(cause);
      }
   }

   public void checkClockJump() {
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void throwLoggedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * The catch variable's name differs across these throw methods, but all of them rethrow the
    * same wrapped failure.
    */
   public void throwMaskedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwNestedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception inner) {
         throw new RuntimeException(inner);
      }
   }

   public void throwCheckedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception ex) {
         throw new RuntimeException(ex);
      }
   }

   public void throwWrappedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockTick() {
      // Another copy of the three-reading check; its output depends on how the clock advances
      // between reads.
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void throwRuntimeFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void checkClockOrder() {
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void checkClockStatus() {
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void checkClockDrift() {
      // Last of the clock checks. As in the others, the equal branch needs the third read to still
      // equal t.
      long t = System.currentTimeMillis();

      if (System.currentTimeMillis() < t) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == t) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }
   public void spinCycle() {
      // The loop body is empty, so this loop and the three below have no observable effect beyond
      // counting to ten.
      for (int i = 0; i < 10; i++) {
      }
   }

   public void spinWait() {
      for (int i = 0; i < 10; i++) {
      }
   }

   public void busyWait() {
      for (int i = 0; i < 10; i++) {
      }
   }

   public void pauseLoop() {
      for (int i = 0; i < 10; i++) {
      }
   }

   /**
    * The args array is ignored; every sayHello variant prints the same line to standard output.
    */
   public static void sayHelloOne(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloTwo(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloThree(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloFour(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloFive(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloSix(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloSeven(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloEight(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloNine(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloTen(String[] args) {
      System.out.println("Hello");
   }

   public static void sayHelloEleven(String[] args) {
      System.out.println("Hello");
   }
}
