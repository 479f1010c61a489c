/*
 * Standalone methods in repeated groups: print a fixed line, throw a wrapped exception, compare
 * clock reads, return the current date, or run an empty loop. Methods in the same name family have
 * identical bodies. They share no state and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class SampleUtils3 {

    /**
     * Prints the same fixed line whatever array is passed, including null.
     */
    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same as printHelloA.
     */
    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same as printHelloA.
     */
    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same as printHelloA.
     */
    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Wrapping lets the checked exception leave without a throws clause; callers always get a
     * RuntimeException whose getCause() is the exception with message Failed.
     */
    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Saves one millisecond reading, compares it with fresh reads and prints which branch was
     * taken.
     */
    public void checkClockA() {
        long start = System.currentTimeMillis();

        // Reached only when the wall clock steps backward, for example after a system time change,
        // since currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a new mutable Date set to the time it was built.
     */
    public Date currentDateA() {
        return new Date();
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ten iterations with an empty body; nothing is read or changed.
     */
    public void spinA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as checkClockA, including the separate clock reads per branch.
     */
    public void checkClockB() {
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
     * Same as throwWrappedA.
     */
    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkClockA.
     */
    public void checkClockC() {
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
     * Same as currentDateA.
     */
    public Date currentDateB() {
        return new Date();
    }

    /**
     * Same as spinA.
     */
    public void spinB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkClockA.
     */
    public void checkClockD() {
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
     * Same as currentDateA.
     */
    public Date currentDateC() {
        return new Date();
    }

    /**
     * Same as currentDateA; two calls in a row may return equal or different times.
     */
    public Date currentDateD() {
        return new Date();
    }

    /**
     * Same as spinA.
     */
    public void spinC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkClockA.
     */
    public void checkClockE() {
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
     * Same as currentDateA.
     */
    public Date currentDateE() {
        return new Date();
    }

    /**
     * Same as spinA.
     */
    public void spinD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkClockA.
     */
    public void checkClockF() {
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
     * Same as spinA.
     */
    public void spinE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkClockA.
     */
    public void checkClockG() {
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
     * Same as spinA.
     */
    public void spinF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkClockA.
     */
    public void checkClockH() {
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
     * Same as spinA.
     */
    public void spinG() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as checkClockA.
     */
    public void checkClockI() {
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
     * Same as spinA.
     */
    public void spinH() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as throwWrappedA.
     */
    public void throwWrappedJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as spinA.
     */
    public void spinI() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as spinA.
     */
    public void spinJ() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same as currentDateA.
     */
    public Date currentDateF() {
        return new Date();
    }

    /**
     * Same as currentDateA.
     */
    public Date currentDateG() {
        return new Date();
    }
}
