/*
 * A collection of standalone probe methods with no shared state: some print a fixed greeting, some
 * compare wall-clock readings and print which way time moved, some always throw a wrapped
 * exception, some return a fresh timestamp, and some run an empty counting loop. Members of the
 * same kind have identical bodies, so they can be called in any order and any number of times with
 * the same behavior. No method reads a field or its arguments. The clock methods depend only on
 * System.currentTimeMillis, which follows the wall clock and so can step backwards when system
 * time is adjusted.
 */
package unnamed;

import java.util.Date;

public class ClockProbe2 {
    
    /**
     * Ignores args entirely, so a null or empty array makes no difference; prints Hello followed
     * by the platform line separator to standard output.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printGreetingFive(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printGreetingSix(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * Takes one clock reading, then reads the clock again separately in each comparison, so the
     * two branches test different instants. Example: first read 1000, the first check reads 1000
     * (not less), the second check reads 1001 (not equal), so it prints the forward message even
     * though the first comparison saw no change.
     */
    public void reportClockDirectionA() {
        long previousTime = System.currentTimeMillis();
        // True only when the wall clock was set back between the two reads, since
        // currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Never returns normally: the checked Exception is created and immediately caught, then
     * rethrown wrapped in an unchecked RuntimeException, so the method needs no throws clause; the
     * inner exception with message Failed is available through getCause().
     */
    public void raiseFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void raiseFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Each call allocates a new Date set to the current time at construction, so two results are
     * distinct objects and can differ by milliseconds.
     */
    public Date getTimestampA() {
        return new Date();
    }
    
    public Date getTimestampB() {
        return new Date();
    }
    
    public void raiseFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void raiseFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Same double-read comparison as reportClockDirectionA, printing exactly one of the three
     * messages per call.
     */
    public void reportClockDirectionB() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockDirectionC() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date getTimestampC() {
        return new Date();
    }
    
    public void reportClockDirectionD() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date getTimestampD() {
        return new Date();
    }
    
    public void reportClockDirectionE() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void raiseFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Counts i from 0 to 9 with an empty body; it has no output, result or side effect beyond the
     * time spent.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopD(){
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void reportClockDirectionF() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void reportClockDirectionG() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public Date getTimestampE() {
        return new Date();
    }
    
    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopG() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    
    /**
     * Same wrap-and-rethrow as raiseFailureA; callers catching RuntimeException see the Failed
     * exception as its cause.
     */
    public void raiseFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void raiseFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void raiseFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void raiseFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void spinLoopH() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void reportClockDirectionH() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void spinLoopI() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    /**
     * Like getTimestampA, returns a fresh Date on each call.
     */
    public Date getTimestampF() {
        return new Date();
    }
    
    public void reportClockDirectionI() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Last of the identical clock probes; it prints one message per call and keeps no record of
     * the reading.
     */
    public void reportClockDirectionJ() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
