/*
 * Holds small independent methods that each do one fixed thing: return the current time as a Date,
 * throw an unchecked exception, run an empty counting loop, print a greeting, or compare clock
 * readings and print one of three messages. No method reads or writes fields, so calls can be made
 * in any order and from any thread. The clock comparisons depend on the system wall clock, so
 * which message appears can differ from run to run.
 */
package unnamed;

import java.util.Date;

public class SampleHelper {


  /**
   * Each call builds a new Date set to the moment of the call, so two calls never return the same
   * object.
   */
  public Date date1() {
    return new Date();
  }


  public Date date2() {
    return new Date();
  }


  /**
   * The checked Exception is always caught at once and rethrown wrapped in a RuntimeException, so
   * callers see an unchecked exception whose cause carries the message "Failed", and no throws
   * clause is needed.
   */
  public void fail1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public void fail2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public void fail3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * The counter goes from 0 to 9 with an empty body; the method returns nothing and changes no
   * state.
   */
  public void spin1() {
    for (int i = 0; i < 10; i++) {
    }
  }


  public void spin2() {
    for (int i = 0; i < 10; i++) {
    }
  }


  public void spin3() {
    for (int i = 0; i < 10; i++) {
    }
  }


  public void fail4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * The argument array is ignored; any array, null included, gives the same output.
   */
  public static void printHello1(String[] args1) {
    System.out.println("Hello");
  }


  /**
   * Each branch test reads the clock again instead of reusing one second reading. For example,
   * with a first read of 1000, a second read of 1000 fails the less-than test, and a third read of
   * 1001 fails the equality test, so "moving forward" is printed.
   */
  public void checkTime1() {
    long nanos = System.currentTimeMillis();
    // currentTimeMillis follows the system wall clock, which can be set back, so this branch can
    // be taken.
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  /**
   * Same three-way comparison as checkTime1, with the same fresh clock read for each test.
   */
  public void checkTime2() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  /**
   * Like fail1: always throws a RuntimeException wrapping an Exception with message "Failed".
   */
  public void fail5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public void checkTime3() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  /**
   * Returns a fresh Date for the current time, like date1.
   */
  public Date date3() {
    return new Date();
  }


  public void checkTime4() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkTime5() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public Date date4() {
    return new Date();
  }


  public void checkTime6() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  /**
   * Ten empty iterations with no effect, like spin1.
   */
  public void spin4() {
    for (int i = 0; i < 10; i++) {
    }
  }


  public void spin5() {
    for (int i = 0; i < 10; i++) {
    }
  }


  public void spin6() {
    for (int i = 0; i < 10; i++) {
    }
  }


  public void spin7() {
    for (int i = 0; i < 10; i++) {
    }
  }


  public void checkTime7() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkTime8() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkTime9() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public Date date5() {
    return new Date();
  }


  /**
   * Same comparison as checkTime1; the printed line depends on the clock readings taken during the
   * call.
   */
  public void checkTime10() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkTime11() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkTime12() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public Date date6() {
    return new Date();
  }


  /**
   * Prints one line and ignores args, like printHello1.
   */
  public static void printHello2(String[] args) {
    System.out.println("Hello");
  }


  public Date date7() {
    return new Date();
  }


  public Date date8() {
    return new Date();
  }


  public void checkTime13() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkTime14() {
    long nanos = System.currentTimeMillis();
    if (System.currentTimeMillis() < nanos) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == nanos) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public static void printHello3(String[] args) {
    System.out.println("Hello");
  }


  public static void printHello4(String[] args) {
    System.out.println("Hello");
  }


  public static void printHello5(String[] args) {
    System.out.println("Hello");
  }


  public static void printHello6(String[] args) {
    System.out.println("Hello");
  }


}
