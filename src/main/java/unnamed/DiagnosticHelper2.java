/*
 * Holds independent static and instance helpers that share no state and call no other code in the
 * document. Static methods print a fixed greeting. The others throw a wrapped exception, compare
 * successive wall-clock readings and print the outcome, return a new Date, or count to ten in a
 * loop. Every method can be called in any order and any number of times.
 */
package unnamed;

public class DiagnosticHelper2 {

    /**
     * Ignores args entirely, including null, and writes Hello followed by the platform line
     * separator to System.out; printHello2 through printHello11 below behave the same way.
     */
    public static void printHello1(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(final String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of the identical print helpers; args may be null because it is never read.
     */
    public static void printHello11(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: the checked Exception created inside the try is caught at once and
     * rethrown as the cause of a RuntimeException. Callers need no throws clause and see
     * getCause().getMessage() equal to Failed.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Samples System.currentTimeMillis once into nowInMs, then each condition reads the clock
     * again. A later reading smaller than nowInMs, as after a backward wall-clock change, prints
     * the first message. An equal reading within the same millisecond prints the second, and
     * anything larger falls to the last branch.
     */
    public void checkClockDrift1() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift2() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapping as throwWrappedFailure1; the stack trace of the thrown RuntimeException points
     * here, while its cause carries the message Failed.
     */
    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift3() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift4() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new mutable Date set to the current time in milliseconds on each call, so two
     * callers never share one object.
     */
    public java.util.Date createTimestamp1() {
        return new java.util.Date();
    }

    public java.util.Date createTimestamp2() {
        return new java.util.Date();
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * For example, with nowInMs = 1000, a second reading of 999 prints the time-travel message. A
     * second reading of 1000 goes on to a third reading, and if that third reading is 1001 the
     * forward-moving message is printed.
     */
    public void checkClockDrift5() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date createTimestamp3() {
        return new java.util.Date();
    }

    public void throwWrappedFailure6() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure7() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other timestamp helpers, returns a fresh Date per call; changing it with setTime
     * does not affect later results.
     */
    public java.util.Date createTimestamp4() {
        return new java.util.Date();
    }

    public void checkClockDrift6() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure9() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure10() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date createTimestamp5() {
        return new java.util.Date();
    }

    /**
     * Outcome depends only on timing between the three clock reads, so repeated calls can print
     * different lines.
     */
    public void checkClockDrift7() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure11() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations, with counter taking 0 through 9 at the test and leaving at 10. Nothing
     * is returned or stored, so the only effect is the time spent.
     */
    public void runEmptyLoop1() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    public void runEmptyLoop2() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    public void runEmptyLoop3() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    public void runEmptyLoop4() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    public void runEmptyLoop5() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    /**
     * Last of the loop helpers, identical in bound and result to runEmptyLoop1.
     */
    public void runEmptyLoop6() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

}
