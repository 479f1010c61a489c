/*
 * Bundles standalone probes: static methods print a greeting, while instance methods return a new
 * Date, compare successive readings of the millisecond clock, throw a wrapped checked exception,
 * or run an empty ten-step loop. The class holds no fields, so nothing passes between methods, and
 * any call order gives the same behavior. Output goes only to standard output, and the only
 * failure path is the RuntimeException from the throwFailure methods.
 */
package unnamed;

import java.util.Date;

public class TimeDateProbeAlt {
 /**
  * Ignores args, so it behaves the same whether the array is null, empty or full; the other
  * printHello methods repeat this.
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
    public static void printHello9(String[] args) {
       System.out.println("Hello");
    }
    public static void printHello10(String[] args) {
       System.out.println("Hello");
    }
    public static void printHello11(String[] args) {
       System.out.println("Hello");
    }
    /**
     * startTime is taken once, and every later comparison makes its own new call to
     * System.currentTimeMillis; at millisecond resolution, two reads inside the same millisecond
     * are equal and select the middle branch.
     */
    public void checkTimeOrder1() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Returns a new Date for the moment of the call; no instance is kept or shared between calls
     * or with getCurrentDate.
     */
    public Date getNowDate() {
        return new Date();
    }
    public Date getCurrentDate() {
        return new Date();
    }
    /**
     * Always ends by throwing: the checked Exception with message "Failed" is caught immediately
     * and rethrown as the cause of a RuntimeException, which lets the method omit a throws clause.
     */
    public void throwFailure1() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            // The catch covers only the exception thrown just above, so no other Exception can
            // reach this wrapping.
            throw new RuntimeException(exception);
        }
    }
    public void checkTimeOrder2() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date getLatestDate() {
        return new Date();
    }
    /**
     * No start time is recorded; like the other Date getters, it reports the time of the call
     * itself.
     */
    public Date getStartDate() {
        return new Date();
    }
    /**
     * Identical in effect to throwFailure1; callers can tell the copies apart only through the
     * stack trace of the cause.
     */
    public void throwFailure2() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public Date getSnapshotDate() {
        return new Date();
    }
    public void checkTimeOrder3() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkTimeOrder4() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailure3() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    /**
     * Ten empty iterations, i from 0 to 9, with no result, field update or output.
     */
    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public Date getDateStamp() {
        return new Date();
    }
    public void checkTimeOrder5() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailure4() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void checkTimeOrder6() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * getTimestampA through getTimestampD each return an independent new Date; successive calls
     * give non-decreasing times only while the system clock is not adjusted backwards.
     */
    public Date getTimestampA() {
        return new Date();
    }
    public Date getTimestampB() {
        return new Date();
    }
    public Date getTimestampC() {
        return new Date();
    }
    public void checkTimeOrder7() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Another copy of the three-way check; its startTime is local to each call, so concurrent
     * callers do not interfere.
     */
    public void checkTimeOrder8() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailure5() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void checkTimeOrder9() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date getTimestampD() {
        return new Date();
    }
    /**
     * Same empty ten-step count as spinLoop3; with an empty body, only the loop control runs.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) {
        }
    }
}
