/*
 * Holds small standalone helpers that print a fixed greeting, build Date objects for the current
 * moment, compare successive clock readings, throw a wrapped exception or run an empty counting
 * loop. The methods share no state and none depends on another, so they can be called in any
 * order; the differently named methods in each group have identical bodies.
 */
package unnamed;

import java.util.Date;

public class DummyUtils {

    /**
     * The args array is never read, so null or empty input gives the same output.
     */
    public static void sayHello(String[] args) {

      System.out.println("Hello");

    }

    public static void greetUser(String[] args) {

      System.out.println("Hello");

    }

    public static void announceStart(String[] args) {

      System.out.println("Hello");

    }

    public static void showWelcome(String[] args) {

      System.out.println("Hello");

    }

    /**
     * Reads the clock three times: once into time, then once for each comparison, so the < and ==
     * branches test two different later readings. Within the same millisecond the second branch
     * fires; a clock stepped back between reads gives the first.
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

    /**
     * Each call allocates a new Date holding the time of construction, so two calls never return
     * the same object.
     */
    public Date getDate() {

      return new Date();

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

    public Date getDateValue() {

      return new Date();

    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as the cause of a
     * RuntimeException, so callers need not declare it.
     */
    public void raiseFailure() {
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

    public void triggerError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowDate() {

      return new Date();

    }

    public Date getCurrentDate() {

      return new Date();

    }

    public Date getTimestamp() {

      return new Date();

    }

    /**
     * Same three-reading comparison as checkTimeDirection. currentTimeMillis is a wall clock, not
     * a monotonic source, so clock adjustments can reach the first branch.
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

    /**
     * Like raiseFailure, the message is always "Failed" and the original exception is reachable
     * through getCause().
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getInstant() {

      return new Date();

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

    public Date getCreatedDate() {

      return new Date();

    }

    public Date getStampDate() {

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

    public Date getMomentDate() {

      return new Date();

    }

    public void explodeWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTickDate() {

      return new Date();

    }

    /**
     * Only prints which branch the readings fell into; it throws nothing and returns nothing.
     */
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
     * The loop counts i from 0 to 9 with an empty body and touches no fields, so the call has no
     * effect beyond running the loop.
     */
    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }

    public Date getSnapshotDate() {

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

    /**
     * Same empty ten-step loop as warmUp; it does not sleep or yield the thread.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) { }
    }

    public void pauseTenCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    public void stallShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public void delayTicks() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleTicks() {
        for (int i = 0; i < 10; i++) { }
    }

    public void yieldCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Another empty ten-step loop; nothing reads i after the loop ends.
     */
    public void busyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Ends the file's run of identical empty loops; removing any of them changes no state.
     */
    public void noOpLoop() {
        for (int i = 0; i < 10; i++) { }
    }

}
