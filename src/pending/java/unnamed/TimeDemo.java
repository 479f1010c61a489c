/*
 * Groups small methods that share no state and never call each other. Some print a greeting, and
 * some getters each return a fresh Date for the current moment. Some checks compare successive
 * System.currentTimeMillis readings and print which way the clock moved. Others always throw a
 * RuntimeException that wraps a checked Exception, and the rest are empty counting loops.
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
}
