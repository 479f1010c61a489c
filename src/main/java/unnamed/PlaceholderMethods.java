/*
 * Groups many independent public methods that share no state and never call one another. They fall
 * into five families with identical bodies: greeting printers, checked-exception wrappers,
 * clock-order checks, current-date factories and empty ten-step loops. Only the Date factories
 * return a value; the rest act through standard output or a thrown exception. The clock checks and
 * Date factories read the system wall clock, so their results depend on when they run, and no
 * method needs another to be called first.
 */
package unnamed;

import java.util.Date;

public class PlaceholderMethods {
    /**
     * Ignores the greetings array, so a null or empty array still prints the same single line;
     * every greeting-style method below behaves the same way.
     */
    public static void sayHello(String[] greetings) {
        System.out.println("Hello");
    }

    public static void greet(String[] greetings) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] greetings) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] greetings) {
        System.out.println("Hello");
    }

    public static void greetWorld(String[] greetings) {
        System.out.println("Hello");
    }

    public static void sayHi(String[] greetings) {
        System.out.println("Hello");
    }

    public static void greetAll(String[] greetings) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked exception and at once wraps it, so callers need no throws clause yet can
     * still reach the original message through getCause(); the method never returns normally.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFlow() {
        // Reads the wall clock once as the reference, and each branch condition below takes its
        // own fresh reading, so the second comparison does not see the value the first one saw.
        long before = System.currentTimeMillis();
        // A smaller later reading is possible only if the wall clock is set back between the two
        // calls, since currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkew() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new mutable Date holding the current time in milliseconds since the
     * epoch, so a caller may modify it without affecting later calls.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public Date todayDate() {
        return new Date();
    }

    /**
     * Uses the same three-way comparison as the other clock checks, and exactly one of the three
     * messages is printed per call.
     */
    public void checkTimeMonotonic() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeStill() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockJump() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Checks whether the next observed clock value moved forward or behaved unexpectedly.
     */
    public void checkClockStep() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwRethrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkWallClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date snapshotDate() {
        return new Date();
    }

    public Date instantDate() {
        return new Date();
    }

    public void throwChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwCaught() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a date representing the current moment.
     */
    public Date freshDate() {
        return new Date();
    }

    /**
     * As in the other throw methods, the RuntimeException carries the caught exception as its
     * cause, so the message Failed stays in the chained stack trace.
     */
    public void throwNested() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date like the other factories; two calls in the same millisecond give equal
     * but distinct objects.
     */
    public Date clockDate() {
        return new Date();
    }

    /**
     * The loop body is empty, so the method has no observable effect besides the ten iterations;
     * it does not sleep, yield or read the clock.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void delayLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void waitCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    public void burnCycles() {
        for (int i = 0; i < 10; i++) { }
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void yieldLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Counts i from 0 to 9 with nothing done per step, and the counter is local and discarded on
     * return.
     */
    public void countTen() {
        for (int i = 0; i < 10; i++) { }
    }
}
