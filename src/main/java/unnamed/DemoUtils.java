/*
 * Groups many copies of five small demo routines: static methods that print a fixed greeting,
 * clock checks that compare successive System.currentTimeMillis() readings, methods that always
 * throw a RuntimeException wrapping a checked one, factories for new Date objects, and loops that
 * count to ten. No method reads or writes a field, so the instance methods share no state and may
 * be called in any order. Copies with the same stem behave identically.
 */
package unnamed;

import java.util.Date;

/**
 * Holds no fields, so every instance gives the same results for every method.
 */
public class DemoUtils {
    
    /**
     * Prints Hello and the platform line separator to System.out on each call; sayHello2 through
     * sayHello10 do the same.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }
    
    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock once into start, then reads it again inside each comparison, so the two
     * branches test separate readings. currentTimeMillis follows the wall clock and can step
     * backwards when the system time is adjusted, which is the only way the first branch runs.
     */
    public void printTime1() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // This is a third clock reading: with start = 1000 and a second reading of 1000, a
            // reading here of 1000 prints the standstill message, while 1001 (a millisecond tick
            // in between) prints the forward message.
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Identical to printTime1, so a change to a message or to the logic has to be copied into each
     * printTimeN to keep them in step.
     */
    public void printTime2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void printTime3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void printTime4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    
    /**
     * Always throws. The checked Exception is caught at once and rethrown wrapped in an unchecked
     * RuntimeException, so the method needs no throws clause, and callers find the original, with
     * message Failed, as getCause().
     */
    public void failWithRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // The constructor that takes a cause sets the outer message to the cause's toString(),
            // here java.lang.Exception: Failed.
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Same clock comparison as printTime1; every outcome only prints and nothing is returned.
     */
    public void printTime5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    
    public void printTime6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    
    public void printTime7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    
    public void failWithRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void printTime8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    
    /**
     * Returns a fresh, mutable Date set to the current time in milliseconds at construction. Two
     * calls return distinct objects, so a caller may modify one without affecting another.
     */
    public Date newDate1() {
        return new Date();
    }
    
    public Date newDate2() {
        return new Date();
    }
    
    public void printTime9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }
    
    /**
     * Like newDate1, each call allocates a new Date.
     */
    public Date newDate3() {
        return new Date();
    }
    
    public Date newDate4() {
        return new Date();
    }
    
    public Date newDate5() {
        return new Date();
    }
    
    public void failWithRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public Date newDate6() {
        return new Date();
    }
    
    public void failWithRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    
    public void failWithRuntime8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts index1 from 0 to 9 with an empty body. The loop exits when index1 reaches 10, and the
     * method then returns with no output and no change of state.
     */
    public void countToTen1() {
        int index1 = 0;

        // The initializer slot is empty because index1 is declared before the loop; with a bound
        // of 10 the body runs ten times.
        for (; index1 < 10; index1++) {

        }
    }

    public void countToTen2() {
        int index1 = 0;

        for (; index1 < 10; index1++) {

        }
    }

    public void countToTen3() {
        int index1 = 0;

        for (; index1 < 10; index1++) {

        }
    }

    public void countToTen4() {
        int index1 = 0;

        for (; index1 < 10; index1++) {

        }
    }

    public void countToTen5() {
        int index1 = 0;

        for (; index1 < 10; index1++) {

        }
    }

    public void countToTen6() {
        int index1 = 0;

        for (; index1 < 10; index1++) {

        }
    }

    public void countToTen7() {
        int index1 = 0;

        // Last of seven identical counters; none of them returns or stores the final count.
        for (; index1 < 10; index1++) {

        }
    }
}
