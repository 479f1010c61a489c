/*
 * Holds independent helpers that print a greeting, report how the system clock moved between
 * reads, create dates, throw a wrapped exception or run an empty counting loop. No method reads or
 * writes a field, so they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class MiscTools {
    /**
     * Prints "Hello" and a line separator to standard output on every call.
     */
    public static void printHelloA(String[] strArray) {

        System.out.println("Hello");

    }

    /**
     * Same output as printHelloA.
     */
    public static void printHelloB(String[] strArray) {

        System.out.println("Hello");

    }

    public static void printHelloC(String[] strArray) {

        System.out.println("Hello");

    }

    public static void printHelloD(String[] strArray) {

        System.out.println("Hello");

    }

    public static void printHelloE(String[] strArray) {

        System.out.println("Hello");

    }

    public static void printHelloF(String[] strArray) {

        System.out.println("Hello");

    }

    public static void printHelloG(String[] strArray) {

        System.out.println("Hello");

    }

    public static void printHelloH(String[] strArray) {

        System.out.println("Hello");

    }

    public static void printHelloI(String[] strArray) {

        System.out.println("Hello");

    }

    /**
     * The first comparison and the equality test each read the clock anew, so the branch depends
     * on two separate later reads, not one.
     */
    public void checkClockA() {

        long initialMillis = System.currentTimeMillis();

        // True only if the clock was set back between the first and second reads.
        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    /**
     * Each call returns a new Date holding the time of the call.
     */
    public Date newDateA() {

        Date d = new Date();

        return d;

    }

    /**
     * Always throws: the checked Exception with message "Failed" is caught at once and rethrown as
     * the cause of an unchecked RuntimeException.
     */
    public void failWithRuntimeA() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    public Date newDateB() {

        Date d = new Date();

        return d;

    }

    /**
     * Same three-read clock comparison as checkClockA.
     */
    public void checkClockB() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    /**
     * Throws a RuntimeException wrapping an Exception, as failWithRuntimeA does.
     */
    public void failWithRuntimeB() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    public Date newDateC() {

        Date d = new Date();

        return d;

    }

    public void checkClockC() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public void checkClockD() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public void failWithRuntimeC() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    public Date newDateD() {

        Date d = new Date();

        return d;

    }

    public void checkClockE() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public void checkClockF() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public void checkClockG() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public Date newDateE() {

        Date d = new Date();

        return d;

    }

    public Date newDateF() {

        Date d = new Date();

        return d;

    }

    public void checkClockH() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public Date newDateG() {

        Date d = new Date();

        return d;

    }

    public void failWithRuntimeD() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    public void checkClockI() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public Date newDateH() {

        Date d = new Date();

        return d;

    }

    public void checkClockJ() {

        long initialMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialMillis) {

            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == initialMillis) {

            System.out.println("Time stood still!");

        } else {

            System.out.println("Ok, time still moving forward");

        }

    }

    public void failWithRuntimeE() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    public Date newDateI() {

        Date d = new Date();

        return d;

    }

    /**
     * Counts i from 0 to 9 with an empty body, so the only effect is the time spent.
     */
    public void spinLoopA() {

        for (int i = 0; i < 10; i++) {

        };

    }

    /**
     * Same empty ten-step loop as spinLoopA.
     */
    public void spinLoopB() {

        for (int i = 0; i < 10; i++) {

        };

    }

    public void spinLoopC() {

        for (int i = 0; i < 10; i++) {

        };

    }

    public void spinLoopD() {

        for (int i = 0; i < 10; i++) {

        };

    }

    public void spinLoopE() {

        for (int i = 0; i < 10; i++) {

        };

    }

    public void spinLoopF() {

        for (int i = 0; i < 10; i++) {

        };

    }

    public void spinLoopG() {

        for (int i = 0; i < 10; i++) {

        };

    }

}
