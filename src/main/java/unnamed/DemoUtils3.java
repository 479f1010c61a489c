/*
 * Groups small independent routines that print a fixed message, compare clock readings, create the
 * current date, throw a wrapped failure or run an empty loop. No method reads or writes any field,
 * so no method depends on another having run, and every call behaves the same on its own. The
 * numbered copies within each group have identical bodies.
 */
package unnamed;

import java.util.Date;

public class DemoUtils3 {
   /**
    * The args array is never read, so any array or null gives the same output.
    */
   public static void printHello1(String [] args) {
      System.out.println("Hello");
   }

   /**
    * Prints the same line as printHello1, ignoring args.
    */
   public static void printHello2(String [] args) {
      System.out.println("Hello");
   }

   public static void printHello3(String [] args) {
      System.out.println("Hello");
   }

   public static void printHello4(String [] args) {
      System.out.println("Hello");
   }

   /**
    * Same body as printHello1; args is ignored.
    */
   public static void printHello5(String [] args) {
      System.out.println("Hello");
   }

   public static void printHello6(String [] args) {
      System.out.println("Hello");
   }

   public static void printHello7(String [] args) {
      System.out.println("Hello");
   }

   public static void printHello8(String [] args) {
      System.out.println("Hello");
   }

   /**
    * Last of the print copies, with behaviour identical to the others.
    */
   public static void printHello9(String [] args) {
      System.out.println("Hello");
   }

    public void checkClock1() {
        // Each comparison below makes a new clock call, so up to three readings are taken.
        // System.currentTimeMillis is wall-clock time and can move backwards when the system clock
        // is set back.
        long before = System.currentTimeMillis();

        // The first branch is taken only if the clock moved backwards between the first two
        // readings.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            // Printed when the second and third readings fall in the same millisecond as before,
            // which is common on fast calls.
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2() {
        // Same three-reading comparison as checkClock1.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        // Identical to checkClock1; each test takes its own reading.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        // Same logic as checkClock1.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock8() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock9() {
        // Same three-reading comparison as checkClock1.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock10() {
        // Last clock copy, identical to checkClock1.
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate1() {
        // A new Date holds the time at which it is constructed, so each call returns a separate
        // object carrying a different or equal instant.
        return new Date();
    }

    public Date createDate2() {
        // Same as createDate1; repeated calls never share an instance.
        return new Date();
    }

    public Date createDate3() {
        return new Date();
    }

    public Date createDate4() {
        return new Date();
    }

    public Date createDate5() {
        return new Date();
    }

    public Date createDate6() {
        return new Date();
    }

    public Date createDate7() {
        return new Date();
    }

    public Date createDate8() {
        return new Date();
    }

    public Date createDate9() {
        // Last date copy, identical to createDate1.
        return new Date();
    }

    public void throwFailure1() {
        try {
            // The checked Exception is caught at once and rethrown unchecked, so the method needs
            // no throws clause and never returns normally.
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // The original exception, with message Failed, stays reachable as the cause.
            throw new RuntimeException(e);
        }
    }

    public void throwFailure2() {
        try {
            // Same wrap-and-rethrow as throwFailure1.
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // Callers always receive a RuntimeException whose cause is the inner Exception.
            throw new RuntimeException(e);
        }
    }

    public void spinLoop1() {
        // Ten iterations with an empty body; no state changes and nothing is returned.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        // Same empty ten-step loop as spinLoop1.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        // Last loop copy, with no observable effect.
        for (int i = 0; i < 10; i++) {
        }
    }
}
