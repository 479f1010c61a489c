/*
 * Groups independent routines with no fields and no call order. Static main-style methods print a
 * greeting and ignore their argument array. Instance methods return a new Date, or compare
 * repeated System.currentTimeMillis readings and print the apparent direction of the clock. Others
 * always throw a RuntimeException wrapping a checked Exception, or run an empty ten-step loop.
 * Nothing a method does affects any later call; the only effects are printed lines, returned Dates
 * and thrown exceptions.
 */
package unnamed;

import java.util.Date;

public class MiscTasksAlt {

  /**
   * Prints one line whatever args holds, including null.
   */
  public static void sayHello1(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello2(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello3(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello4(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello5(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello6(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello7(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello8(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHello9(String[] args) {
    System.out.println("Hello");
  }

  public void throwFailure1() {
    // Wraps the checked exception so the signature needs no throws clause; every call throws a
    // RuntimeException whose cause carries "Failed".
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Returns a new Date holding the time of the call.
   */
  public Date makeDate1() {
    return new Date();
  }

  public void checkClockOrder1() {
    // t1 is the only saved reading; each branch test reads the clock again, so up to three
    // readings take part.
    long t1 = System.currentTimeMillis();
    // Can be true when the wall clock is set back between the two reads.
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockOrder2() {
    // Same pattern with its reading named t7; the later readings are never stored.
    long t7 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t7) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t7) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOrder3() {
    long t5 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t5) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t5) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOrder4() {
    long t9 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t9) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t9) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call allocates a distinct Date, so results compare equal only when created in the same
   * millisecond.
   */
  public Date makeDate2() {
    return new Date();
  }

  public void checkClockOrder5() {
    long t4 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t4) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t4) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOrder6() {
    long t2 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t2) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t2) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate3() {
    return new Date();
  }

  public void checkClockOrder7() {
    long t3 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t3) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t3) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate4() {
    return new Date();
  }

  public Date makeDate5() {
    return new Date();
  }

  public Date makeDate6() {
    return new Date();
  }

  /**
   * Always throws; any statement placed after the try block would be unreachable.
   */
  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Prints exactly one of the three messages per call.
   */
  public void checkClockOrder8() {
    long t6 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t6) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t6) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate7() {
    return new Date();
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public Date makeDate8() {
    return new Date();
  }

  public Date makeDate9() {
    return new Date();
  }

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception ex) {
      throw new RuntimeException(ex);
    }
  }

  public void checkClockOrder9() {
    // Because the equality test is made with a separate read, "Time stood still!" needs two later
    // reads within the same millisecond as t11.
    long t11 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t11) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t11) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOrder10() {
    long t8 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t8) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t8) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date makeDate10() {
    return new Date();
  }

  public Date makeDate11() {
    return new Date();
  }

  public void checkClockOrder11() {
    long t10 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t10) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t10) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Counts i from 0 to 9 with an empty body, so nothing is printed or stored.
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

  /**
   * Returns after ten iterations with no effect.
   */
  public void spinLoop4() {
    for (int i = 0; i < 10; i += 1) {

    }
  }
}
