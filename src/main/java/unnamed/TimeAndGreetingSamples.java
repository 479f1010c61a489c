/*
 * Groups small sample methods that share no state. Static greeting printers ignore their args
 * array. Instance methods compare successive System.currentTimeMillis readings and print one of
 * three messages. Other methods return a new Date for the current moment, throw a checked
 * Exception and rethrow it wrapped in RuntimeException, or run a ten-step loop with an empty body.
 * The numbered copies within each group have identical bodies, so any caller gets the same
 * behavior from any of them, and a change meant for a whole group must be made in every copy.
 */
package unnamed;

import java.util.Date;

public class TimeAndGreetingSamples {

    /**
     * Never reads args, so a null or empty array makes no difference; it always prints Hello
     * followed by a line separator.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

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


    /**
     * Reads the clock once into lastTime, then reads it again separately for each comparison, so
     * the two tests can see different times. Example: lastTime is 1000, the first re-read gives
     * 1000 and fails the less-than test, the second re-read gives 1001 and fails the equality
     * test, so the forward message prints. Because currentTimeMillis follows the adjustable wall
     * clock, only a clock set backwards between reads reaches the first branch.
     */
    public void checkTimeMonotonic1() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Returns a new Date on every call, so a caller that mutates it affects no other caller; its
     * value is the construction time at millisecond resolution.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void checkTimeMonotonic2() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void checkTimeMonotonic3() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic4() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally. The checked Exception carrying the message Failed is caught at once
     * and rethrown as the cause of a RuntimeException, so callers need no throws clause but must
     * expect an unchecked exception whose getCause holds the original.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void checkTimeMonotonic5() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void checkTimeMonotonic6() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public void checkTimeMonotonic7() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    /**
     * Same three-read comparison as checkTimeMonotonic1; every message goes to System.out, so
     * lines from concurrent callers may interleave.
     */
    public void checkTimeMonotonic8() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public void checkTimeMonotonic9() {
        long lastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < lastTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == lastTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwWrapped1; the RuntimeException message is the cause's
     * toString, so it reads java.lang.Exception: Failed.
     */
    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception x) {
            throw new RuntimeException(x);
        }
    }

    
    /**
     * Counts i from 0 to 9 and uses it for nothing, leaving no state or output; the JIT may remove
     * the loop, so it cannot serve as a delay.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

    /**
     * Last of ten identical counting loops; i is local, so concurrent calls share nothing.
     */
    public void spinLoop10() {
        for (int i = 0; i < 10; ++i) {
            // Just spin
        }
    }

}
