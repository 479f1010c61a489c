/*
 * Collects stateless helpers that share no fields or call order: static greeting printers, getters
 * that each return a new Date for the current time, and clock checks that print whether time moved
 * backwards, stood still or moved on. It also has methods that always throw an unchecked exception
 * and empty counting loops. Every method is self-contained, so instances are interchangeable.
 */
package unnamed;

import java.util.Date;

public class DummyTimeHelper {
    /**
     * args is never read; the method prints one greeting line to standard output whatever is
     * passed, including null.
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

    public static void printHelloEta(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTheta(String[] args) {
        System.out.println("Hello");
    }

    public void raiseFailureAlpha() {
        try {
            // The checked Exception is thrown and caught in the same method, so only a
            // RuntimeException escapes, carrying it as its cause.
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void raiseFailureBeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * A fresh Date is built on each call from the current time; the getters in this class differ
     * only by name.
     */
    public Date getStartDate() {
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

    public Date getEndDate() {
        return new Date();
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

    public Date getIssueDate() {
        return new Date();
    }

    public void verifyTimeAdvance() {
        // Three separate clock reads are taken: this baseline and one for each comparison.
        long currentTimestamp = System.currentTimeMillis();
        // True only if the wall clock is moved backwards between the two reads.
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            // Printed only if the third read still matches the baseline. A tick between the second
            // and third read sends control to the else branch, even when the second read was
            // equal.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like every Date getter here, two calls return distinct objects that compare equal only when
     * made within the same millisecond.
     */
    public Date getDueDate() {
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

    public Date getReleaseDate() {
        return new Date();
    }

    public void raiseFailureEpsilon() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public void raiseFailureZeta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public Date getRetrievalDate() {
        return new Date();
    }

    /**
     * Behaves like verifyTimeAdvance; the output depends only on timing, not on instance state.
     */
    public void verifyTimeSkew() {
        long currentTimestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTimestamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTimestamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureEta() {
        try {
            throw new Exception("Failed");
        } catch (Exception exc) {
            // As in raiseFailureAlpha, the Exception with message "Failed" survives as the cause
            // of the thrown RuntimeException.
            throw new RuntimeException(exc);
        }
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

    public void pauseLoopAlpha() {
        // Runs ten empty iterations with no side effects; the call returns without changing
        // anything.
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
     * Same as the other pauseLoop methods: ten empty iterations.
     */
    public void pauseLoopLambda() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
