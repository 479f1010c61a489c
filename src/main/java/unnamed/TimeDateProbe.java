/*
 * Groups independent probes that each print a greeting, return a fresh Date, compare clock
 * readings, throw a wrapped failure, or count through an empty loop. No fields exist, so instances
 * share no state, and the methods may be called in any order or not at all. The static printHello
 * methods never read their args array, so a null or empty array is accepted. Each throwFailure
 * method ends only by throwing, and each checkTimeOrder method prints exactly one of three lines
 * to standard output.
 */
package unnamed;

import java.util.Date;

public class TimeDateProbe {
    /**
     * Writes one line to standard output and returns; args is never touched.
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
    /**
     * Each call builds a new Date at the current clock time, so two calls yield distinct objects
     * whose times may differ by a few milliseconds.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    /**
     * No start time is stored anywhere; like the other Date getters here, nothing is cached, so
     * each call reports the time of that call itself.
     */
    public Date getStartDate() {
        return new Date();
    }
    /**
     * Never returns normally: the checked Exception built in the try is caught at once and
     * rethrown inside an unchecked RuntimeException, so callers need no throws clause, and
     * getCause() yields the inner exception carrying the message "Failed".
     */
    public void throwFailure1() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            // Passing the caught exception as the cause keeps its message and stack trace, so both
            // still appear when the RuntimeException is printed.
            throw new RuntimeException(exception);
        }
    }
    /**
     * Reads the wall clock once, then compares later readings against it; since
     * System.currentTimeMillis follows the system clock, a clock set backwards between reads is
     * what makes the first branch reachable.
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
    public Date getNowDate() {
        return new Date();
    }
    /**
     * Same three-way clock comparison as checkTimeOrder1; each call keeps its own local startTime,
     * so runs never affect one another.
     */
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
    /**
     * Same wrap-and-rethrow pattern as throwFailure1; the inner exception's stack trace points
     * into this method, which is the only way to tell the copies apart.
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
    public void throwFailure5() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void throwFailure6() {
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
    public void throwFailure7() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void throwFailure8() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }
    public void throwFailure9() {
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
    public Date getDateStamp() {
        return new Date();
    }
    public void throwFailure10() {
        String message = "Failed";
        try {
            throw new Exception(message);
        }
        catch (Exception exception) {
            throw new RuntimeException(exception);
        }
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
     * Runs ten empty iterations, i from 0 to 9, and leaves no result, field change or output.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop3() {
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
    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop8() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop9() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop10() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop11() {
        for (int i = 0; i < 10; ++i) {
        }
    }
    public void spinLoop12() {
        for (int i = 0; i < 10; ++i) {
        }
    }
}
