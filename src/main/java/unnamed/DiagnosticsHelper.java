/*
 * Collects unrelated diagnostic helpers with no fields and no required call order. Static greeting
 * methods write a fixed line to standard output. Clock checks print a verdict from successive
 * System.currentTimeMillis readings, fail methods always throw an unchecked wrapper, date methods
 * return the current time, and spin methods loop without effect. Each method is self-contained, so
 * any one can be called alone on any instance.
 *
 * Groups standalone diagnostic routines that share no state. Static methods print a greeting;
 * instance methods compare successive wall-clock readings, return the current Date, throw a
 * wrapped exception, or run an empty counting loop. Many methods have identical bodies under
 * different names, so changing one leaves its twins unchanged. None depends on another or on call
 * order.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsHelper
{

    /**
     * The args parameter is never read, so null is accepted; the method prints Hello on its own
     * line. The other printHello variants behave the same.
     * Ignores args, which may be null or empty. Writes Hello followed by the platform line
     * separator to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws: the checked Exception raised in the try block is caught immediately and
     * rethrown as a RuntimeException with the original as its cause. Callers can read the message
     * Failed through getCause(). Every fail variant below works the same way.
     */
    public void failOne()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares one saved reading against two further readings, one for each test, so the two tests
     * may see different times.
     */
    public void checkClockOne()
    {
        // Wall-clock milliseconds can move backwards when the system clock is adjusted, which is
        // the only way the first branch can be reached.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            // Printed when the third reading matches before, which happens whenever the reads fall
            // within the same millisecond.
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date on every call, stamped with the time of construction; callers may change
     * it freely without affecting other callers.
     */
    public Date currentDateOne()
    {
        return new Date();
	}


    public void failTwo()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void failThree()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison and output as checkClockOne, including the separate clock reading taken in
     * each test.
     */
    public void checkClockTwo()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failFour()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void failFive()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failSix()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFour()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Repeats currentDateOne; calls within one millisecond give distinct objects with equal times.
     */
    public Date currentDateTwo()
    {
        return new Date();
	}


    public Date currentDateThree()
    {
        return new Date();
	}

    public void checkClockFive()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateFour()
    {
        return new Date();
	}

    public Date currentDateFive()
    {
        return new Date();
	}


    public void failSeven()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }


    public void checkClockSix()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSeven()
    {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSix()
    {
        return new Date();
	}


    public void failEight()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body, returning nothing and touching no state. The
     * remaining spin variants are the same.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinSeven() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinEight() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinNine() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinTen() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinEleven() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinTwelve() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinThirteen() {
        for (int i = 0; i < 10; i++){}
    }

    public void spinFourteen() {
        // The loop counter is local, so calls from several threads on one instance do not
        // interact.
        for (int i = 0; i < 10; i++){}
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

    /**
     * Sets no fields; the class holds no instance state, so every instance behaves identically.
     */
    public DiagnosticsHelper() {

    }

    /**
     * Always ends abruptly. The checked Exception is caught at once and rethrown as an unchecked
     * RuntimeException, so callers need no throws clause. They can reach the original through
     * getCause, whose message is Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Compares a first reading against later ones. System.currentTimeMillis follows the wall
     * clock, which can be set back, so every branch is reachable.
     */
    public void checkClock() {
        long currTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currTime) {
            // Reached only when a third, fresh reading equals currTime. With currTime 1000, a
            // second read of 1000 and a third of 1001, neither test holds and the forward message
            // prints instead.
            System.out.println("Time stood still!");
        } else {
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

    /**
     * Returns a new Date on every call, holding the current time to the millisecond, so callers
     * may modify it without affecting other results.
     */
    public Date getDate() {
        return new Date();
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void inspectClock() {
        long currTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currTime) {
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

    public void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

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
    /**
     * Same wrap-and-rethrow pattern as throwFailure; the wrapper's stack trace points at this
     * method.
     */
    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same as getDate; each call allocates a separate Date.
     */
    public Date today() {
        return new Date();
    }

    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failHard() {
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
     * Identical to checkClock, including the separate reads in each condition. The messages go to
     * standard output, not to a log.
     */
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

    public Date now() {
        return new Date();
    }

    public void escalateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void crashWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void emitFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void reportFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The loop body is empty and i is local, so the only effect is counting from 0 to 9 and
     * returning with nothing changed.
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
     * Same ten-step empty loop as spinLoop; the bound is fixed and does not depend on any input.
     */
    public void iterateTen() {
        for (int i = 0; i < 10; i++) { }
    }
}
