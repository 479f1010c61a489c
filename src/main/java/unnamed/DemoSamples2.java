/*
 * Holds standalone sample methods that share no state: static printers that write "Hello" to
 * standard output, methods that return a new Date for the current instant, methods that throw a
 * checked Exception and rethrow it wrapped in a RuntimeException, clock checks that compare
 * System.currentTimeMillis readings and print the result, and loops that run ten empty iterations.
 * No method calls another or depends on call order, and the numbered variants of each kind have
 * identical bodies, so any one can be changed without affecting the others.
 */
package unnamed;

import java.util.Date;

/**
 * Additional samples for demo
 */
public class DemoSamples2 {

    /**
     * args is never read, so null, an empty array or any other input gives the same output of one
     * line on standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as printHello1, and args is likewise ignored.
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date on every call, holding the time at construction in milliseconds; each
     * caller gets its own mutable instance, so changing it never alters what later calls return.
     */
    public Date getCurrentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and wrapped, so callers
     * receive a RuntimeException whose cause carries the message "Failed" and need no throws
     * clause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception unlikely) {
            throw new RuntimeException(unlikely);
        }
    }

    /**
     * Takes one baseline reading, then reads the clock again inside each condition, so the first
     * and second tests may compare before against different later readings.
     */
    public void checkClock1() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            // Reached only when the later reading is below before, which happens if the wall clock
            // is set back between readings, since currentTimeMillis is not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Reached when the second reading lands in the same millisecond, e.g. before = 1000
            // and the new reading is also 1000.
            System.out.println("Time stood still!");
        } else {
            // Reached when neither test matched, e.g. before = 1000 and both later readings give
            // 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same steps and outputs as checkClock1, with its own independent baseline reading.
     */
    public void checkClock2() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1: always throws a RuntimeException wrapping the "Failed" Exception.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception unlikely) {
            throw new RuntimeException(unlikely);
        }
    }

    public void checkClock3() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception unlikely) {
            throw new RuntimeException(unlikely);
        }
    }

    /**
     * Like getCurrentDate, allocates a separate Date per call.
     */
    public Date getCurrentDate2() {
        Date date = new Date();
        return date;
    }

    public Date getCurrentDate3() {
        Date date = new Date();
        return date;
    }

    public Date getCurrentDate4() {
        Date date = new Date();
        return date;
    }

    public Date getCurrentDate5() {
        Date date = new Date();
        return date;
    }

    public Date getCurrentDate6() {
        Date date = new Date();
        return date;
    }

    public Date getCurrentDate7() {
        Date date = new Date();
        return date;
    }

    /**
     * Same three-way comparison as checkClock1; each call prints exactly one of the three lines.
     */
    public void checkClock4() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception unlikely) {
            throw new RuntimeException(unlikely);
        }
    }

    public void checkClock8() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock9() {
        long before = System.currentTimeMillis();

        // forward check
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs exactly ten iterations with an empty body; it does not sleep, read the clock or touch
     * any field, so how long it takes is not a fixed wait.
     */
    public void spinWait6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception unlikely) {
            throw new RuntimeException(unlikely);
        }
    }

    public void spinWait8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWait5() {
        // Same ten empty iterations as spinWait1; i is local to the loop and nothing is returned.
        for (int i = 0; i < 10; i++) {
        }
    }

}
