/*
 * Groups stateless helpers with no fields and no calls between them. There are static printers
 * that ignore their arguments and write a greeting, and methods that wrap a checked Exception in a
 * RuntimeException. Others compare repeated wall-clock reads and report which way time appeared to
 * move, build Dates, or run fixed ten-step counting loops.
 */
package unnamed;

public class SecondaryDiagnosticHelper {

    /**
     * Writes Hello and a line separator to standard output; args is never read, so null and an
     * empty array behave alike.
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

    /**
     * Identical in effect to printHello1; the seven printers differ only in name.
     */
    public static void printHello7(final String[] args) {
        System.out.println("Hello");
    }

    /**
     * Keeps the first millisecond reading in nowInMs and compares it with two further readings,
     * one per condition. Only a later reading below nowInMs, as when the system clock is set back,
     * reaches the time-travel message.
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

    /**
     * Builds a Date from the current time at allocation; every call yields a separate object.
     */
    public java.util.Date createTimestamp1() {
        return new java.util.Date();
    }

    /**
     * Always ends by throwing: the inner Exception with message Failed is caught and becomes the
     * cause of an unchecked RuntimeException, which lets this method skip a throws declaration.
     */
    public void throwWrappedFailure1() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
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
     * Behaves like throwWrappedFailure1; catching the result and calling getCause returns the
     * original Exception.
     */
    public void throwWrappedFailure2() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: nowInMs = 5000 and a second reading of 5000 is not smaller. A third reading of 5000
     * then prints the standing-still message, while a third reading of 5001 falls to the forward
     * message.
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

    public void throwWrappedFailure3() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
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

    /**
     * Returns a fresh Date each time; holders may mutate it without affecting other callers.
     */
    public java.util.Date createTimestamp2() {
        return new java.util.Date();
    }

    public java.util.Date createTimestamp3() {
        return new java.util.Date();
    }

    public void throwWrappedFailure5() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date createTimestamp4() {
        return new java.util.Date();
    }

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

    public java.util.Date createTimestamp5() {
        return new java.util.Date();
    }

    public java.util.Date createTimestamp6() {
        return new java.util.Date();
    }

    /**
     * Wraps and rethrows like the other failure helpers, so the RuntimeException propagates up the
     * call stack to the first handler of RuntimeException or Exception.
     */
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

    public java.util.Date createTimestamp7() {
        return new java.util.Date();
    }

    public void throwWrappedFailure8() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Result varies between calls, since it depends on how the three clock reads fall across
     * millisecond ticks.
     */
    public void checkClockDrift8() {
        final long nowInMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowInMs) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowInMs) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift9() {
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
     * Last clock comparison helper; like the others it changes no state and only prints one of
     * three lines.
     */
    public void checkClockDrift10() {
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
     * Counts from 0 to 10 in steps of one, exiting once counter equals 10 after ten passes. The
     * local is discarded, so nothing outside changes.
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

    /**
     * Same bound of 10 as runEmptyLoop1; since counter starts at 0 and only grows, the loop always
     * ends.
     */
    public void runEmptyLoop5() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    public void runEmptyLoop6() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    public void runEmptyLoop7() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

    /**
     * Final loop helper, identical in bound, step and lack of result to the others.
     */
    public void runEmptyLoop8() {
        int counter = 0;
        while (counter < 10) {
            counter += 1;
        }
    }

}
