/*
 * Collects independent diagnostic routines with no shared state. There are ten static greeting
 * printers, plus instance methods that take successive System.currentTimeMillis readings and
 * report how they compare. Others return the current Date, always throw a wrapped exception, or
 * run an empty ten-step loop. Each group repeats one body under several names, so a change meant
 * for the group must be made in every copy. No method calls another, so call order does not
 * matter.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsProbe {

    /**
     * The args array is never read, so any value, including null, gives the same single Hello line
     * on standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void writeHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    public static void echoHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Despite its name, prints only Hello, exactly like the other static greeters.
     */
    public static void helloWorld(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Empty constructor; with no fields to set, every instance behaves the same.
     */
    public DiagnosticsProbe() {

    }

    /**
     * Takes a baseline reading, then compares fresh readings against it. Because the wall clock
     * can be adjusted backwards, the first branch can fire.
     */
    public void checkClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    // Reached when a third reading equals the baseline. Baseline 2000, second read
                    // 2000 and third read 2000 print this; a third read of 2001 skips to the last
                    // branch.
                    System.out.println("Time stood still!");
                } else {
                    // Also reached when the clock ticked between the second and third readings,
                    // not only when the second reading was already later.
                    System.out.println("Ok, time still moving forward");
                }
    }

    public void verifyClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    public void inspectClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    /**
     * Allocates a fresh Date set to the current time in milliseconds; repeated calls return
     * distinct objects.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Never returns normally. The Exception thrown inside try is caught at once and wrapped, so
     * the caller sees a RuntimeException whose cause carries the message Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same three-reading comparison as checkClock; any change to the branch logic must be repeated
     * in each clock method.
     */
    public void probeClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    public Date currentDate() {
        return new Date();
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void compareClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Both the cause and the wrapping RuntimeException are created in this method, so their stack
     * traces start here.
     */
    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints exactly one of three messages per call. Which one depends only on timing, so output
     * can differ between runs.
     */
    public void sampleClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    public void testClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    public void watchClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads the clock up to three times; if all readings fall within one millisecond, it reports
     * that time stood still.
     */
    public void auditClock() {
                long currTime = System.currentTimeMillis();
                if(System.currentTimeMillis() < currTime) {
                    System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == currTime) {
                    System.out.println("Time stood still!");
                } else {
                    System.out.println("Ok, time still moving forward");
                }
    }

    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Equivalent to getDate and newDate; each call yields an independent mutable Date.
     */
    public Date today() {
        return new Date();
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public Date newDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body; nothing outside the method is touched.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void busyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }

    public void emptyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void dummyLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinBriefly() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Last of nine identical empty loops, each running a fixed ten steps.
     */
    public void iterateTen() {
        for (int i = 0; i < 10; i++) { }
    }
}
