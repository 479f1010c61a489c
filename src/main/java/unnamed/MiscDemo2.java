/*
 * Holds small demonstration methods that share no state and can be called in any order. Some print
 * a fixed greeting, some return a new Date, and some compare clock readings and print one of three
 * messages. Others wrap a checked exception in an unchecked one, and the rest run empty loops.
 * None of them reads its arguments or returns anything derived from input.
 */
package unnamed;

import java.util.Date;

public class MiscDemo2 {

    /**
     * Ignores args, which may be null or empty, and prints the same line on every call. Every
     * sayHello variant in this class behaves the same way.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Output is identical to sayHello whatever args holds.
     */
    public static void sayHelloTo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloLoud(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloQuiet(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloShort(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloLong(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of the greeting variants; it also prints only the fixed line.
     */
    public static void sayHelloBrief(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the moment of the call, so two calls give distinct objects whose
     * times may differ by a few milliseconds.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Like getDate, builds a new object on each call and caches nothing.
     */
    public Date getNow() {
        return new Date();
    }

    public Date getToday() {
        return new Date();
    }

    /**
     * Takes one clock reading, then compares it with later readings. Each branch test calls
     * System.currentTimeMillis again, so the equality test uses a different reading from the
     * less-than test. Example: with 1000 stored, a first re-read of 1000 fails the first test, and
     * a second re-read of 1001 fails the second, so the last message prints.
     */
    public void checkTime() {
        long timestamp = System.currentTimeMillis();

        // A wall-clock reading can go backwards only if the system time is adjusted between the
        // calls; that is the only way into this branch.
        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same comparison as checkTime. At millisecond resolution a fast run often sees an equal
     * reading and prints the middle message.
     */
    public void checkTimeAgain() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another copy of the same three-way clock comparison, with fresh readings on every call.
     */
    public void checkTimeOnce() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void checkTimeTwice() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeNow() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeLater() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeEarlier() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws. The checked Exception is caught at once and rethrown as the cause of a
     * RuntimeException, so the method declares no throws clause and callers reach the "Failed"
     * message through getCause.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeStill() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves exactly like throwWrapped, with a new exception pair built on each call.
     */
    public void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateValue() {
        return new Date();
    }

    public void checkTimeMoving() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateStamp() {
        return new Date();
    }

    public Date getDateNow() {
        return new Date();
    }

    public void throwWrappedOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read up to three times here, once before the tests and once for each test
     * evaluated.
     */
    public void checkTimeFlow() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSample() {
        long timestamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timestamp) {
            // ha ha, good one
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timestamp) {
            // maybe
            System.out.println("Time stood still!");
        } else {
            // ok, most likely
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations and has no other effect; no field is read or written.
     */
    public void spin() {
        // busy
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinAgain() {
        // busy
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinOnce() {
        // busy
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwice() {
        // busy
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop() {
        // busy
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinBrief() {
        // busy
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same empty ten-step loop as spin, with no side effects.
     */
    public void spinShort() {
        // busy
        for (int i = 0; i < 10; i++) {
        }
    }
}
