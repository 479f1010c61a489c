/*
 * Groups standalone demo methods that share no fields and never call one another, so they can run
 * in any order. The static methods print a fixed greeting. The clock-check methods read the wall
 * clock several times and report how later readings compare with the first. The failure methods
 * always end by throwing an unchecked wrapper around a checked exception. The date methods return
 * the current time as a new object, and the loop methods count to ten without doing anything else.
 */
package unnamed;

import java.util.Date;

public class MiscDemo3 {

    /** Printing to stdout: "Hello" */
    public static void greetFirst(String[] args) {
        // The args parameter is never read, so any array, including null, gives the same output.
        System.out.println("Hello");
    }

    /** Printing to stdout: "Hello" */
    public static void greetSecond(String[] args) {
        // Same output as greetFirst; nothing here depends on args.
        System.out.println("Hello");
    }

    /** Printing to stdout: "Hello" */
    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    /** Printing to stdout: "Hello" */
    public static void greetFourth(String[] args) {
        System.out.println("Hello");
    }

    /** Printing to stdout: "Hello" */
    public static void greetFifth(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeOne() {
        // startTime is read once, but each branch test calls currentTimeMillis again. The two
        // tests can therefore see different clock values.
        long startTime = System.currentTimeMillis();
        // The wall clock can be set backwards, so a later reading below startTime is possible and
        // this branch is reachable.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // Reached when the first recheck is not below startTime and the second recheck equals
            // it. Because the resolution is one millisecond, fast calls often land here. For
            // example, startTime 1000 with both rechecks at 1000 prints this line.
            System.out.println("Time stood still!");
        } else {
            // Reached when neither test matched. For example, startTime 1000, first recheck 1000
            // and second recheck 1001 skips both tests, because the clock ticked between the two
            // rechecks.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void resetOne() {
        try {
            // The checked exception is thrown and caught within the same method, so the method
            // needs no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the original exception as the cause and converts it to an unchecked
            // one. Every call ends here and the method never returns normally.
            throw new RuntimeException(e);
        }
    }

    public void checkTimeTwo() {
        // Same three-way comparison as checkTimeOne, with the same fresh read of the clock in each
        // test.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns a new Date object. */
    public Date createDateOne() {
        // The Date holds the time in milliseconds at construction, and each call yields a distinct
        // object.
        return new Date();
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers get a RuntimeException whose getCause is the "Failed" exception.
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // No path returns normally, so code after a call to this method runs only if the
            // caller catches the exception.
            throw new RuntimeException(e);
        }
    }

    public void checkTimeThree() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFour() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            // Reachable only if the clock moves back between the first read and this second one.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFive() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSix() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSeven() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns a new Date object. */
    public Date createDateTwo() {
        // Two calls in the same millisecond give equal but separate Date objects.
        return new Date();
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers cannot catch the checked Exception type directly and must catch
            // RuntimeException or inspect the cause.
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns a new Date object. */
    public Date createDateThree() {
        // The result reflects the time of this call, not a stored value.
        return new Date();
    }

    /** Returns a new Date object. */
    public Date createDateFour() {
        return new Date();
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeEight() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            // Possible after a backwards clock adjustment, because the clock is not guaranteed to
            // increase.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /** Returns a new Date object. */
    public Date createDateFive() {
        return new Date();
    }

    public void checkTimeNine() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always thrown, since the try block unconditionally throws.
            throw new RuntimeException(e);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeTen() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // Equality is tested against a new reading, not against the one used in the first
            // test.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Returns a new Date object. */
    public Date createDateSix() {
        // Each call allocates a new Date.
        return new Date();
    }

    /** Returns a new Date object. */
    public Date createDateSeven() {
        return new Date();
    }

    /** Returns a new Date object. */
    public Date createDateEight() {
        return new Date();
    }

    public void spinLoopOne() {
        // Runs ten iterations, from i = 0 to 9, with an empty body. The method touches no state
        // and returns nothing.
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinLoopSeven() {
        // Identical to the other spin loops: ten empty iterations.
        for (int i = 0; i < 10; i++) {}
    }
}
