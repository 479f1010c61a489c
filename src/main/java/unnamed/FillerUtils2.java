/*
 * Holds standalone methods that print fixed text, build dates, compare clock readings, throw
 * wrapped exceptions or run empty counting loops. There are no fields, so no method shares state
 * with another and any call order behaves the same. Within each group (printHello, checkClockSkew,
 * createNowDate, throwWrappedFailure, spinTenTimes) every method has the same body as the others.
 * Only the printHello methods are static, and they never read their args array.
 */
package unnamed;

import java.util.Date;

public class FillerUtils2 {
  /**
   * Writes the line Hello to standard output; args is never read, so any array, empty or null,
   * gives the same output.
   */
  public static void printHelloOne(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloTwo(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloThree(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloFour(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloFive(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloSix(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloSeven(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloEight(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloNine(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloTen(String[] args) {

    System.out.println("Hello");

  }

  public static void printHelloEleven(String[] args) {

    System.out.println("Hello");

  }

  /**
   * Always ends by throwing an unchecked RuntimeException whose cause is the checked Exception
   * with message Failed; the catch converts it so callers need no throws clause or try block.
   */
  public void throwWrappedFailureOne() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  /**
   * Takes one wall-clock reading as the baseline, then compares it with fresh readings; the clock
   * is read again in each condition, so the branches see different moments.
   */
  public void checkClockSkewOne() {

    long someTime = System.currentTimeMillis();



    // The else-if reads the clock a third time, so the branch depends on two separate readings:
    // with someTime 1000, a recheck of 1000 skips this branch and a later recheck of 1001 fails
    // the equality, printing the moving-forward line. Only a backward step of the system clock
    // reaches this first branch.
    if (System.currentTimeMillis() < someTime) {

      System.out.println("Time travelling, woo hoo!");

    } else if (System.currentTimeMillis() == someTime) {

      System.out.println("Time stood still!");

    } else {

      System.out.println("Ok, time still moving forward");

    }

  }

  public void checkClockSkewTwo() {

    long someTime = System.currentTimeMillis();



    if (System.currentTimeMillis() < someTime) {

      System.out.println("Time travelling, woo hoo!");

    } else if (System.currentTimeMillis() == someTime) {

      System.out.println("Time stood still!");

    } else {

      System.out.println("Ok, time still moving forward");

    }

  }

  /**
   * Returns a new Date holding the current time at the call, so two calls give distinct objects
   * whose times are equal or later.
   */
  public Date createNowDateOne() {

    return new Date();

  }

  public Date createNowDateTwo() {

    return new Date();

  }

  public Date createNowDateThree() {

    return new Date();

  }

  public void checkClockSkewThree() {

    long someTime = System.currentTimeMillis();



    if (System.currentTimeMillis() < someTime) {

      System.out.println("Time travelling, woo hoo!");

    } else if (System.currentTimeMillis() == someTime) {

      System.out.println("Time stood still!");

    } else {

      System.out.println("Ok, time still moving forward");

    }

  }

  public void throwWrappedFailureTwo() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  public void checkClockSkewFour() {

    long someTime = System.currentTimeMillis();



    if (System.currentTimeMillis() < someTime) {

      System.out.println("Time travelling, woo hoo!");

    } else if (System.currentTimeMillis() == someTime) {

      System.out.println("Time stood still!");

    } else {

      System.out.println("Ok, time still moving forward");

    }

  }

  public void throwWrappedFailureThree() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  public void checkClockSkewFive() {

    long someTime = System.currentTimeMillis();



    if (System.currentTimeMillis() < someTime) {

      System.out.println("Time travelling, woo hoo!");

    } else if (System.currentTimeMillis() == someTime) {

      System.out.println("Time stood still!");

    } else {

      System.out.println("Ok, time still moving forward");

    }

  }

  public Date createNowDateFour() {

    return new Date();

  }

  /**
   * Like every throwWrappedFailure method it cannot return normally, so code after a call to it
   * never runs unless the RuntimeException is caught.
   */
  public void throwWrappedFailureFour() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  public void throwWrappedFailureFive() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  public void checkClockSkewSix() {

    long someTime = System.currentTimeMillis();



    if (System.currentTimeMillis() < someTime) {

      System.out.println("Time travelling, woo hoo!");

    } else if (System.currentTimeMillis() == someTime) {

      System.out.println("Time stood still!");

    } else {

      System.out.println("Ok, time still moving forward");

    }

  }

  public void throwWrappedFailureSix() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  public void throwWrappedFailureSeven() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  public Date createNowDateFive() {

    return new Date();

  }

  public void checkClockSkewSeven() {

    long someTime = System.currentTimeMillis();



    if (System.currentTimeMillis() < someTime) {

      System.out.println("Time travelling, woo hoo!");

    } else if (System.currentTimeMillis() == someTime) {

      System.out.println("Time stood still!");

    } else {

      System.out.println("Ok, time still moving forward");

    }

  }

  public void throwWrappedFailureEight() {

    try {

      throw new Exception("Failed");

    } catch (Exception someStuff) {

      throw new RuntimeException(someStuff);

    }

  }

  /**
   * The loop body is empty, so the method only counts someCounter from 0 until the test 10 < 10
   * fails, then returns with no change to output or state.
   */
  public void spinTenTimesOne() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesTwo() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesThree() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesFour() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesFive() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesSix() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesSeven() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesEight() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }

  public void spinTenTimesNine() {

    for (int someCounter = 0; someCounter < 10; someCounter++) {

    }

  }
}
