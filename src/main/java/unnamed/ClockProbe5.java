/*
 * Standalone methods that exercise the wall clock, Date creation and exception wrapping, with no
 * fields and so no shared state or required call order. The probeClock methods take one
 * millisecond reading, then compare two fresh readings against it to print one of three messages.
 * The makeStamp methods hand back a new Date on each call, and the raiseFailure methods always
 * throw. The greet methods print a fixed line, and the pauseLoop methods run ten empty iterations.
 */
package unnamed;

import java.util.Date;

public class ClockProbe5 {
   /**
    * Prints Hello and a line separator to standard output whatever args holds, null included,
    * since the array is never touched.
    */
   public static void greetOne(String[] args) {
      System.out.println("Hello");
   }

   public static void greetTwo(String[] args) {
      System.out.println("Hello");
   }

   public static void greetThree(String[] args) {
      System.out.println("Hello");
   }

   public static void greetFour(String[] args) {
      System.out.println("Hello");
   }

   public static void greetFive(String[] args) {
      System.out.println("Hello");
   }

   public static void greetSix(String[] args) {
      System.out.println("Hello");
   }

   public static void greetSeven(String[] args) {
      System.out.println("Hello");
   }

   public static void greetEight(String[] args) {
      System.out.println("Hello");
   }

   /**
    * Only before is stored; the less-than test and the equality test each take their own reading,
    * so the two tests can see different times.
    */
   public void probeClockOne() {
      long before = System.currentTimeMillis();
      // True only if the wall clock was set backwards after before was read, since
      // currentTimeMillis is not monotonic.
      if (System.currentTimeMillis() < before) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == before) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * Returns a new Date fixed at the current millisecond; later clock changes do not alter it.
    */
   public Date makeStampOne() {
      return new Date();
   }

   public Date makeStampTwo() {
      return new Date();
   }

   public Date makeStampThree() {
      return new Date();
   }

   public Date makeStampFour() {
      return new Date();
   }

   public void probeClockTwo() {
      long number = System.currentTimeMillis();
      if (System.currentTimeMillis() < number) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == number) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void probeClockThree() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * Always ends in a RuntimeException whose cause is the Exception created here, so callers
    * handle no checked exception, and the method never completes normally.
    */
   public void raiseFailureOne() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date makeStampFive() {
      return new Date();
   }

   public Date makeStampSix() {
      return new Date();
   }

   public void raiseFailureTwo() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date makeStampSeven() {
      return new Date();
   }

   /**
    * Same three-way check; the outcome is only printed, so a test must capture standard output to
    * observe it.
    */
   public void probeClockFour() {
      long startTime = System.currentTimeMillis();
      if (System.currentTimeMillis() < startTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == startTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void raiseFailureThree() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void probeClockFive() {
      long timeValue = System.currentTimeMillis();
      if (System.currentTimeMillis() < timeValue) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == timeValue) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void probeClockSix() {
      long referenceTime = System.currentTimeMillis();
      if (System.currentTimeMillis() < referenceTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == referenceTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void probeClockSeven() {
      long beginning = System.currentTimeMillis();
      if (System.currentTimeMillis() < beginning) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == beginning) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date makeStampEight() {
      return new Date();
   }

   public void raiseFailureFour() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * getMessage on the thrown wrapper returns java.lang.Exception: Failed, taken from the cause's
    * toString.
    */
   public void raiseFailureFive() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void raiseFailureSix() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date makeStampNine() {
      return new Date();
   }

   public Date makeStampTen() {
      return new Date();
   }

   public Date makeStampEleven() {
      return new Date();
   }

   /**
    * The else branch also covers a third read behind exitTime, when the clock steps back between
    * the two comparisons.
    */
   public void probeClockEight() {
      long exitTime = System.currentTimeMillis();
      if (System.currentTimeMillis() < exitTime) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == exitTime) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date makeStampTwelve() {
      return new Date();
   }

   public Date makeStampThirteen() {
      return new Date();
   }

   /**
    * Millisecond granularity means a quick run often prints Time stood still rather than the
    * forward message.
    */
   public void probeClockNine() {
      long moment = System.currentTimeMillis();
      if (System.currentTimeMillis() < moment) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == moment) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   /**
    * Counts i from 0 to 9 with an empty body; it reads and writes no fields and returns after ten
    * iterations.
    */
   public void pauseLoopOne() {
      for (int i = 0; i < 10; ++i) {}
   }

   public void pauseLoopTwo() {
      for (int i = 0; i < 10; ++i) {}
   }

   public void pauseLoopThree() {
      for (int i = 0; i < 10; ++i) {}
   }

   public void pauseLoopFour() {
      // Matches the other pause loops: no input, no output, no failure path.
      for (int i = 0; i < 10; ++i) {}
   }

}
