/*
 * Groups independent helpers with no shared state. The clock checks read System.currentTimeMillis
 * and print one of three messages, and the loop methods run ten empty iterations. The Date getters
 * each return a new Date, the throwing methods always throw a RuntimeException wrapping a checked
 * Exception, and the static print methods print Hello and ignore their array argument. No call
 * order is needed; each method only reads the clock, prints or throws.
 */
package unnamed;

public class TimeTestUtil {

    /**
     * Each comparison makes its own clock read, so the equality test uses a later reading than the
     * less-than test; with last 1000, a read of 1000 skips the first branch and a next read of
     * 1001 prints the forward message.
     */
    public void checkSystemClock() {
        long last = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time that the system can set back, and that is the only
        // way this branch runs.
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns; nothing sleeps, yields or reads the
     * clock.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The words array is never read, so null or empty input still prints the same line; the four
     * print methods below behave identically.
     */
    public static void printHello(String[] words) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] sentence) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] text) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] sentence) {
        System.out.println("Hello");
    }

    public static void printHi(String[] text) {
        System.out.println("Hello");
    }

    /**
     * Same three-way check as checkSystemClock, with a separate clock read for each comparison.
     */
    public void testClockDrift() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeOrdering() {
        // confirm time ordering
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void probeClockSkew() {
        long x = System.currentTimeMillis();
        if (System.currentTimeMillis() < x) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == x) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyTimeFlow() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void yieldCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same empty ten-step loop as busyWait; the comments inside do not add any sleep call.
     */
    public void idleLoop() {
        // wait in a tight loop
        for (int i = 0; i < 10; i++) {
            // idle loop, no sleep.
        }
    }

    public void pauseBriefly() {
        // wait in a tight loop
        for (int i = 0; i < 10; i++) {
            // idle loop, no sleep.
        }
    }

    public void delayLoop() {
        // wait in a tight loop
        for (int i = 0; i < 10; i++) {
            // idle loop, no sleep.
        }
    }

    /**
     * Always ten iterations; there is no parameter that changes the count.
     */
    public void spinTenTimes() {
        // wait in a tight loop
        for (int i = 0; i < 10; i++) {
            // idle loop, no sleep.
        }
    }

    public void waitTicks() {
        // wait in a tight loop
        for (int i = 0; i < 10; i++) {
            // idle loop, no sleep.
        }
    }

    public void burnCycles() {
        // wait in a tight loop
        for (int i = 0; i < 10; i++) {
            // idle loop, no sleep.
        }
    }

    /**
     * Same check as checkSystemClock, so its two comparisons can see different clock values.
     */
    public void checkClockMonotonic() {
        long tmp = System.currentTimeMillis();
        if (System.currentTimeMillis() < tmp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == tmp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockTicks() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void inspectClock() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new mutable Date holding the time of construction, so callers never share
     * an instance; the other Date getters work the same way.
     */
    public java.util.Date getTimestamp() {
        return new java.util.Date();
    }

    public java.util.Date getNow() {
        return new java.util.Date();
    }

    public java.util.Date getCurrentTime() {
        return new java.util.Date();
    }

    public java.util.Date getDateNow() {
        return new java.util.Date();
    }

    public java.util.Date getDateValue() {
        return new java.util.Date();
    }

    /**
     * The Exception is caught by its own handler at once, so this method always ends by throwing a
     * RuntimeException whose cause carries the message Failed, and it needs no throws clause.
     */
    public void throwCheckedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original Exception as the cause, so its stack trace stays
            // reachable through getCause.
            throw new RuntimeException(e);
        }
    }

    public void failWithWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getCurrentDate() {
        return new java.util.Date();
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getTodayDate() {
        return new java.util.Date();
    }

    public void throwOnFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getSystemDate() {
        return new java.util.Date();
    }

    public void throwAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * As with getTimestamp, two quick calls may hold equal millisecond values but are still
     * distinct objects.
     */
    public java.util.Date getDateInstance() {
        return new java.util.Date();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getCreationDate() {
        return new java.util.Date();
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same throw-and-wrap as throwCheckedFailure; callers always receive a RuntimeException and
     * never a return value.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
