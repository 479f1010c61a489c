/*
 * Groups of near-identical members that each do one small fixed job: static printHello methods
 * write "Hello" to standard output, checkClockDrift methods compare successive wall-clock readings
 * and print one of three messages, getCurrentDate methods return a fresh Date, throwFailure
 * methods always end by throwing an unchecked exception, and spinLoop methods count to ten with no
 * visible effect. The class has no fields, so its methods share no state and depend only on the
 * system clock and standard output. They may be called in any order or at the same time, and
 * numbered variants differ only in name and local variable names.
 */
package unnamed;

public class DecoyMethods2 {
    /**
     * The args array is never read, so null, empty and filled arrays behave the same, and each
     * call prints exactly one line.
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

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The numbered printHello variants share no code, so changing the printed text means editing
     * each one.
     */
    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The start reading is taken once, before either test, so both tests measure against the same
     * starting point.
     */
    public void checkClockDrift1() {
        long three = System.currentTimeMillis();
        // Each test calls currentTimeMillis again, so the == check uses a third reading, not the
        // one the < check saw. Example: start 1000, second reading 1000 (not less), third reading
        // 1001 (not equal), so the else branch prints even though the clock had not moved at the
        // first test.
        if (System.currentTimeMillis() < three) {
            // This branch runs only when the wall clock is set backwards between readings, because
            // currentTimeMillis follows system time.
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == three) {
            // This branch is common in practice, since readings taken within the same millisecond
            // compare equal.
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Same logic as checkClockDrift1 with the start reading named one; checkClockDrift2 through
     * checkClockDrift10 all follow this pattern.
     */
    public void checkClockDrift2() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    /**
     * Each call returns a new Date set to the clock at construction, so two calls give distinct
     * objects whose times may be equal or apart.
     */
    public java.util.Date getCurrentDate1() {
        return new java.util.Date();
    }

    /**
     * The checked Exception is caught at once, so callers always receive a RuntimeException whose
     * getCause() is that Exception with message "Failed", and the method needs no throws clause.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The method never returns normally, so nothing after a call to it runs.
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getCurrentDate2() {
        return new java.util.Date();
    }

    /**
     * Behaves exactly like throwFailure1, as do throwFailure3 through throwFailure9.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift3() {
        long three = System.currentTimeMillis();
        if (System.currentTimeMillis() < three) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == three) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift4() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getCurrentDate3() {
        return new java.util.Date();
    }

    public void checkClockDrift5() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void checkClockDrift6() {
        long three = System.currentTimeMillis();
        if (System.currentTimeMillis() < three) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == three) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void checkClockDrift7() {
        long three = System.currentTimeMillis();
        if (System.currentTimeMillis() < three) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == three) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public java.util.Date getCurrentDate4() {
        return new java.util.Date();
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date getCurrentDate5() {
        return new java.util.Date();
    }

    public void checkClockDrift8() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift9() {
        long one = System.currentTimeMillis();
        if (System.currentTimeMillis() < one) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == one) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void checkClockDrift10() {
        long three = System.currentTimeMillis();
        if (System.currentTimeMillis() < three) {
            System.out.println("Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == three) {
            System.out.println("Time stood still!");

        } else {
            System.out.println("Ok, time still moving forward");

        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The body runs exactly ten times as a goes from 0 to 10. The counter is local and discarded,
     * so the method has no effect beyond the time it takes.
     */
    public void spinLoop1() {
        int a = 0;
        while (a < 10) {
            a += 1;
        }
    }

    /**
     * Same ten-step count as spinLoop1; spinLoop2 through spinLoop6 are identical.
     */
    public void spinLoop2() {
        int a = 0;
        while (a < 10) {
            a += 1;
        }
    }

    public void spinLoop3() {
        int a = 0;
        while (a < 10) {
            a += 1;
        }
    }

    public void spinLoop4() {
        int a = 0;
        while (a < 10) {
            a += 1;
        }
    }

    public void spinLoop5() {
        int a = 0;
        while (a < 10) {
            a += 1;
        }
    }

    public void spinLoop6() {
        int a = 0;
        while (a < 10) {
            a += 1;
        }
    }
}
