/*
 * Groups small standalone routines that print fixed messages, compare successive clock readings,
 * return the current time as a Date, throw a wrapped exception, or run empty counting loops. No
 * method reads or writes instance state, so calls need no particular order and any instance
 * behaves like any other. The many methods in each group share the same body and differ only in
 * name. Console output goes to System.out, and every failure routine ends by throwing an unchecked
 * exception.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsDemo2 {

    /**
     * Ignores its args array, so null or empty input is fine; prints the same text as the next two
     * methods.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingLast(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading and then reads the clock again for each comparison, so the two tests
     * can see different times: with start at 1000, a second read of 1000 fails the first test, but
     * if the third read returns 1001 the equality test fails too and the last message prints.
     */
    public void checkTimeNow() {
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
     * Throws a checked Exception with the message Failed and catches it at once, so callers never
     * see the checked type; they receive a RuntimeException whose getCause() is that Exception,
     * and the method never returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new Date from the current clock on each call, so each caller owns a separate
     * mutable instance and changing one never affects another.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Identical to throwFailure: every call ends in a RuntimeException wrapping a checked
     * Exception that says Failed.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like getCurrentDate, returns a fresh Date, so two calls made in the same millisecond are
     * equal by equals() but are distinct objects.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Repeats checkTimeNow step for step, including the separate clock read in each comparison.
     */
    public void checkTimeAgain() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeLater() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeOnce() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void signalWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCreationDate() {
        return new Date();
    }

    public void abortWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void checkTimeRepeat() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate() {
        return new Date();
    }

    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSummary() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failSafely() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failLoudly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeStatus() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the wrap-and-rethrow group; like the others, it throws on every call.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts index from 0 to 9 with an empty body, producing no output and no result; the bound of
     * 10 is fixed and nothing outside the loop is touched.
     */
    public void spin() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinAgain() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinOnce() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinTwice() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinThrice() {
        for (int index = 0; index < 10; index++) {
        }
    }

    /**
     * Same ten-pass empty loop as spin, using a pre-increment that does not change the count.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void waitShortly() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void waitLong() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    /**
     * Ten empty passes, matching spin and waitBriefly.
     */
    public void hold() {
        for (int k = 0; k < 10; k++) {
        }
    }

    public void stall() {
        for (int k = 0; k < 10; k++) {
        }
    }

    public void delay() {
        for (int k = 0; k < 10; k++) {
        }
    }
}
