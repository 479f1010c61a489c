/*
 * Groups small methods that share no state and never call each other. Some print a greeting, and
 * some getters each return a fresh Date for the current moment. Some checks compare successive
 * System.currentTimeMillis readings and print which way the clock moved. Others always throw a
 * RuntimeException that wraps a checked Exception, and the rest are empty counting loops.
 *
 * Collects independent demo members with no fields. There are two static greeting printers and
 * instance methods that take a baseline wall-clock reading and classify later readings as earlier,
 * equal or later. There are also factories for Date objects holding the current time, methods that
 * always end by throwing an unchecked exception, and empty counting loops. Because nothing is
 * stored between calls, any method can run on any instance in any order, and results of the clock
 * checks vary from run to run with timing.
 */
package unnamed;

import java.util.Date;

public class TimeDemo {
  /**
   * Ignores args and writes Hello plus the platform line separator to standard output; the four
   * methods below behave the same.
   */
  public static void printHelloFirst(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSecond(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThird(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFourth(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFifth(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Builds a new Date from the current wall-clock milliseconds on every call, so two calls give
   * distinct mutable objects; each other Date getter below works the same way.
   */
  public Date getCurrentDate() {
    return new Date();
  }

  public void checkClockDirection() {
    // Each branch test reads the clock again, so mark is compared with two different readings. For
    // example, with mark 1000, a first reading of 1000 fails the less-than test and a second
    // reading of 1001 fails the equality test, so the method prints that time moves forward.
    long mark = System.currentTimeMillis();
    // The wall clock can be set backwards, so a later reading below mark is possible and selects
    // this branch.
    if (System.currentTimeMillis() < mark) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == mark) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockSkew() {
    // Same three-way comparison as checkClockDirection, which checkTimeFlow, checkClockOrder and
    // checkTimeMonotonic also repeat.
    long mark = System.currentTimeMillis();
    if (System.currentTimeMillis() < mark) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == mark) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getSystemDate() {
    return new Date();
  }

  public Date getNowDate() {
    return new Date();
  }

  public void throwWrappedError() {
    // Throws a checked Exception, catches it at once and rethrows it as the cause of an unchecked
    // RuntimeException, so no throws clause is needed. Callers always get a RuntimeException whose
    // getCause has the message Failed, and every throw method here does the same.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getInstantDate() {
    return new Date();
  }

  public void checkTimeFlow() {
    long mark = System.currentTimeMillis();
    if (System.currentTimeMillis() < mark) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == mark) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getWallClockDate() {
    return new Date();
  }

  public void throwNestedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwChainedFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwRethrownFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getTodayDate() {
    return new Date();
  }

  public Date getStampDate() {
    return new Date();
  }

  public void checkClockOrder() {
    long mark = System.currentTimeMillis();
    if (System.currentTimeMillis() < mark) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == mark) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeMonotonic() {
    long mark = System.currentTimeMillis();
    if (System.currentTimeMillis() < mark) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == mark) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getCreationDate() {
    return new Date();
  }

  public void throwAlwaysFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureWrapper() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getMomentDate() {
    return new Date();
  }

  public Date getRealDate() {
    return new Date();
  }

  public void throwWrappedException() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getLiveDate() {
    return new Date();
  }

  public void throwRuntimeFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinIdleOne() {
    // Counts i from 0 to 9 with an empty body and changes no state; the ten methods after it are
    // identical.
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleTwo() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleThree() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleFour() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleFive() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleSix() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleSeven() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleEight() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleNine() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleTen() {
    for (int i = 0; i < 10; i++) { }
  }

  public void spinIdleEleven() {
    for (int i = 0; i < 10; i++) { }
  }

    /**
     * Writes "Hello" followed by the line separator to System.out; output is identical whatever
     * args holds, including null.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same behaviour as sayHelloOne.
     */
    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a newly allocated Date holding the current time in milliseconds since the epoch;
     * Date is mutable, so each caller owns its object and can change it freely.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }
    public Date getCurrentDateTwo() {
        return new Date();
    }
    /**
     * Always completes abruptly: the checked Exception is thrown and caught locally only to be
     * rethrown as a RuntimeException, which lets the method avoid declaring throws while keeping
     * the original as getCause().
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            // RuntimeException(Throwable) sets its message to cause.toString(), so callers see
            // "java.lang.Exception: Failed" from getMessage().
            throw new RuntimeException(e);
        }
    }
    public Date getCurrentDateThree() {
        return new Date();
    }
    /**
     * The baseline is read once and kept final; each test then calls currentTimeMillis again, so
     * up to three separate readings are taken and the tests never compare one shared value.
     */
    public void verifyClockOne() {
        final long startTime = System.currentTimeMillis();
        // True only if the wall clock was moved back between readings, since currentTimeMillis
        // follows system time rather than a monotonic source such as nanoTime.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            // Common outcome: readings taken microseconds apart usually fall in the same
            // millisecond, and some systems only advance the value every few milliseconds.
            System.out.println("Time stood still!");
            return;
        } else {
            // Also reached when the clock ticks between the two tests: baseline 5000, first reread
            // 5000 fails the less-than test, second reread 5001 fails equality, so this message
            // prints.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as verifyClockOne; output depends only on timing between the reads.
     */
    public void verifyClockTwo() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateFour() {
        return new Date();
    }

    public void verifyClockThree() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical failure path to throwFailureOne; a caller catching RuntimeException handles every
     * throwFailure variant the same way.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockFour() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockFive() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockSix() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockSeven() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void verifyClockEight() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwFailureThree() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    public void verifyClockNine() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like the other getCurrentDate methods, allocates a new Date per call and keeps no reference
     * to it.
     */
    public Date getCurrentDateEight() {
        return new Date();
    }

    public void verifyClockTen() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateSix() {
        return new Date();
    }

    public Date getCurrentDateNine() {
        return new Date();
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateTen() {
        return new Date();
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDateEleven() {
        return new Date();
    }

    public void verifyClockEleven() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockTwelve() {
        final long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
            return;
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
            return;
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates i from 0 to 9 with an empty body and returns; it reads and writes nothing outside
     * itself.
     */
    public void loopTenOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopTenTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopTenFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopTenFive() {
        // Same empty ten-step loop; its counter never leaves the method.
        for (int i = 0; i < 10; i++) {
        }
    }
}
