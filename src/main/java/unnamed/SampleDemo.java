/*
 * Groups independent sample methods with no shared state: static methods that print a fixed
 * greeting, instance methods that return a fresh Date for the current moment, methods that always
 * throw a RuntimeException wrapping a checked Exception, methods that read the system clock up to
 * three times and print which order the readings came in, and methods that run an empty ten-step
 * loop. No method calls another, so they can be called in any order and any number of times. The
 * instance methods read no fields, so every SampleDemo instance behaves the same.
 */
package unnamed;

import java.util.Date;

public class SampleDemo {

  /**
   * Tester method hello #1.
   * @param args string array.
   */
  public static void printHelloOne(String[] args) {
    // The args parameter is never read, so null, empty and full arrays all print the same single
    // line, which println ends with the platform line separator.
    System.out.println("Hello");
  }

  /**
   * Tester method hello #2.
   * @param args string array.
   */
  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Tester method hello #3.
   * @param args string array.
   */
  public static void printHelloThree(String[] args) {
    // The body is identical to the other printHello methods; each is static, so no instance is
    // needed to call it.
    System.out.println("Hello");
  }

  /**
   * Tester method hello #4.
   * @param args string array.
   */
  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Tester method hello #5.
   * @param args string array.
   */
  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Tester method currentDate #1.
   * @return the current date.
   */
  public Date getCurrentDate() {
    // Each call builds a new mutable Date set to the milliseconds since the epoch at that moment,
    // so a caller that changes the returned object never alters what later calls return.
    return new Date();
  }

  /**
   * Tester method failure.
   */
  public void throwFailureOne() {
    String failure = "Failed";
    try {
      // The checked Exception is thrown and caught within the same method, so no throws clause is
      // needed.
      throw new Exception(failure);
    } catch (Exception e) {
      // Callers receive a RuntimeException whose cause is the Exception with message "Failed" and
      // whose own message is that cause's toString(); the method never returns normally.
      throw new RuntimeException(e);
    }
  }

  /**
   * Tester method currentDate #3.
   * @return the current date.
   */
  public Date getNowDate() {
    return new Date();
  }

  /**
   * Tester method currentDate #4.
   * @return the current date.
   */
  public Date getSystemDate() {
    return new Date();
  }

  /**
   * Tester method currentDate #5.
   * @return the current date.
   */
  public Date getLocalDate() {
    return new Date();
  }


  /**
   * Tester method currentDate #6.
   * @return the current date.
   */
  public Date getTodayDate() {
    // Two calls in a row can yield equal Dates, since Date resolves only to milliseconds.
    return new Date();
  }

  /**
   * Tester method clock check #1.
   */
  public void checkClockOne() {
    // sysTime is the first reading; each later test calls currentTimeMillis again, so up to three
    // separate readings are taken.
    long sysTime = System.currentTimeMillis();
    // currentTimeMillis follows the wall clock, which can be set back, so a later reading can be
    // below an earlier one and pick this branch.
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      // This test uses a third reading, not the second: with sysTime 1000, a second reading of
      // 1000 skips the first branch, and a third reading of 1001 fails this test and goes to the
      // last branch.
      System.out.println("Time stood still!");
    } else {
      // Reached whenever the second reading is not below sysTime and the third differs from it,
      // which also covers a third reading below sysTime.
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Tester method clock check #2.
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
   * Tester method failure #3.
   */
  public void throwFailureTwo() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      // The wrap is the same as in throwFailureOne, but the cause is created here, so its stack
      // trace points to this method.
      throw new RuntimeException(e);
    }
  }

  /**
   * Tester method clock check #3.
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
   * Tester method clock check #4.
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
   * Tester method clock check #5.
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
   * Tester method failure #7.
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
   * Tester method failure #8.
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
   * Tester method clock check #6.
   */
  public void checkClockSix() {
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
   * Tester method failure #10.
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
   * Tester method clock check #7.
   */
  public void checkClockSeven() {
    long sysTime = System.currentTimeMillis();
    // Readings taken within the same millisecond compare equal, so the middle branch can print
    // even though time passed.
    if (System.currentTimeMillis() < sysTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == sysTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Tester method failure #12.
   */
  public void throwFailureSix() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * Tester method timeStamp #1.
   * @return the current date.
   */
  public Date getStampDate() {
    return new Date();
  }

  /**
   * Tester method clock check #8.
   */
  public void checkClockEight() {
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
   * Tester method timeStamp #2.
   * @return the current date.
   */
  public Date getRecordedDate() {
    return new Date();
  }

  /**
   * Tester method failure #14.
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
   * Tester method timeStamp #3.
   * @return the current date.
   */
  public Date getCreatedDate() {
    // Returns the same kind of value as getCurrentDate: a fresh Date for the moment of the call.
    return new Date();
  }

  /**
   * Tester method timeStamp #4.
   * @return the current date.
   */
  public Date getUpdatedDate() {
    return new Date();
  }

  /**
   * Tester method timeStamp #5.
   * @return the current date.
   */
  public Date getExpiryDate() {
    return new Date();
  }

  /**
   * Tester method failure #15.
   */
  public void throwFailureEight() {
    String failure = "Failed";
    try {
      throw new Exception(failure);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Tester method "empty" #1.
   */
  public void spinOne() {
    // The loop body is empty, so the method only counts i from 0 up to 10 and returns with no
    // visible effect.
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #2.
   */
  public void spinTwo() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #3.
   */
  public void spinThree() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #4.
   */
  public void spinFour() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #5.
   */
  public void spinFive() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #6.
   */
  public void spinSix() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #7.
   */
  public void spinSeven() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #8.
   */
  public void spinEight() {
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

  /**
   * Tester method "empty" #9.
   */
  public void spinNine() {
    // This is the same empty ten-step loop as spinOne; nothing is read or written outside the loop
    // variable.
    for (int i = 0; i < 10; i++) {
      //stagnant
    }
  }

}
