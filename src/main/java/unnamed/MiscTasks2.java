/*
 * Groups independent demonstration methods with no fields and no shared state, so they can be
 * called in any order. Static printHello methods write one fixed line to standard output,
 * getCurrentDate methods return the current instant, checkClock methods compare wall-clock
 * readings and report the outcome, throwFailure methods always end by throwing an unchecked
 * exception, and spinLoop methods count to ten with no visible effect. Methods with the same
 * prefix have identical bodies, so a change meant for one behaviour must be repeated in each copy.
 */
package unnamed;

import java.util.Date;

public class MiscTasks2
{

    /**
     * Ignores args entirely, so null or an empty array both work, and prints Hello followed by the
     * line separator. It is not named main, so the JVM cannot launch it as an entry point despite
     * the matching parameter list.
     */
    public static void printHelloOne(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args)
    {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date on each call, holding the moment of construction to the millisecond; since
     * Date is mutable, a caller may change its copy without affecting later results.
     */
    public Date getCurrentDate()
    {
        return new Date();
    }

    public void checkClockOne()
    {
        // First wall-clock reading in milliseconds since the epoch, used as the baseline for both
        // comparisons below.
        long startTime = System.currentTimeMillis();
        // Each test reads the clock afresh, so the equality test uses a later reading than this
        // one. This branch is taken only if the wall clock was moved backwards between the two
        // reads.
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            // Reached when the later reads show the same millisecond as startTime, which is common
            // because the checks run well within one millisecond; for example start 1000, then
            // reads of 1000 and 1000.
            System.out.println("Time stood still!");
        } else
        {
            // Also reached in a mixed case: the first re-read gives 1000 (not earlier), the second
            // gives 1001 (not equal), so forward motion is reported from the third reading alone.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTwo()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThree()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateTwo()
    {
        return new Date();
    }

    public Date getCurrentDateThree()
    {
        return new Date();
    }

    public void checkClockFour()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateFour()
    {
        return new Date();
    }

    /**
     * Always ends by throwing RuntimeException; the checked Exception is created and caught
     * locally, so the method needs no throws clause and callers need not handle it.
     */
    public void throwFailureOne()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            // Keeps the caught Exception as the cause, so getCause() on what the caller catches
            // returns the Exception with message Failed; the wrapper's own message is that cause's
            // toString().
            throw new RuntimeException(e);
        }
    }

    public void throwFailureTwo()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void checkClockFive()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSix()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThree()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateFive()
    {
        return new Date();
    }

    public void throwFailureFour()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSeven()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockEight()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFive()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateSix()
    {
        return new Date();
    }

    /**
     * Ninth copy of the clock check; it shares no state with the others, so calls in any order
     * give independent results.
     */
    public void checkClockNine()
    {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime)
        {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime)
        {
            System.out.println("Time stood still!");
        } else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSix()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateSeven()
    {
        return new Date();
    }

    public Date getCurrentDateEight()
    {
        return new Date();
    }

    public void throwFailureSeven()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEight()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ninth copy of the failure path; like the others it never returns normally.
     */
    public void throwFailureNine()
    {
        try
        {
            throw new Exception("Failed");
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten iterations, i from 0 to 9, with an empty body; it returns nothing and changes no
     * state, so its only effect is the time the loop takes.
     */
    public void spinLoopOne()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopTwo()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopThree()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopFour()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopFive()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopSix()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

    /**
     * Same ten empty iterations as the other spinLoop copies; i is local and discarded on return.
     */
    public void spinLoopSeven()
    {
        for (int i = 0; i < 10; i++)
        {

        }
    }

}
