/*
 * Groups small console demonstrations: several identical methods that print "Hello", methods that
 * always throw a RuntimeException wrapping a checked Exception, methods that compare successive
 * wall-clock readings, methods returning a new Date, and empty ten-step loops. None of the methods
 * share state or depend on call order, and the static printers ignore their args array.
 */
package unnamed;

import java.util.Date;

public class DemoUtils6 {

    /**
     * args is never read, so null or an empty array behave the same.
     */
    public static void printHello(String[] args) {
        // Print the entire message
        System.out.println("Hello");
    }


    /**
     * Same output as printHello: "Hello" followed by the platform line separator.
     */
    public static void printHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void greetUser(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void outputHello(String[] args) {
        // Print the entire message
        System.out.println("Hello");

    }

    public static void logHello(String[] args) {
        // Print the entire message
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        // Print the entire message
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        // Purpose: display greeting on console
        System.out.println("Hello");
    }

    /**
     * Also ignores args; output is identical to every other printer here.
     */
    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException, so callers need no throws clause and getCause() returns the original with
     * message "Failed".
     */
    public void raiseFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirection() {
        // The clock is read again in each condition, so the branches compare different readings
        // against before.
        long before = System.currentTimeMillis();

        // currentTimeMillis follows the wall clock, which can be set backwards, so this branch is
        // reachable.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to raiseFailure.
     */
    public void rethrowFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock comparison as checkTimeDirection.
     */
    public void checkTimeOrder() {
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
     * Each call returns a new Date set to the current time in milliseconds.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Same comparison as checkTimeDirection; the printed line depends on timing, not input.
     */
    public void checkClockSync() {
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
     * Same as createDate.
     */
    public Date createTimestamp() {
        return new Date();
    }

    /**
     * Also always throws, wrapping an Exception whose message is "Failed".
     */
    public void throwWrapped() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Equivalent to createDate.
     */
    public Date makeDate() {
        return new Date();
    }

    /**
     * Another copy of the clock comparison; output can differ between runs.
     */
    public void checkClockDrift() {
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
     * Throws on every call, like raiseFailure.
     */
    public void failFast() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void triggerFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new, independently mutable Date each call.
     */
    public Date newDate() {
        return new Date();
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
     * Same as createDate.
     */
    public Date buildDate() {
        return new Date();
    }

    /**
     * Same clock comparison; no return value, only console output.
     */
    public void checkTimeFlow() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void signalFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortWithFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeStep() {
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
     * Throws unconditionally, same as the other failure methods.
     */
    public void crashWithFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date freshDate() {
        return new Date();
    }

    /**
     * Always throws RuntimeException; the wrapped cause is a plain Exception.
     */
    public void explodeWithFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            // Simulate an operation that fails
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Final copy of the clock comparison.
     */
    public void checkTimeSanity() {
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
     * Runs ten empty iterations with no side effects; it does not sleep or yield the thread.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
            // No-op
        }
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // No-op
        }
    }

    /**
     * No waiting happens: ten empty iterations and a return.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
            // No-op
        }
    }

    public void noopLoop() {
        for (int i = 0; i < 10; i++) {
            // No-op
        }
    }

    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {
            // No-op
        }
    }

    /**
     * Same empty ten-iteration loop as spinTen.
     */
    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
            // No-op
        }
    }
}
