/*
 * Holds standalone helpers that share no state: static printers that each write the same greeting,
 * instance methods that compare clock readings and print which way time moved, methods that always
 * throw a wrapped exception, methods that return the current time as a Date, and methods that only
 * count through a loop. No method calls another, so no call order is needed. The instance methods
 * read no fields, so any instance gives the same results.
 */
package unnamed;

import java.util.Date;

public class DummyHelpers {
  /**
   * Never reads args, so a null or empty array works; writes Hello plus the platform line
   * separator to standard output.
   */
  public static void printHello(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printHelloAgain(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printHelloOnce(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printHelloLoud(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printHelloQuiet(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printHelloSoft(String[] args)
  {
    System.out.println("Hello");
  }

  /**
   * Prints only Hello, with no second word, exactly like the other print helpers.
   */
  public static void printHelloWorld(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printHelloEcho(String[] args)
  {
    System.out.println("Hello");
  }

  public static void printHelloBanner(String[] args)
  {
    System.out.println("Hello");
  }

  /**
   * Saves one clock reading, then compares it with up to two further reads: one for the less-than
   * test and another for the equality test. Because these reads are separate, a saved value of
   * 1000, a first fresh read of 1000 (not less) and a second fresh read of 1001 (not equal) ends
   * in the forward branch.
   */
  public void checkTimeDirection1()
  {
    long currentTimeMillis = System.currentTimeMillis();

    // This fresh wall-clock read is less than the saved value only if the system clock was set
    // back between the two reads.
    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      // Reached when the second fresh read equals the saved one, as happens when all reads fall
      // within one millisecond.
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Never returns normally: the checked Exception with message Failed is caught at once and
   * rethrown as the cause of an unchecked RuntimeException, so callers need no throws clause.
   */
  public void throwWrappedFailure1()
  {
    try
    {
      throw new Exception("Failed");
    }
    catch (Exception ex)
    {
      // RuntimeException(Throwable) takes its message from the cause's toString, so getMessage
      // here gives java.lang.Exception: Failed.
      throw new RuntimeException(ex);
    }
  }

  public void checkTimeDirection2()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection3()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure2()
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
   * Returns a new Date set to the current time to the millisecond; each call gives a separate
   * mutable object.
   */
  public Date createDate1()
  {
    return new Date();
  }

  public void throwWrappedFailure3()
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
   * Prints exactly one of the three lines per call, because the if, else-if, else chain covers
   * every case.
   */
  public void checkTimeDirection4()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure4()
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

  public void checkTimeDirection5()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure5()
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

  public void checkTimeDirection6()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * getTime on the result gives milliseconds since the epoch; two calls made within one
   * millisecond return equal values.
   */
  public Date createDate2()
  {
    return new Date();
  }

  public void checkTimeDirection7()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection8()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The original Exception stays reachable through getCause on the thrown RuntimeException,
   * keeping its message and stack trace.
   */
  public void throwWrappedFailure6()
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

  public void throwWrappedFailure7()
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

  public void checkTimeDirection9()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure8()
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

  public void throwWrappedFailure9()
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

  public Date createDate3()
  {
    return new Date();
  }

  /**
   * The saved reading lives only in a local variable, so concurrent calls on one instance do not
   * interfere.
   */
  public void checkTimeDirection10()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirection11()
  {
    long currentTimeMillis = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTimeMillis)
    {
      System.out.println("Time travelling, woo hoo!");
    }
    else if (System.currentTimeMillis() == currentTimeMillis)
    {
      System.out.println("Time stood still!");
    }
    else
    {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure10()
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

  public void throwWrappedFailure11()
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
   * Counts i from 0 through 9 with an empty body, producing no output, no state change and no
   * return value.
   */
  public void spinTenTimes1()
  {
    for (int i = 0; i < 10; i++)
    {
    }
  }

  public void spinTenTimes2()
  {
    for (int i = 0; i < 10; i++)
    {
    }
  }

  public void spinTenTimes3()
  {
    for (int i = 0; i < 10; i++)
    {
    }
  }

  public void spinTenTimes4()
  {
    for (int i = 0; i < 10; i++)
    {
    }
  }

  public void spinTenTimes5()
  {
    for (int i = 0; i < 10; i++)
    {
    }
  }

  public void spinTenTimes6()
  {
    for (int i = 0; i < 10; i++)
    {
    }
  }
}
