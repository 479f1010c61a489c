/*
 * Groups independent, stateless helpers that each do one fixed thing: print a greeting, return the
 * current time as a Date, report how readings of the system clock compare, throw a wrapped
 * exception, or run a bounded empty loop. No method reads fields or calls another, so they can be
 * called in any order and from any thread. The numbered variants of each kind have identical
 * bodies.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsUtil {

    /**
     * Ignores args entirely, including null, and writes "Hello" plus a line separator to standard
     * output.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Same behaviour as sayHello1; args is never read.
     */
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

    /**
     * Each call allocates a fresh Date holding the current time to the millisecond, so two calls
     * never return the same object.
     */
    public Date newDate1() {
        return new Date();
    }

    public void checkClock1() {
        // Baseline reading; every branch below takes its own new reading to compare against it.
        long before = System.currentTimeMillis();
        // Because the clock is read again for each test, the tests can see different values. With
        // before at 1000, a first reading of 1000 fails the less-than test and a second reading of
        // 1001 fails the equality test, so the forward message prints. A wall clock set backwards
        // between readings takes the first branch.
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Same three-way clock comparison as checkClock1, with a fresh reading per branch.
     */
    public void checkClock2() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date newDate2() {
        return new Date();
    }

    /**
     * The checked Exception is caught at once and rethrown as the cause inside a RuntimeException.
     * Callers therefore always get an unchecked exception whose cause carries the message
     * "Failed", and no throws clause is needed.
     */
    public void failWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock3() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date newDate3() {
        return new Date();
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

    public void checkClock4() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date newDate7() {
        return new Date();
    }

    public void checkClock5() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClock6() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Always ends by throwing, like failWrapped1; it never returns normally.
     */
    public void failWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date newDate9() {
        return new Date();
    }

    public void checkClock7() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date newDate8() {
        return new Date();
    }

    public void checkClock8() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClock9() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == before) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts i from 0 to 9 with an empty body; it returns nothing and changes no state.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) { }
    }

    /**
     * Identical to spinLoop1.
     */
    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; ++i) { }
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; ++i) { }
    }
}
