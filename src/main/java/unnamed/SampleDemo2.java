/*
 * Static methods print a fixed greeting to standard output. The instance methods do one of four
 * things: return a new Date for the current moment, throw a fixed failure, compare successive
 * clock readings, or run a fixed empty count. The class has no fields or shared state, so methods
 * can be called in any order and on any instance. Each call does its whole job alone, and no
 * method relies on another.
 */
package unnamed;

import java.util.Date;

/**
 * A demo file
 */
public class SampleDemo2 {
    /**
     * The args parameter is never read, so any array, including null or an empty one, gives the
     * same single output line. The seven methods after this one behave the same way.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void sayGreeting(String[] args) {
        System.out.println("Hello");
    }
    public static void printHelloWorld(String[] args) {
        System.out.println("Hello");
    }
    public static void showHello(String[] args) {
        System.out.println("Hello");
    }
    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }
    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Each call builds a fresh Date from the system clock, so two calls may differ by a
     * millisecond or more. The other Date getters below work the same way.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    public Date getNow() {
        return new Date();
    }
    /**
     * This method always ends by throwing. The checked Exception with message "Failed" is thrown
     * and caught at once, then rethrown as a RuntimeException whose cause is that Exception.
     * Callers therefore need no throws clause and see "Failed" only through getCause(). The other
     * failure methods repeat this exactly.
     */
    public void throwFailure() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    public Date getDate() {
        return new Date();
    }
    /**
     * Takes one clock reading, then reads the clock again separately for each comparison, so the
     * branch taken depends on when the millisecond ticks. Example: date is 1000, the first re-read
     * gives 1000 (not less), the second gives 1001 (not equal), so the forward message prints.
     */
    public void checkTimeTravel() {
        long date = System.currentTimeMillis();
        // Reachable only if the wall clock is set back between reads, since currentTimeMillis
        // follows system time rather than a monotonic counter.
        if(System.currentTimeMillis() < date) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == date) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void raiseFailure() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    public Date getTimestamp() {
        return new Date();
    }
    public void throwError() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    public void triggerFailure() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    public void throwException() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    /**
     * Same three-way clock comparison as checkTimeTravel, with the same fresh clock read for each
     * branch test.
     */
    public void checkTimeDirection() {
        long date = System.currentTimeMillis();
        if(System.currentTimeMillis() < date) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == date) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwWrapped() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    public Date getCreationDate() {
        return new Date();
    }
    public void failWithException() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    public void throwFailedException() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    /**
     * Identical in behaviour to checkTimeTravel, including the separate read per comparison.
     */
    public void checkClock() {
        long date = System.currentTimeMillis();
        if(System.currentTimeMillis() < date) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == date) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkTimeOrder() {
        long date = System.currentTimeMillis();
        if(System.currentTimeMillis() < date) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == date) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void raiseException() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    /**
     * getStartDate and getEndDate each take their own clock reading. The end may equal or follow
     * the start by however long passes between the calls, and could come before it if the clock is
     * set back.
     */
    public Date getStartDate() {
        return new Date();
    }
    public Date getEndDate() {
        return new Date();
    }
    public void signalFailure() {
        try {
            Exception e = new Exception("Failed"); 
            throw e;
        } catch (Exception excpt) {
            throw new RuntimeException(excpt);
        }
    }
    public Date getCurrentTime() {
        return new Date();
    }
    /**
     * Counts i from 0 to 9 with an empty body, touching no state and producing no output. The loop
     * methods below are identical.
     */
    public void spinLoop() {
        for(int i=0; i<10; i++) {}
    }
    public void idleLoop() {
        for(int i=0; i<10; i++) {}
    }
    public void waitLoop() {
        for(int i=0; i<10; i++) {}
    }
    public void busyLoop() {
        for(int i=0; i<10; i++) {}
    }
    public void emptyLoop() {
        for(int i=0; i<10; i++) {}
    }
    public void pauseLoop() {
        for(int i=0; i<10; i++) {}
    }
    public void delayLoop() {
        for(int i=0; i<10; i++) {}
    }
    public void spinOnce() {
        for(int i=0; i<10; i++) {}
    }
    public void countToTen() {
        for(int i=0; i<10; i++) {}
    }
    public void loopTen() {
        for(int i=0; i<10; i++) {}
    }
}
