/*
 * Groups independent helpers with no shared state: static methods that print a fixed greeting,
 * getters that build a Date for the current moment, three-way clock comparisons that print one of
 * three messages, methods that always throw a RuntimeException wrapping a checked Exception, and
 * empty counting loops. Methods in each group have the same body under different names, so any
 * call order gives the same behaviour.
 */
package unnamed;

import java.util.Date;

public class PlaceholderUtils {

    /**
     * Prints the same line on every call; args is never read, so null is accepted.
     */
    public static void sayHello(String[] args) {

      System.out.println("Hello");

    }

    public static void showWelcome(String[] args) {

      System.out.println("Hello");

    }

    public static void announceStart(String[] args) {

      System.out.println("Hello");

    }

    public static void greetUser(String[] args) {

      System.out.println("Hello");

    }

    public static void displayBanner(String[] args) {

      System.out.println("Hello");

    }

    public static void printWelcome(String[] args) {

      System.out.println("Hello");

    }

    public static void outputGreeting(String[] args) {

      System.out.println("Hello");

    }

    /**
     * Returns a fresh Date set to the moment of allocation; callers own the object and may mutate
     * it without affecting later calls.
     */
    public Date getDate() {

      return new Date();

    }

    /**
     * Counts i from 0 to 9 with an empty body; nothing is stored, slept or returned.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) { }
    }

    public void pauseTenCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Wraps the checked Exception so the method needs no throws clause. It never returns normally,
     * and the RuntimeException's cause carries the "Failed" message.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateValue() {

      return new Date();

    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void triggerError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes three separate clock reads: time first, then a fresh one for the < test and another
     * for the == test. If the later read lands in the same millisecond as time it prints the
     * second message, and if the clock is set back between reads it prints the first.
     */
    public void checkTimeDirection() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    public void inspectClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void probeTimeFlow() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints rather than asserts: a backwards clock only yields the first message, never an
     * exception.
     */
    public void testClockMonotonic() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void examineTimeOrder() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getMomentDate() {

      return new Date();

    }

    public void verifyClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same ten-step empty loop as waitBriefly.
     */
    public void stallShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public void delayTicks() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleTicks() {
        for (int i = 0; i < 10; i++) { }
    }

    public void assertTimeAdvances() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like getDate, each call yields a distinct new Date object.
     */
    public Date getCurrentDate() {

      return new Date();

    }

    public void reportTimeState() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void explodeWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowDate() {

      return new Date();

    }

    /**
     * Same wrap-and-rethrow as raiseFailure; the stack trace of the cause points into this method.
     */
    public void crashWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The empty loop does not call Thread.yield; the thread keeps running straight through.
     */
    public void yieldCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date getTimestamp() {

      return new Date();

    }

    /**
     * Returns a java.util.Date, not a java.time.Instant.
     */
    public Date getInstant() {

      return new Date();

    }

    public Date getCreatedDate() {

      return new Date();

    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date getStampDate() {

      return new Date();

    }

    /**
     * The last of the identical clock comparisons; like the others it returns nothing and only
     * writes to standard output.
     */
    public void sampleClock() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop bound is fixed at 10 and i is local, so the method has no inputs, outputs or side
     * effects.
     */
    public void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }

}
