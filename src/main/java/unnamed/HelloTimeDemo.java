/*
 * Holds independent demo methods: static ones that print a fixed greeting, and instance ones that
 * sample the system clock, build Date objects, throw a wrapped exception or run an empty loop. The
 * methods share no fields and never call one another, so they can be invoked in any order and on
 * any instance. Every static method takes a String array but never reads it, so passing null or an
 * empty array changes nothing.
 *
 * Groups small standalone demo methods with no shared state: static greeters that print a fixed
 * line, and instance methods that return a fresh Date, compare two clock readings, always throw a
 * wrapped exception, or spin an empty counted loop. No method calls another, so they can be
 * invoked in any order and any number of times.
 */
package unnamed;

import java.util.Date;

public class HelloTimeDemo {
    /**
     * Prints "Hello" followed by the platform line separator to standard output; sayHello2 through
     * sayHello16 have exactly the same body.
     * Never reads args, so null, empty or filled arrays all give the same single Hello line; the
     * name differs from main, so the JVM will not start here.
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

    /**
     * Returns a new, mutable Date set to the current wall-clock time in milliseconds; each call
     * allocates its own instance.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Prints which of three outcomes it sees when the clock is read again right after a baseline;
     * no value is returned and no field is touched.
     */
    public void checkTime1() {
        long time = System.currentTimeMillis();

        // currentTimeMillis follows the system clock, which can be set back between calls; that is
        // the only way this first branch is reached.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            // Reached when both readings fall in the same millisecond; the test above takes a
            // third reading, so a tick after the first comparison sends control to the last branch
            // instead.
            System.out.println("Time stood still!");
        } else {
            // Any forward tick lands here, e.g. a baseline of 5000 and a later reading of 5001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void checkTime2() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing: the checked Exception with message Failed is caught at once and
     * rethrown as a RuntimeException whose getCause returns it, so no throws clause is needed.
     */
    public void throwError1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTime3() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Because each Date is separate, a caller may change it with setTime without affecting later
     * results.
     */
    public Date currentDate2() {
        return new Date();
    }

    public void checkTime4() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public void throwError4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Same as throwError1; callers catching RuntimeException unwrap getCause to see the original
     * message.
     */
    public void throwError5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTime5() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public void checkTime6() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTime7() {
        long time = System.currentTimeMillis();

        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwError7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, so it does nothing observable and returns after ten
     * iterations.
     */
    public void loop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loop8() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
