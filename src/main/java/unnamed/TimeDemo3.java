/*
 * Groups small independent demo methods that share no fields and can be called in any order. Five
 * static methods print a fixed greeting. Several methods read the system clock and print whether
 * later readings come before, equal or after a baseline. Several return a Date for the current
 * instant. Several throw a checked exception and rethrow it wrapped in an unchecked one. The rest
 * run an empty counted loop. No method calls another.
 */
package unnamed;

import java.util.Date;

public class TimeDemo3 {
    /**
     * The args parameter is never read, so any array, whether empty or null, gives the same single
     * line of output. The same holds for the four printing methods after this one.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNow(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLoud(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading as the baseline, then each branch test takes its own fresh reading,
     * so the less-than test and the equality test compare the baseline against two different later
     * readings. Example: baseline 1000 and second reading 1000 fail the less-than test, then a
     * third reading of 1001 fails the equality test, and the forward message prints. The first
     * branch can only be taken if the wall clock is set backwards between readings. Each check
     * method below repeats this logic with a differently named baseline.
     */
    public void checkTimeDirection() { 
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds since the epoch. Two
     * calls give distinct objects that still compare equal when made within the same millisecond.
     * The other create methods behave the same way.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Always ends abruptly. The checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException, so callers need no throws clause. Calling getCause on what they catch
     * returns the inner exception with the message "Failed". The other throwFailure methods are
     * identical.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException(Throwable) constructor sets its own message to the cause's
            // toString, so callers see "java.lang.Exception: Failed" as the message.
            throw new RuntimeException(e);
        }
    }

    public Date createNewDate() { 
        return new Date();
    }

    public void throwFailureError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() { 
        final long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == one) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkTimeFlow() { 
        final long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == first) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkTimeProgress() { 
        final long morning = System.currentTimeMillis();
        if (System.currentTimeMillis() < morning) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == morning) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void throwFailureException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createCurrentDate() {
        return new Date();
    }

    public void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeTravel() { 
        final long earlier = System.currentTimeMillis();
        if (System.currentTimeMillis() < earlier) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == earlier) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void throwFailureCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeStill() { 
        final long freeze = System.currentTimeMillis();
        if (System.currentTimeMillis() < freeze) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == freeze) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkTimeSequence() { 
        final long sequenceA = System.currentTimeMillis();
        if (System.currentTimeMillis() < sequenceA) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == sequenceA) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public void checkTimeOrientation() { 
        final long past = System.currentTimeMillis();
        if (System.currentTimeMillis() < past) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == past) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public Date createTimestamp() {
        return new Date();
    }

    public Date createDateValue() {
        return new Date();
    }

    public void checkTimeBehavior() { 
        final long baseline = System.currentTimeMillis();
        if (System.currentTimeMillis() < baseline) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == baseline) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    public Date createDateInstance() {
        return new Date();
    }

    public Date createDateObject() {
        return new Date();
    }

    public Date createDateNow() {
        return new Date();
    }

    public void throwFailureRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeState() { 
        final long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == before) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Same three-reading pattern as the other check methods. Exactly one of the three branches
     * runs, so every call prints exactly one line.
     */
    public void checkTimeLapse() { 
        final long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0) { System.out.println("Time travelling, woo hoo!"); }
        else if (System.currentTimeMillis() == t0) { System.out.println("Time stood still!"); }
        else { System.out.println("Ok, time still moving forward"); }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns nothing, so it has no observable result.
     * The nine spin methods below are identical.
     */
    public void spinLoopOne() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopThree() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopFour() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopFive() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopSix() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopEight() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopNine() {
        for (int i = 0; i < 10; i++) { }
    }
    public void spinLoopTen() {
        for (int i = 0; i < 10; i++) { }
    }
}
