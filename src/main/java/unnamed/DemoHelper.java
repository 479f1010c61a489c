/*
 * Holds stand-alone methods with no fields and no calls between them: static printHello methods
 * that ignore their argument and print a greeting, Date getters that each return a new Date for
 * the current moment, throwFailure methods that always end in a RuntimeException wrapping a
 * checked Exception, clock checks that compare repeated currentTimeMillis readings and print one
 * of three messages, and spin methods that run an empty ten-step loop. Any order of calls gives
 * the same kinds of results, and all instances behave alike.
 */
package unnamed;

import java.util.Date;

/**
 * Dummy utility methods.
 */
public class DemoHelper {

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloOne(String[] args) {
    // args is never read, so passing null does not fail; output goes to System.out with a trailing
    // line separator.
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   * @param args array of Strings.
   */
  public static void printHelloEight(String[] args) {
    // This is the last static member; everything after it needs an instance of DemoHelper to call.
    System.out.println("Hello");
  }

  /**
   * Dummy method.
   */
  public void throwFailureOne() {
    String failure = "Failed";
    try {
      // Throwing and catching within the method keeps the checked Exception from escaping, so
      // callers need no throws handling.
      throw new Exception(failure);
    } catch (Exception e) {
      // The caller sees a RuntimeException with the Exception as cause, and
      // getCause().getMessage() gives "Failed"; nothing after this line runs.
      throw new RuntimeException(e);
    }
  }

  /**
   * Dummy method.
   * @return date.
   */
  public Date getNowDate() {
    // Each call returns a new mutable Date holding the current time in milliseconds, so changing
    // it has no effect on other calls.
    return new Date();
  }

  /**
   * Dummy method.
   */
  public void throwFailureTwo() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Dummy method.
   * @return date.
   */
  public Date getSystemDate() {
    return new Date();
  }

  /**
   * Dummy method.
   * @return date.
   */
  public Date getTodayDate() {
    return new Date();
  }

  /**
   * Dummy method.
   * @return date.
   */
  public Date getLocalDate() {
    return new Date();
  }

  /**
   * Dummy method.
   */
  public void throwFailureThree() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Dummy method.
   */
  public void checkClockOne() {
    // There are up to three clock readings: this one, one for the less-than test, and a fresh one
    // for the equality test.
    long sysTime = System.currentTimeMillis();
    // A reading below sysTime can happen when the wall clock is set back between the two calls.
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      // With sysTime 500, a second reading of 500 passes the first test, and this line prints only
      // if the third reading is also 500; a third reading of 501 goes to the last branch.
      System.out.println("Time stood still!");
    } else {
      // This branch is also reached when the third reading is below sysTime, since only the second
      // reading is checked for that.
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Dummy method.
   */
  public void checkClockTwo() {
    long sysTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Dummy method.
   * @return date.
   */
  public Date getStampDate() {
    return new Date();
  }

  /**
   * Dummy method.
   */
  public void checkClockThree() {
    long sysTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Dummy method.
   */
  public void throwFailureFour() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Dummy method.
   */
  public void throwFailureFive() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Dummy method.
   */
  public void throwFailureSix() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      // Every throwFailure body is the same; each builds a new Exception, so the stack trace shows
      // the method that threw it.
      throw new RuntimeException(e);
    }
  }

  /**
   * Dummy method.
   */
  public void throwFailureSeven() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Dummy method.
   */
  public void checkClockFour() {
    long sysTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Dummy method.
   */
  public void checkClockFive() {
    long sysTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Dummy method.
   * @return date.
   */
  public Date getCreatedDate() {
    return new Date();
  }

  /**
   * Dummy method.
   * @return date.
   */
  public Date getUpdatedDate() {
    return new Date();
  }

  /**
   * Dummy method.
   */
  public void checkClockSix() {
    // Results vary from run to run, since which branch prints depends on how far the clock moves
    // between the readings.
    long sysTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Dummy method.
   */
  public void spinOne() {
    // The loop makes ten passes with an empty body; the method returns nothing and changes no
    // state.
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinTwo() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinThree() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinFour() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinFive() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinSix() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinSeven() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinEight() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinNine() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinTen() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinEleven() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Dummy method.
   */
  public void spinTwelve() {
    // This is the same empty loop as the other spin methods; i is local and gone when the method
    // returns.
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

}
