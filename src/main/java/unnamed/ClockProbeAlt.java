/*
 * Another set of independent probe methods with no fields: greeting printers, wall-clock direction
 * checks, methods that always throw a wrapped exception, timestamp factories and empty loops. Each
 * method of a kind has the same body as the others of that kind, so behavior does not depend on
 * which one is called or on call order. The clock checks compare a single entry reading against
 * fresh reads of System.currentTimeMillis, which can move backwards if the system clock is
 * changed.
 */
package unnamed;

import java.util.Date;

public class ClockProbeAlt {
    
    /**
     * The args parameter is never read; each call writes Hello and a line separator to standard
     * output, regardless of input.
     */
    public static void printSalutationA(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationB(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationC(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationD(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationE(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationF(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationG(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationH(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationI(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationJ(String[] args) {
        System.out.println("Hello");
    }
    
    public static void printSalutationK(String[] args) {
        System.out.println("Hello");
    }
    
    /**
     * entryTime is read once, but each condition makes its own new read, so the less-than and
     * equals tests may see different instants; for example reads of 500, 500, 501 print the
     * forward message.
     */
    public void reportClockDirectionA() {
        long entryTime = System.currentTimeMillis();
        // Only a backward adjustment of the wall clock between the two reads makes this true.
        if (System.currentTimeMillis() < entryTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Always throws: the local checked Exception is caught at once and rethrown inside a
     * RuntimeException, keeping the signature free of a throws clause; getCause() returns the
     * Failed exception.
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
     * Returns a newly allocated Date holding the time of the call; no instance is cached or
     * shared.
     */
    public Date getTimestampA() {
        return new Date();
    }
    
    /**
     * Ten empty iterations with no observable result.
     */
    public void spinLoopA() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopB() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public Date getTimestampB() {
        return new Date();
    }
    
    /**
     * Identical logic to reportClockDirectionA; exactly one of the three lines prints per call.
     */
    public void reportClockDirectionB() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void raiseFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public Date getTimestampC() {
        return new Date();
    }
    
    public void reportClockDirectionC() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void reportClockDirectionD() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void spinLoopC() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopD() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public Date getTimestampD() {
        return new Date();
    }
    
    public Date getTimestampE() {
        return new Date();
    }
    
    public void spinLoopE() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    /**
     * Same wrap-and-rethrow behavior; no path returns normally.
     */
    public void raiseFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    public void spinLoopF() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public Date getTimestampF() {
        return new Date();
    }
    
    /**
     * Fresh Date per call, like the other timestamp methods.
     */
    public Date getTimestampG() {
        return new Date();
    }
    
    public void reportClockDirectionE() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    public void spinLoopG() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopH() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    public void spinLoopI() {
        for (int i = 0; i < 10; i++) {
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
     * Empty loop over i from 0 to 9; nothing is returned or printed.
     */
    public void spinLoopJ() {
        for (int i = 0; i < 10; i++) {
        }
    }
    
    /**
     * Prints one of three messages per call and stores nothing between calls.
     */
    public void reportClockDirectionF() {
        long entryTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < entryTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == entryTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    
    /**
     * Last failure probe; like the others it throws a RuntimeException wrapping an Exception with
     * message Failed.
     */
    public void raiseFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
