/*
 * Prints fixed messages, throws, creates dates, reads the clock and runs empty loops, with no
 * fields and nothing shared between methods, so calls may come in any order. The three static
 * methods ignore their argument and each print the same line. The instance methods come in four
 * groups of copies that behave alike. throwFailureN always ends in an unchecked exception,
 * newDateN returns a fresh timestamp, checkClockN compares several clock readings, and spinN
 * counts to ten doing nothing. No method returns data except newDateN.
 */
package unnamed;

import java.util.Date;

public class DemoHelper2
{

    /**
     * The args array is never read, so null or empty input gives the same output as any other.
     */
    public static void sayHello(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHello(String[] args)
    {
        System.out.println("Hello");
    }


    /**
     * Never returns normally: the checked Exception is caught at once and rethrown inside a
     * RuntimeException, so callers need no throws clause and find the "Failed" message on
     * getCause().
     */
    public void throwFailure1()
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
     * Same behaviour as throwFailure1; a caller catching RuntimeException can tell the copies
     * apart only by the stack trace.
     */
    public void throwFailure2()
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
     * Each call builds a new Date set to the current time in milliseconds, so two quick calls may
     * hold equal times and are never the same object.
     */
    public Date newDate1()
    {
        return new Date();
    }

    /**
     * Compares up to two later clock readings against t, and each branch condition takes its own
     * reading, so the checks do not see one shared value.
     */
    public void checkClock1()
    {
        long t = System.currentTimeMillis();

        // The first branch can only be taken if the wall clock is set back between the two reads,
        // since currentTimeMillis follows system time and is not monotonic.
        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate2()
    {
        return new Date();
    }

    /**
     * Works like checkClock1: which line prints depends on timing, so repeated calls can print
     * different messages.
     */
    public void checkClock2()
    {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate3()
    {
        return new Date();
    }

    public void checkClock3()
    {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure3()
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

    public void throwFailure4()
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

    public Date newDate4()
    {
        return new Date();
    }

    public void throwFailure5()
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

    public Date newDate5()
    {
        return new Date();
    }

    public void throwFailure6()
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


    public void checkClock4()
    {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure7()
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

    public void throwFailure8()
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

    public Date newDate6()
    {
        return new Date();
    }

    public Date newDate7()
    {
        return new Date();
    }

    public void checkClock5()
    {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate8()
    {
        return new Date();
    }

    public Date newDate9()
    {
        return new Date();
    }

    public void throwFailure9()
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

    public void checkClock6()
    {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date newDate10()
    {
        return new Date();
    }

    public void checkClock7()
    {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * The loop body is empty and i is never used, so the method has no visible effect apart from
     * the time the loop takes.
     */
    public void spin1()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin2()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin3()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin4()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin5()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin6()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin7()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin8()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin9()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    public void spin10()
    {
        for (int i = 0; i < 10; i++)
        {
        }

    }

    /**
     * The last copy of the clock check. Changing a message means editing every checkClock method,
     * because they share no helper.
     */
    public void checkClock8()
    {
        long t = System.currentTimeMillis();

        if (System.currentTimeMillis() < t)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == t)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }


}
