/*
 * Holds stand-alone helpers that share no state and need no call order. The static methods print a
 * fixed greeting to standard output. The clock checks compare several readings of
 * System.currentTimeMillis and print which way time seemed to move. The fail methods always end in
 * an unchecked exception, the date methods return the current time, and the spin methods run an
 * empty loop. The instance methods read no fields, so every instance behaves the same.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsUtils
{

    /**
     * Never reads args, so a null or empty array works the same; it writes Hello and the platform
     * line separator to System.out. The numbered printHello variants that follow behave
     * identically.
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

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading, then reads the clock again inside each comparison. The less-than
     * test and the equality test therefore each see their own reading, not one shared value. A
     * backwards jump in wall-clock time between reads reaches the first branch.
     */
    public void checkClockOne()
    {
        // This is wall-clock time in milliseconds since the epoch, not a monotonic timer, so it
        // can move either way when the system time is changed.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before)
        {
            // Reached when the second reading was not below before and the third reading equals
            // it. At millisecond resolution, reads in the same tick compare equal.
            System.out.println("Time stood still!");
        }
        else
        {
            // Reached when the third reading is above before, or when it is below before even
            // though the second reading was not.
            System.out.println("Ok, time still moving forward");
        }
    }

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

    /**
     * Throws a checked Exception and catches it at once, so the method never returns normally.
     * Callers get a RuntimeException whose getCause() is the original exception with the message
     * Failed, and they need no throws clause.
     */
    public void failOne()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            // Passing e as the cause keeps the checked exception's message and stack trace inside
            // the unchecked one.
            throw new RuntimeException(e);
        }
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

    /**
     * Each call builds a new mutable Date that holds the time it was constructed, so a caller that
     * changes the returned object affects no other caller.
     */
    public Date currentDateOne()
    {
        return new Date();
	}
    /**
     * Uses the same three-reading comparison as checkClockOne; every later checkClock variant
     * repeats it unchanged.
     */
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

    public Date currentDateTwo()
    {
        return new Date();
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

    public Date currentDateThree()
    {
        return new Date();
	}

    public Date currentDateFour()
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

    /**
     * Two calls made within the same millisecond return distinct objects with equal getTime()
     * values.
     */
    public Date currentDateFive()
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

    public void failNine()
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

    public void failTen()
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

    public Date currentDateSeven()
    {
        return new Date();
	}


    /**
     * Like every fail variant, it wraps the exception and rethrows it regardless of state or
     * input.
     */
    public void failEleven()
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
     * Counts i from 0 to 9 with an empty body and changes no state, so callers see nothing apart
     * from the time the loop takes.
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
        // The counter is local to the call, so concurrent calls on one instance share nothing.
        for (int i = 0; i < 10; i++){}
    }
}
