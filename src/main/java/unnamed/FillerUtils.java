/*
 * Holds standalone methods that share no state: they print "Hello" to standard output, throw a
 * wrapped exception, return the current time as a Date, compare repeated clock readings, or run
 * empty loops. None of the methods calls another, so they can be invoked in any order. The static
 * print methods need no instance, while the rest are instance methods on a class with no fields.
 */
package unnamed;

import java.util.Date;

public class FillerUtils {
    /**
     * Ignores args entirely, including null, and writes one line to System.out; printHelloTwo
     * through printHelloEleven behave the same way.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown as an
     * unchecked RuntimeException, so callers need no throws clause and can reach the "Failed"
     * exception through getCause().
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date holding the clock reading, to the millisecond, at the moment of
     * the call; the other currentDate methods do the same.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Takes one reading, then reads the clock again for each comparison, so the two branches
     * compare against different later readings.
     */
    public void checkClockTimeOne() {
        long moment = System.currentTimeMillis();
        // True only if the wall clock was set back between readings, since currentTimeMillis
        // follows system time rather than a monotonic source.
        if (System.currentTimeMillis() < moment) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == moment) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like throwFailureOne: it never returns normally and always throws a RuntimeException
     * wrapping a new checked Exception.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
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

    public Date currentDateTwo() {
        return new Date();
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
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

    public Date currentDateFive() {
        return new Date();
    }

    public Date currentDateSix() {
        return new Date();
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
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

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSeven() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockTimeOne, with start as the first reading.
     */
    public void checkClockTimeTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateEight() {
        return new Date();
    }

    public void checkClockTimeThree() {
        long stopwatch = System.currentTimeMillis();
        if (System.currentTimeMillis() < stopwatch) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stopwatch) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTimeFour() {
        long moment = System.currentTimeMillis();
        if (System.currentTimeMillis() < moment) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == moment) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty, so the method only steps someNumber from 0 to 10 and returns. It
     * changes no state and produces no output, and the countToTen methods below do the same.
     */
    public void countToTen() {
        int someNumber;
        for (someNumber = 0; someNumber<10; someNumber++) {

        }
    }

    public void countToTenTwo() {
        int someNumber;
        for (someNumber = 0; someNumber<10; someNumber++) {

        }
    }

    public void countToTenThree() {
        int someNumber;
        for (someNumber = 0; someNumber<10; someNumber++) {

        }
    }

    public void countToTenFour() {
        int someNumber;
        for (someNumber = 0; someNumber<10; someNumber++) {

        }
    }

    public void countToTenFive() {
        int someNumber;
        for (someNumber = 0; someNumber<10; someNumber++) {

        }
    }

    /**
     * Like the other countToTen methods, it finishes after ten iterations with someNumber at 10,
     * and that value is discarded on return.
     */
    public void countToTenSix() {
        int someNumber;
        for (someNumber = 0; someNumber<10; someNumber++) {

        }
    }
}
