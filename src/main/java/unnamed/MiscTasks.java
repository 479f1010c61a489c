/*
 * Groups standalone routines that share no state and need no call order. Some print a greeting and
 * take a main-style argument array. Some return a fresh Date. Some compare successive
 * System.currentTimeMillis readings and print which way the clock appeared to move. Some always
 * throw a RuntimeException wrapping a checked Exception, and some loop ten times doing nothing.
 * The only visible effects are standard output, the returned Date and the thrown exception.
 */
package unnamed;

import java.util.Date;

public class MiscTasks {

  /**
   * args is never read, so null or empty input makes no difference.
   */
  public static void sayHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHelloFive(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call returns a new Date set to the current time, so two results are distinct objects even
   * when equal.
   */
  public Date makeDate1() {
    return new Date();
  }

  public void checkClockOrder1() {
    // Each comparison takes a fresh reading instead of reusing one, so up to three readings are
    // made. Example: before = 1000, the first check reads 1000, which is not less, and the second
    // reads 1001, so the forward message prints even though one reading matched.
    long before = System.currentTimeMillis();
    // A lower later reading can happen because currentTimeMillis follows the wall clock, which can
    // be set back.
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate2() {
    return new Date();
  }

  public Date makeDate3() {
    return new Date();
  }

  public void throwFailure1() {
    try {
      // The checked exception is caught at once and rethrown unchecked, so the method needs no
      // throws clause and callers always get a RuntimeException whose cause has the message
      // "Failed".
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date makeDate4() {
    return new Date();
  }

  public Date makeDate5() {
    return new Date();
  }

  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date makeDate6() {
    return new Date();
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockOrder2() {
    // Same three-reading comparison as checkClockOrder1: the equality branch only prints if the
    // second later reading still matches before.
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate8() {
    return new Date();
  }

  public void checkClockOrder3() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate7() {
    return new Date();
  }

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockOrder4() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date makeDate9() {
    return new Date();
  }

  public void checkClockOrder5() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOrder6() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockOrder7() {
    long before = System.currentTimeMillis();
    if (System.currentTimeMillis() < before) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == before) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always ends by throwing, never by returning normally.
   */
  public void throwFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date makeDate10() {
    return new Date();
  }

  /**
   * Ten empty iterations that change no state and produce no output.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop5() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop6() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop7() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop8() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  public void spinLoop9() {
    for (int i = 0; i < 10; i += 1) {

    }
  }

  /**
   * Like the other spin loops, it has no observable result.
   */
  public void spinLoop10() {
    for (int i = 0; i < 10; i += 1) {

    }
  }
}
