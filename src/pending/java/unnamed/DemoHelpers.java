/*
 * Repeats the same demo routines under different numbering: static greeting printers, factories
 * for new Date objects, methods that always throw a RuntimeException around a checked Exception,
 * clock comparisons over successive currentTimeMillis readings, and empty counting loops. No
 * fields exist, so each method is independent of call order and of which instance it is called on.
 */
package unnamed;

import java.util.Date;

/**
 * Stateless; an instance is needed only to call the instance methods.
 */
public class DemoHelpers {

    /**
     * Writes Hello and a line separator to System.out; being static, it needs no instance, unlike
     * the other methods here.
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

    /**
     * Each call builds a new Date at the current millisecond; the returned objects are mutable and
     * never shared between calls.
     */
    public Date newDate1() {
        return new Date();
    }

    /**
     * The throw is caught by its own try, so the method ends only by throwing a RuntimeException
     * whose cause is the Exception with message Failed.
     */
    public void failWithRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date newDate2() {
        return new Date();
    }

    /**
     * Samples the clock up to three times: once for start, once for the less-than test and, when
     * that test fails, once more for the equality test.
     */
    public void printTime1() {
        long start = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // can move backwards on a system time change.
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // With start = 500 and a second read of 500, a third read of 500 prints the standstill
            // line, while a third read of 501 prints the forward line even though the second read
            // matched.
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * printTime2 to printTime7 copy this logic line for line, so a change to one message needs the
     * same edit in each.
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
     * index1 runs from 0 to 9, and the loop ends when it reaches 10; nothing else happens.
     */
    public void countToTen1() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }

    public void failWithRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public Date newDate3() {
        return new Date();
    }

    /**
     * Same three-way clock check as printTime1, repeated.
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

    public Date newDate4() {
        return new Date();
    }

    public Date newDate5() {
        return new Date();
    }

    public Date newDate6() {
        return new Date();
    }

    public Date newDate7() {
        return new Date();
    }

    public void failWithRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date newDate8() {
        return new Date();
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

    /**
     * Same count as countToTen1; index1 is local, so concurrent calls do not interfere.
     */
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

    public void failWithRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public Date newDate9() {
        return new Date();
    }

    public Date newDate10() {
        return new Date();
    }

    /**
     * Like the other failWithRuntime methods, it never returns normally, so callers must catch
     * RuntimeException or let it propagate.
     */
    public void failWithRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date newDate11() {
        return new Date();
    }

    public void failWithRuntime8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithRuntime9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Last Date factory; all twelve copies behave identically.
     */
    public Date newDate12() {
        return new Date();
    }

    public void countToTen4() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }

    /**
     * Final counter; its count is discarded when the method returns.
     */
    public void countToTen5() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }
}
