/*
 * Holds small standalone routines, each copied under several numbered names: printing a greeting,
 * returning a fresh Date, comparing successive clock readings, wrapping a checked exception in an
 * unchecked one, and running an empty counting loop. No method reads or writes a field, so the
 * methods share no state and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoUtils2 {

    /**
     * Ignores args and prints a single line to standard output; printHello2 through printHello8 do
     * exactly the same.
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
     * Returns a new Date holding the time of the call; getDate2 through getDate6 behave the same
     * way.
     */
    public Date getDate1() {
        Date result = new Date();
        return result;
    }

    public void checkTimeDirection1() {
        // now is the first reading; each branch condition below takes its own later reading, so
        // the equality test does not compare against the value used in the first test.
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so a later reading can
        // be smaller than now.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            // Reached once the later reading exceeds now, for example now = 1000 and the third
            // read returns 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate2() {
        Date result = new Date();
        return result;
    }

    /**
     * Always throws: the checked Exception with message Failed becomes the cause of a
     * RuntimeException, so callers need no throws clause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping keeps the original exception reachable through getCause on the thrown
            // RuntimeException.
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeDirection2() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate3() {
        Date result = new Date();
        return result;
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeDirection3() {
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
     * The try block throws unconditionally, so this catch block runs on every call, just as in the
     * other throwWrapped copies.
     */
    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeDirection4() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeDirection5() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeDirection6() {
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
     * Each call allocates a separate Date, so a caller that changes it with setTime does not
     * affect any other caller.
     */
    public Date getDate4() {
        Date result = new Date();
        return result;
    }

    public Date getDate5() {
        Date result = new Date();
        return result;
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeDirection7() {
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
     * Like every checkTimeDirection copy, this reads the clock up to three times and prints
     * exactly one of the three messages.
     */
    public void checkTimeDirection8() {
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
     * No path returns normally; every call ends in the RuntimeException.
     */
    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDate6() {
        Date result = new Date();

        return result;
    }

    /**
     * The loop body is the empty statement, so the method only counts i from 0 to 9 and returns;
     * emptyLoop2 through emptyLoop11 are identical.
     */
    public void emptyLoop1() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop2() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop3() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop4() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop5() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop6() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop7() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop8() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop9() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop10() {
        for (int i = 0; i < 10; i++)
            ;
    }

    public void emptyLoop11() {
        // i is scoped to the loop, so nothing observable remains once the method returns.
        for (int i = 0; i < 10; i++)
            ;
    }
}
