/*
 * Groups independent demonstration methods that share no state: static greeters that print a fixed
 * line and ignore their arguments, clock checks that compare successive System.currentTimeMillis
 * readings and print one of three messages, methods that always end by throwing an unchecked
 * exception, factories that return a fresh Date for the current moment, and loops that count to
 * ten with empty bodies. No method calls another, so they can be invoked in any order and any
 * number of times. The only visible effects are lines on standard output and the thrown
 * exceptions.
 */
package unnamed;

import java.util.Date;

public class MiscDemo {
    /**
     * The args array is never read, so null or an empty array behave the same; the method only
     * writes one line to standard output.
     */
    public static void printHelloOne(String[] args){
        System.out.println("Hello");
    }

    /**
     * Like printHelloOne, this never touches args, so callers may pass anything, including null.
     */
    public static void printHelloTwo(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args){
        System.out.println("Hello");
    }

    /**
     * Takes up to three clock readings rather than one: a baseline, a second for the less-than
     * test and, only if that test fails, a third for the equality test, so the printed branch
     * depends on two separate later reads.
     */
    public void checkClockOne() {
        long equalsInt = System.currentTimeMillis();
        // A later reading can only come out smaller if the system wall clock was set back between
        // the two calls, since currentTimeMillis follows wall-clock time rather than a monotonic
        // counter.
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a checked Exception and immediately catches it, wrapping it in a RuntimeException so
     * the method needs no throws clause; it never returns normally, and callers see the original
     * exception with message Failed as the cause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every call creates a new pair of exceptions, so no exception object is shared between calls
     * or with throwFailureOne.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call allocates a new mutable Date holding the current time in milliseconds, so two
     * results never share an instance even when their times are equal.
     */
    public Date createDateOne() {
        return new Date();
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

    /**
     * Each call prints exactly one of the three messages, chosen from at most three clock
     * readings.
     */
    public void checkClockTwo() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThree() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date createDateTwo() {
        return new Date();
    }

    public Date createDateThree() {
        return new Date();
    }

    public void checkClockFour() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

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

    public void checkClockFive() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateFour() {
        return new Date();
    }

    public void checkClockSix() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date createDateFive() {
        return new Date();
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSeven() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockEight() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date createDateSix() {
        return new Date();
    }

    public Date createDateSeven() {
        return new Date();
    }

    public Date createDateEight() {
        return new Date();
    }

    /**
     * The loop body is empty, so the ten iterations, with counter running from 0 to 9, produce no
     * observable effect and the method returns nothing.
     */
    public void spinLoopOne() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinLoopTwo() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinLoopThree() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinLoopFour() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinLoopFive() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinLoopSix() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

}
