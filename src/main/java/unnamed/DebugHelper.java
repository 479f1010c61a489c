/*
 * Holds console and clock helpers that share no state. The printHello methods each write a fixed
 * greeting, checkTime methods compare successive clock readings and print which case held,
 * throwFailure methods always end by throwing an unchecked exception, currentDate methods hand
 * back a fresh timestamp, and idleLoop methods count to ten with no visible effect. The methods
 * with the same prefix have identical bodies, so changing one behaviour means editing every copy.
 * The print methods are static. Everything else needs an instance, though none reads or writes
 * fields.
 */
package unnamed;

import java.util.Date;

public class DebugHelper {

    /**
     * Writes Hello plus the platform line separator to standard output whatever the array holds.
     * printHelloTwo to printHelloSeven below behave the same way.
     */
    public static void printHelloOne(String[] input) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] input) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] input) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] input) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] input) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] input) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] input) {
        System.out.println("Hello");
    }

    /**
     * Takes three separate wall-clock readings: one stored, then a fresh one for each comparison.
     * The printed message depends on how the clock moved between those calls, not on one snapshot.
     */
    public void checkTimeOne() {
        long expected = System.currentTimeMillis();

        // Only true if the wall clock was set back between the first two readings, because
        // currentTimeMillis follows system time rather than a monotonic counter.
        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally. Callers always get a RuntimeException whose getCause() is an
     * Exception with the message Failed.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception cannot leave a method with no throws clause, so it is wrapped
            // as unchecked and kept as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new mutable Date holding the current time. A caller can change its copy
     * without affecting results of other calls. The later currentDate methods work the same way.
     */
    public Date currentDateOne() {
        Date now = new Date();

        return now;
    }

    public Date currentDateTwo() {
        Date now = new Date();

        return now;
    }

    public Date currentDateThree() {
        Date now = new Date();

        return now;
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFour() {
        Date now = new Date();

        return now;
    }

    /**
     * Same three-reading comparison as checkTimeOne, with the same dependence on clock movement
     * between calls.
     */
    public void checkTimeTwo() {
        long expected = System.currentTimeMillis();

        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeThree() {
        long expected = System.currentTimeMillis();

        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like throwFailureOne, it always throws a RuntimeException wrapping a checked Exception with
     * the message Failed.
     */
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFive() {
        Date now = new Date();

        return now;
    }

    public Date currentDateSix() {
        Date now = new Date();

        return now;
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFour() {
        long expected = System.currentTimeMillis();

        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSeven() {
        Date now = new Date();

        return now;
    }

    public void checkTimeFive() {
        long expected = System.currentTimeMillis();

        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateEight() {
        Date now = new Date();

        return now;
    }

    public void checkTimeSix() {
        long expected = System.currentTimeMillis();

        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateNine() {
        Date now = new Date();

        return now;
    }

    public Date currentDateTen() {
        Date now = new Date();

        return now;
    }

    public Date currentDateEleven() {
        Date now = new Date();

        return now;
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSeven() {
        long expected = System.currentTimeMillis();

        if (System.currentTimeMillis() < expected) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == expected) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, then returns. It touches no fields and produces no
     * output.
     */
    public void idleLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleLoopSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * The last of eight identical counting loops. Each runs exactly ten empty iterations.
     */
    public void idleLoopEight() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
