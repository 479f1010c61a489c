/*
 * Groups stateless helpers around the system clock. Several return a fresh Date for the moment of
 * the call. Several read System.currentTimeMillis in sequence and print one of three outcomes. The
 * rest print a greeting, spin an empty loop or throw a wrapped exception. No fields are declared,
 * so no method depends on another or on call order, and methods in each same-named family behave
 * identically.
 */
package unnamed;

import java.util.Date;

public class ClockDemo4 {
   /**
    * Ignores its args array, so null or empty input makes no difference, and prints Hello plus a
    * line separator to standard output. The three methods that follow are identical.
    */
   public static void printHelloFirst(String[] args) {
      System.out.println("Hello");
   }

   public static void printHelloSecond(String[] args) {
      System.out.println("Hello");
   }

   public static void printHelloThird(String[] args) {
      System.out.println("Hello");
   }

   public static void printHelloFourth(String[] args) {
      System.out.println("Hello");
   }

   /**
    * Builds a new Date on every call, stamped with the current time to the millisecond. The caller
    * gets its own mutable instance that no other call shares. The later Date getters work the same
    * way.
    */
   public Date getDate() {
      Date now = new Date();
      return now;
   }

   public Date getCurrentDate() {
      return new Date();
   }

   /**
    * Reads the wall clock twice in a row and prints one of three messages. Because
    * currentTimeMillis follows the system clock, a backward adjustment between the two reads can
    * make finalTime smaller, which takes the first branch.
    */
   public void verifyClockFirst() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * Same three-way check as verifyClockFirst; every verifyClock method repeats it unchanged.
    */
   public void verifyClockSecond() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void verifyClockThird() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * Holding the Date in a local before returning it gives the same result as getCurrentDate
    * returning new Date() directly.
    */
   public Date getNow() {
      Date result = new Date();
      return result;
   }

   public void verifyClockFourth() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void verifyClockFifth() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void verifyClockSixth() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void verifyClockSeventh() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void verifyClockEighth() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * Always ends by throwing. The checked Exception with message Failed is caught at once and
    * rethrown as a RuntimeException whose cause is that exception. The method therefore needs no
    * throws clause, and callers reach the original through getCause. Every throw...Failure method
    * below does the same.
    */
   public void throwFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Two calls in quick succession may carry the same millisecond yet are separate objects, so
    * compare them with equals or getTime rather than ==.
    */
   public Date getTimestamp() {
      return new Date();
   }

   public Date getStartDate() {
      return new Date();
   }

   public void verifyClockNinth() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void verifyClockTenth() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date getEndDate() {
      return new Date();
   }

   public void throwWrappedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void verifyClockEleventh() {
      long initTime = System.currentTimeMillis();
      long finalTime = System.currentTimeMillis();
      if(finalTime < initTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if(System.currentTimeMillis() == initTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date getCreatedDate() {
      return new Date();
   }

   public void throwNestedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwChainedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getExpiryDate() {
      return new Date();
   }

   public void throwRelayedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date getUpdatedDate() {
      return new Date();
   }

   public Date getReferenceDate() {
      return new Date();
   }

   public void throwForwardedFailure() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Counts i from 0 to 9 with an empty body, so it changes no state and returns nothing however
    * often it is called. The busyWait methods that follow are identical.
    */
   public void busyWaitFirst() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   public void busyWaitSecond() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   public void busyWaitThird() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   public void busyWaitFourth() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   public void busyWaitFifth() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   public void busyWaitSixth() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   public void busyWaitSeventh() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   public void busyWaitEighth() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

   /**
    * Last of the identical ten-iteration empty loops. Changing the bound 10 only changes how many
    * iterations run, since nothing reads i after the loop.
    */
   public void busyWaitNinth() {
      for(int i = 0; i<10; i++){
         // Do nothing
      }
   }

}
