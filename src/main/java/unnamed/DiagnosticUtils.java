/*
 * Holds groups of near-identical methods. printHelloN print a fixed greeting, reportClockDriftN
 * compare later clock reads with an earlier one and print one of three messages, getTimestampN
 * return the current time, throwFailureN always end in an unchecked exception, and spinLoopN run
 * an empty counted loop. No method reads or writes instance state, so they can be called in any
 * order.
 */
package unnamed;

import java.util.Date;

public class DiagnosticUtils {

  /**
   * Prints "Hello" and a line separator to standard output. The array is never read, so null and
   * empty arrays behave alike, and printHello2 through printHello9 have the same body.
   */
  public static void printHello1(String[] ad)
  {
      System.out.println("Hello");
  }

	public static void printHello2(String[] ad)
	{
		System.out.println("Hello");
	}

	public static void printHello3(String[] ad)
	{
		System.out.println("Hello");
	}

	public static void printHello4(String[] ad)
	{
		System.out.println("Hello");
	}

	public static void printHello5(String[] ad)
	{
		System.out.println("Hello");
	}

	public static void printHello6(String[] ad)
	{
		System.out.println("Hello");
	}

	public static void printHello7(String[] ad)
	{
		System.out.println("Hello");
	}

	public static void printHello8(String[] ad)
	{
		System.out.println("Hello");
	}

	public static void printHello9(String[] ad)
	{
		System.out.println("Hello");
	}

  /**
   * Reads the clock once into now, then each branch condition calls System.currentTimeMillis
   * again, so the two comparisons use two separate later readings.
   */
  public void reportClockDrift1() {
    final long now = System.currentTimeMillis();

    // Wall-clock time can move backward when the system clock is adjusted, so this branch can be
    // reached, though rarely.
    if (System.currentTimeMillis() < now) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a new Date for the moment of the call, a distinct object each time. getTimestamp2 to
   * getTimestamp7 do the same.
   */
  public Date getTimestamp1() {
    return new Date();
  }

  /**
   * Always throws. The checked Exception is caught at once and rethrown as the cause of a
   * RuntimeException, so callers see an unchecked exception whose getCause() carries the message
   * "Failed", and no throws clause is needed.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (final Exception e) {
      throw new RuntimeException(e);
    }
  }

    /**
     * Same logic as reportClockDrift1, and exactly one of the three messages is printed per call.
     */
    public void reportClockDrift2() {
        final long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTimestamp2() {
        return new Date();
    }

    public Date getTimestamp3() {
        return new Date();
    }

    public void reportClockDrift3() {
        final long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTimestamp4() {
        return new Date();
    }

    public void reportClockDrift4() {
        final long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTimestamp5() {
        return new Date();
    }

    public void reportClockDrift5() {
        final long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailure1, so code after a call to it is reached only through
     * exception handling.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift6() {
        final long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTimestamp6() {
        return new Date();
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestamp7() {
        return new Date();
    }

    public void reportClockDrift7() {
        final long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns. It changes no state and prints nothing,
     * and spinLoop2 through spinLoop9 match it.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {
        }
    }

}
