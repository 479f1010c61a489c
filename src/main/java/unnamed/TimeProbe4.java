/*
 * Collects self-contained probe methods that share no fields and need no call order. Static
 * sayHello methods print a fixed greeting. currentDate methods return a fresh Date for the moment
 * of the call. compareClock methods compare later readings of System.currentTimeMillis against a
 * start reading and print one of three messages. raiseError methods always escape with an
 * unchecked RuntimeException wrapping a checked Exception, and spin methods run an empty ten-step
 * loop. All but the static greeters need an instance.
 */
package unnamed;

import java.util.Date;

public class TimeProbe4 {
    /**
     * args is never read, so null or an empty array both work; each call prints one Hello line on
     * standard output.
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
    public static void sayHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call creates a new mutable Date, so changing the returned object never affects later
     * results.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void compareClock1() {
        // start is the only stored reading; each comparison below takes its own fresh reading.
        long start = System.currentTimeMillis();
        // True only if the wall clock stepped back between reads, as when the system time is set
        // backwards.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError1() {
        try {
            // Caught at once by the handler below, so the checked exception never leaves the
            // method unwrapped.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The method never returns normally. Callers get a RuntimeException whose getCause()
            // is the Failed exception, and they need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void compareClock2() {
        long start = System.currentTimeMillis();
        // Two reads within the same millisecond are equal, which leads to the stood-still branch
        // rather than the forward one.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClock3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public void compareClock4() {
        long start = System.currentTimeMillis();
        // Exactly one message prints, but which one depends on how the clock moves across the
        // three reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public void raiseError4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public void compareClock5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public void compareClock6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseError6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spin1() {
        // x runs from 0 to 9 with an empty body; nothing outside the loop is read or changed, so
        // the call has no result.
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin2() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin3() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin4() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin5() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin6() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin7() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin8() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin9() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin10() {
        for (int x = 0; x < 10; x++) {
        }
    }

    public void spin11() {
        // Like the other spin methods, returns void and leaves the instance untouched.
        for (int x = 0; x < 10; x++) {
        }
    }

}
