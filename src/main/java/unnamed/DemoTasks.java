/*
 * Holds independent demo routines with no shared state: static methods that print a fixed
 * greeting, and instance methods that return a fresh Date, compare successive clock readings,
 * throw a wrapped exception or run an empty counted loop. No method reads another's results, so
 * they may be called in any order and on any instance. Many methods have identical bodies under
 * different names, so a change to one body does not carry over to its twins.
 */
package unnamed;

import java.util.Date;

public class DemoTasks {
  /**
   * The args array is never read, so a null or empty array changes nothing, and each call writes
   * one line to standard output.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloAgain(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloOnce(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwice(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThrice(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloLoud(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call builds a new Date stamped with the current wall-clock time in milliseconds, so two
   * calls give distinct objects that may still compare equal.
   */
  public Date currentDate() {
    return new Date();
  }

  public void checkTimeOrder() {
    // Reads the clock once to fix a baseline; each branch condition below reads it again instead
    // of reusing one second reading.
    long timeStamp = System.currentTimeMillis();

    // Because the else-if reads the clock a third time, the equality test uses a different reading
    // than this one. Example: baseline 1000, this read 1000 (not less), next read 1001, so neither
    // of the first two branches fires and the forward message prints.
    if (System.currentTimeMillis() < timeStamp) {
      // Reachable only if the wall clock is set back between reads, since currentTimeMillis
      // follows system time rather than a monotonic counter.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure() {
    try {
      // The checked exception is caught at once, so the method always exits by throwing a
      // RuntimeException whose cause carries the message Failed, and it needs no throws clause.
      throw new Exception("Failed");
    } catch (Exception e) {
      // Lazy rethrow.
      throw new RuntimeException(e);
    }
  }

  public void throwFailureAgain() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Lazy rethrow.
      throw new RuntimeException(e);
    }
  }

  public void throwFailureOnce() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Lazy rethrow.
      throw new RuntimeException(e);
    }
  }

  public Date currentDateAgain() {
    return new Date();
  }

  public Date currentDateOnce() {
    return new Date();
  }

  public void checkTimeOrderAgain() {
    long timeStamp = System.currentTimeMillis();

    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeOrderOnce() {
    long timeStamp = System.currentTimeMillis();

    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateTwice() {
    return new Date();
  }

  public void checkTimeOrderTwice() {
    long timeStamp = System.currentTimeMillis();

    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateThrice() {
    return new Date();
  }

  public Date currentDateLater() {
    return new Date();
  }

  public void checkTimeOrderThrice() {
    long timeStamp = System.currentTimeMillis();

    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Callers that catch the RuntimeException reach the original Exception through getCause.
   */
  public void throwFailureTwice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Lazy rethrow.
      throw new RuntimeException(e);
    }
  }

  public Date currentDateLast() {
    return new Date();
  }

  public void checkTimeOrderLater() {
    long timeStamp = System.currentTimeMillis();

    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureThrice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Lazy rethrow.
      throw new RuntimeException(e);
    }
  }

  public Date currentDateLatest() {
    return new Date();
  }

  public void checkTimeOrderLast() {
    long timeStamp = System.currentTimeMillis();

    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateFinal() {
    return new Date();
  }

  public Date currentDateNow() {
    return new Date();
  }

  /**
   * Same three-read comparison as checkTimeOrder, so which message prints depends on how the clock
   * moves between the reads.
   */
  public void checkTimeOrderFinal() {
    long timeStamp = System.currentTimeMillis();

    if (System.currentTimeMillis() < timeStamp) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStamp) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateStamp() {
    return new Date();
  }

  public Date currentDateMark() {
    return new Date();
  }

  public Date currentDateSpan() {
    return new Date();
  }

  /**
   * The loop body is empty, so the method performs ten counter increments and returns with no
   * observable effect.
   */
  public void spinTenTimes() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }

  public void spinTenTimesAgain() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }

  public void spinTenTimesOnce() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }

  public void spinTenTimesTwice() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }

  public void spinTenTimesThrice() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }

  public void spinTenTimesLater() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }

  public void spinTenTimesLast() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }

  /**
   * Same ten-pass empty loop as spinTenTimes; the counter is local and nothing outlives the call.
   */
  public void spinTenTimesFinal() {
    for (int i = 0; i < 10; i++) {
      // Spin
    }
  }
}
