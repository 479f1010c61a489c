/*
 * Groups many identical small demonstration methods that use the console, the system clock,
 * exceptions and loops. None of them reads or writes instance state, so they can be called in any
 * order and any number of times, and each numbered copy behaves exactly like its siblings. The
 * static methods print a fixed greeting. The instance methods either print one of three fixed
 * clock messages, return a fresh Date, throw a wrapped exception or run a short empty loop.
 */
package unnamed;

import java.util.Date;

public class DemoActions2 {
  
  /**
   * Ignores args entirely. Although the signature matches a program entry point, the JVM only
   * launches a method named main, so this runs only when called directly.
   */
  public static void printHello1(String[] args) {
    System.out.println("Hello");
  }
  
  public static void printHello2(String[] args) {
    System.out.println("Hello");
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
  
  public static void printHello7(String[] args) {
    System.out.println("Hello");
  }
  
  /**
   * Same output as printHello1, and args may be null or empty because it is never read.
   */
  public static void printHello8(String[] args) {
    System.out.println("Hello");
  }
  
  /**
   * Each call allocates a new Date holding the current wall-clock time in milliseconds, so two
   * calls can return unequal values and never share an instance.
   */
  public Date getDate1() {
    return new Date();
  }
  
  public Date getDate2() {
    return new Date();
  }
  
  public Date getDate3() {
    return new Date();
  }
  
  public void checkTimeDirection1() {
    // Takes a baseline reading. Each condition below reads the clock again, so the two comparisons
    // use two separate, later readings.
    long time = System.currentTimeMillis();
    // currentTimeMillis follows the system wall clock, so this branch is taken only if the clock
    // is set back between the baseline and this read.
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  /**
   * Same logic as checkTimeDirection1. Both reads usually fall in the same millisecond, so the
   * equality message is the common outcome, and the forward message needs a clock tick between the
   * baseline and the second read.
   */
  public void checkTimeDirection2() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public void checkTimeDirection3() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  /**
   * Same as getDate1. The returned Date is mutable and belongs to the caller, since a new one is
   * made on every call.
   */
  public Date getDate4() {
    return new Date();
  }
  
  public void checkTimeDirection4() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public void checkTimeDirection5() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public void checkTimeDirection6() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public void checkTimeDirection7() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public Date getDate5() {
    return new Date();
  }
  
  /**
   * Same three-way clock comparison as checkTimeDirection1, with the same fresh reads per
   * condition.
   */
  public void checkTimeDirection8() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public Date getDate6() {
    return new Date();
  }
  
  /**
   * Always ends by throwing a RuntimeException whose cause is a checked Exception with message
   * "Failed". Wrapping lets the method omit a throws clause, and callers reach the original
   * through getCause().
   */
  public void throwWrappedException1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  public void throwWrappedException2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  public void checkTimeDirection9() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public void checkTimeDirection10() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public void checkTimeDirection11() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  public void throwWrappedException3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
  
  public void checkTimeDirection12() {
    long time = System.currentTimeMillis();
    if (System.currentTimeMillis() < time)
      System.out.println("Time travelling, woo hoo!");
    else if (System.currentTimeMillis() == time)
      System.out.println("Time stood still!");
    else
      System.out.println("Ok, time still moving forward");
  }
  
  /**
   * Counts i from 0 to 9 with an empty body, returning nothing and changing no state, so its only
   * effect is the time spent, which a JIT compiler may remove.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop2() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop3() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop4() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop5() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop6() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop7() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop8() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop9() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop10() {
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
  public void spinLoop11() {
    // Same ten-iteration empty loop as spinLoop1.
    for (int i = 0; i < 10; i++) {
      // do nothing
    }
  }
  
}
