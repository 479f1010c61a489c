/*
 * Standalone demo routines with no fields and no shared state, so each method can be called in any
 * order and on any thread. The static methods print a fixed greeting and never read their argument
 * array. The instance methods do one of four things: return a fresh Date, throw a wrapped
 * exception, compare successive wall-clock readings, or run an empty counting loop. No method
 * calls another, and none returns a value derived from its input.
 */
package unnamed;

import java.util.Date;

public class DemoMethods {
    /**
     * Prints the line and returns; args is never read, so null, an empty array or any other value
     * gives the same output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Output matches sayHello exactly, and args is likewise never read.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void greetAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Another fixed printer; passing null for args cannot fail because the parameter is untouched.
     */
    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date from the current wall-clock time on each call, so callers get independent
     * mutable objects and changing one never alters another.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception is caught at once and rethrown as the cause of
     * an unchecked RuntimeException, so callers need no throws clause. The outer message is the
     * cause's toString, here "java.lang.Exception: Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes one millisecond reading, then each condition takes a fresh one, so up to three clock
     * reads happen. Example: d1 = 1000, the first check reads 1000 (not less), the second reads
     * 1001 (not equal), and the else line prints even though an equal value was seen. Because
     * currentTimeMillis follows the wall clock, a backward clock adjustment between reads takes
     * the first branch.
     */
    public void checkClock() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    /**
     * Same three-read comparison as checkClock; which line prints depends only on how much time
     * passes between the reads.
     */
    public void checkClockAgain() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    public void checkClockOnce() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    public void checkClockTwice() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    /**
     * A new object per call, like getCurrentDate; two results with equal times are still distinct
     * instances.
     */
    public Date getNow() {
        return new Date();
    }

    public void checkClockThrice() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    /**
     * The thrown RuntimeException always carries the checked Exception as getCause(), exactly as
     * in throwFailure.
     */
    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDate() {
        return new Date();
    }

    public void checkClockLast() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    public void checkClockFinal() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    public void throwFailureOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date fetchDate() {
        return new Date();
    }

    public void throwFailureLast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date readDate() {
        return new Date();
    }

    public void throwFailureFinal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockQuietly() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    public void throwFailureQuietly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints exactly one of the three lines per call, chosen by the same successive clock reads as
     * checkClock.
     */
    public void checkClockLoudly() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    public void throwFailureLoudly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date makeDate() {
        return new Date();
    }

    public void checkClockLast2() {
        long d1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < d1) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == d1) {
          System.out.println("Time stood still!");
        } else {
          System.out.println("Ok, time still moving forward");
        }
      }

    /**
     * Counts i from 0 to 9 and exits; it reads and writes no state, so calling it has no effect
     * beyond the time spent.
     */
    public void spin() {
        // do nothing
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void spinAgain() {
        // do nothing
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void spinOnce() {
        // do nothing
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void spinTwice() {
        // do nothing
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    public void spinThrice() {
        // do nothing
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

    /**
     * Identical ten-pass empty loop that touches no state.
     */
    public void spinLast() {
        // do nothing
        for (int i = 0; i < 10; i++) {
            // empty loop
        }
    }

}
