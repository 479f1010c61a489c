/*
 * Holds independent demo methods: static ones that print a fixed greeting, and instance ones that
 * sample the system clock, build Date objects, throw a wrapped exception or run an empty loop. The
 * methods share no fields and never call one another, so they can be invoked in any order and on
 * any instance. Every static method takes a String array but never reads it, so passing null or an
 * empty array changes nothing.
 */
package unnamed;

import java.util.Date;

public class HelloTimeDemo {
    /**
     * Prints "Hello" followed by the platform line separator to standard output; sayHello2 through
     * sayHello16 have exactly the same body.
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

    public static void sayHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello12(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello15(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello16(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares a first clock reading with later ones and reports whether the
     * clock went backwards, stood still or moved forward.
     */
    public void checkClock1() {
        // Only this first reading is stored; each condition below takes a fresh reading, so one
        // call can sample the clock up to three times. For example, with now = 1000, a second
        // reading of 1000 fails the first test, but if the third reading is 1001 the method
        // reports forward movement rather than standing still.
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which is not monotonic, so a system time
        // change between the two readings can make this branch run.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This function creates a new Date object.
     */
    public Date newDate1() {
        // Date records the current time in milliseconds at construction, so each call returns a
        // distinct object holding the moment it was made; newDate2 through newDate7 behave the
        // same.
        return new Date();
    }

    /**
     * This function throws an exception, every time.
     */
    public void throwFailure1() {
        try {
            // The checked Exception is caught at once and rethrown unchecked, so callers need no
            // throws clause; getCause on the thrown RuntimeException returns this Exception with
            // message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This function throws an exception, every time.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This function throws an exception, every time.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This function creates a new Date object.
     */
    public Date newDate2() {
        return new Date();
    }

    /**
     * This function creates a new Date object.
     */
    public Date newDate3() {
        return new Date();
    }

    /**
     * Compares a first clock reading with later ones and reports whether the
     * clock went backwards, stood still or moved forward.
     */
    public void checkClock2() {
        // Same three-reading comparison as checkClock1, with the same chance of skipping the equal
        // case when the clock ticks between the later readings.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This function creates a new Date object.
     */
    public Date newDate4() {
        return new Date();
    }

    /**
     * This function creates a new Date object.
     */
    public Date newDate5() {
        return new Date();
    }

    /**
     * Compares a first clock reading with later ones and reports whether the
     * clock went backwards, stood still or moved forward.
     */
    public void checkClock3() {
        // Same three-reading comparison as checkClock1.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This function throws an exception, every time.
     */
    public void throwFailure4() {
        // Same wrap and rethrow as throwFailure1; no call to this method ever returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares a first clock reading with later ones and reports whether the
     * clock went backwards, stood still or moved forward.
     */
    public void checkClock4() {
        // Same three-reading comparison as checkClock1.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This function creates a new Date object.
     */
    public Date newDate6() {
        return new Date();
    }

    /**
     * This function throws an exception, every time.
     */
    public void throwFailure5() {
        // Same wrap and rethrow as throwFailure1.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This function creates a new Date object.
     */
    public Date newDate7() {
        return new Date();
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait1() {
        // The counter i runs from 0 to 9 and is never read, so the method returns no value,
        // touches no state and gives no fixed delay; busyWait2 through busyWait8 are identical.
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait2() {
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait3() {
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait4() {
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait5() {
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait6() {
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait7() {
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

    /**
     * Runs an empty for loop of ten iterations.
     */
    public void busyWait8() {
        for (int i = 0; i < 10; i++) {
            /* NOP */
        }
    }

}
