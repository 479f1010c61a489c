/*
 * Collects unrelated diagnostic helpers with no fields and no required call order. Static greeting
 * methods write a fixed line to standard output. Clock checks print a verdict from successive
 * System.currentTimeMillis readings, fail methods always throw an unchecked wrapper, date methods
 * return the current time, and spin methods loop without effect. Each method is self-contained, so
 * any one can be called alone on any instance.
 */
package unnamed;

import java.util.Date;

public class DiagnosticsHelper
{

    /**
     * The args parameter is never read, so null is accepted; the method prints Hello on its own
     * line. The other printHello variants behave the same.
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
}
