/*
 * Groups independent helpers that share no fields: static methods that print a greeting, getters
 * that return the current time, and checks that compare successive clock readings and print which
 * way time appears to move. It also has methods that always fail with an unchecked exception and
 * methods that run an empty counting loop. No method depends on another or on call order, and
 * every instance behaves the same. The Date getters differ only in name; each returns a fresh Date
 * taken at the moment of the call.
 */
package unnamed;

import java.util.Date;

public class TimeCheckHelper {
    /**
     * The args array is never read, so null or empty input makes no difference; each call writes
     * one line to standard output.
     */
    public static void printHelloAlpha(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloBeta(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloGamma(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloDelta(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEpsilon(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloZeta(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Returns a new Date holding the clock time of this call, so two calls never share an instance
     * and may differ by milliseconds.
     */
    public Date getStartDate() {
        return new Date();
    }

    public void verifyTimeAdvance() {
        // This first clock reading is the baseline; each comparison below takes its own later
        // reading.
        long currentTimestamp = System.currentTimeMillis();
        // A later reading below the baseline happens only if the system clock is set back between
        // the calls.
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            // Reached only when the third reading still equals the baseline, for example when both
            // fall in the same millisecond. If the clock ticks between the second and third
            // reading, the else branch prints instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public void verifyTimeStall() {
        long currentTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public Date getModifiedDate() {
        return new Date();
    }

    public Date getExpiryDate() {
        return new Date();
    }

    public void raiseFailureAlpha() {
        try {
            // The checked Exception is created and caught locally only to be wrapped, so every
            // call ends in a RuntimeException and callers need no throws clause.
            throw new Exception("Failed");
        } catch (Exception exc) {
            // The original Exception, with message "Failed", is kept as the cause and can be
            // reached through getCause().
            throw new RuntimeException(exc);
        }
    }

    public void verifyTimeDrift() {
        long currentTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getIssueDate() {
        return new Date();
    }

    public void raiseFailureBeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void verifyTimeSkew() {
        // Uses the same three-reading comparison as verifyTimeAdvance; the printed line depends on
        // timing and clock adjustments, not on any field.
        long currentTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDueDate() {
        return new Date();
    }

    public void raiseFailureGamma() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void raiseFailureDelta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public Date getReleaseDate() {
        return new Date();
    }

    public Date getRetrievalDate() {
        return new Date();
    }

    public void verifyTimeJump() {
        long currentTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void verifyTimeLapse() {
        long currentTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void raiseFailureEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void raiseFailureTheta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void pauseLoopAlpha() {
        // Counts from 0 to 9 with an empty body; it changes no state and returns nothing.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopBeta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopGamma() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopDelta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopEpsilon() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopZeta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopEta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopTheta() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopIota() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoopKappa() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like the other pauseLoop methods, this runs ten iterations with no observable output.
     */
    public void pauseLoopLambda() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
