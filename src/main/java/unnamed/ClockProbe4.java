/*
 * Holds stand-alone probe methods with no fields, so calls share nothing and may run in any order.
 * Static sayHello methods each print Hello, and currentDate methods return a fresh Date.
 * compareClock methods read System.currentTimeMillis up to three times and print one of three
 * messages, depending on how later reads compare with the first. raiseError methods always throw a
 * RuntimeException wrapping a checked Exception, and spin methods loop ten times over an empty
 * body.
 */
package unnamed;

import java.util.Date;

public class ClockProbe4 {

    /**
     * Static and ignores args, so it can be called on the class with any array, including null.
     */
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
    public static void sayHello17(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello18(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello19(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello20(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello21(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call allocates its own Date holding the current time in milliseconds since the epoch.
     */
    public Date currentDate8() {
        return new Date();
    }

    public void compareClock7() {
        // Only this first read is kept; the if and the else-if each read the clock again.
        long start = System.currentTimeMillis();
        // Reached only when the wall clock moves backwards between reads, for example after a
        // manual time change.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    public void compareClock8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock9() {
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
     * Has no normal return path: the try block always throws, and the catch always rethrows
     * unchecked.
     */
    public void raiseError7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets a checked exception leave a method that has no throws clause;
            // getCause() returns the Failed exception.
            throw new RuntimeException(e);
        }
    }

    public void compareClock10() {
        long start = System.currentTimeMillis();
        // Within one millisecond successive reads are equal, leading to the stood-still message.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returning a new object each time keeps callers from altering a shared Date.
     */
    public Date currentDate10() {
        return new Date();
    }

    public void compareClock11() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void compareClock12() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate11() {
        return new Date();
    }

    /**
     * Any caller catching RuntimeException or Exception gets this; catching only checked types
     * such as IOException will not.
     */
    public void raiseError8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock13() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate12() {
        return new Date();
    }

    public void raiseError10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The text Failed sits on the wrapped exception; the RuntimeException's own message is the
     * cause's toString.
     */
    public void raiseError13() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError14() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError15() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError16() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError17() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call, so any statement after a call to it in the same block is never reached
     * at run time.
     */
    public void raiseError18() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each Date reflects the instant of its own call, so two calls can differ by some
     * milliseconds.
     */
    public Date currentDate13() {
        return new Date();
    }

    /**
     * Counts x from 0 to 9 with an empty body and returns nothing; no field or output changes.
     */
    public void spin12() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin13() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin14() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin15() {
        // x is local to the loop, so repeated or concurrent calls do not interfere.
        for (int x = 0; x < 10; x++) {
        }
    }

}
