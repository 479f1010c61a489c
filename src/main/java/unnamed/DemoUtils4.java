/*
 * Groups many copies of a few trivial helpers: fixed greetings that print one line, methods that
 * always fail with a wrapped checked exception, factories for the current date, a three-way check
 * of successive clock readings, and empty counting loops. No method reads or writes shared state,
 * so the copies are independent and can be called in any order. Each copy within a group behaves
 * the same as the others.
 */
package unnamed;

import java.util.Date;

public class DemoUtils4 {

    //CyclomaticComplexity:1
    public static void printGreeting1(String[] names) {
        // Prints the fixed line Hello to standard output and returns, so the output is the same on
        // every call.
        System.out.println("Hello");
    }

    //CyclomaticComplexity:1
    public static void printGreeting2(String[] names) {
        System.out.println("Hello");
    }

    //CyclomaticComplexity:1
    public static void printGreeting3(String[] names) {
        System.out.println("Hello");
    }

    //CyclomaticComplexity:1
    public static void printGreeting4(String[] names) {
        System.out.println("Hello");
    }

    //CyclomaticComplexity:1
    public static void printGreeting5(String[] names) {
        System.out.println("Hello");
    }

    //CyclomaticComplexity:2
    public void throwFailure1() {
        try {
            // The checked exception is thrown only to be caught at once by the handler below, so
            // control always reaches the rethrow.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method declare no throws clause. Callers get an unchecked
            // exception whose getCause() is the original and whose message is the cause's
            // toString(), here java.lang.Exception: Failed. The method never returns normally.
            throw new RuntimeException(e);
        }
    }

    public Date currentDate1() {
        // Each call builds a new mutable Date at the current millisecond, so a caller can change
        // its result without touching any other caller's copy. Two quick calls can still compare
        // equal.
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    //CyclomaticComplexity:3
    public void checkClockDrift1() {
        // The clock is read three times: once here, once for the first comparison, and once more
        // for the second comparison only when the first fails.
        long start = System.currentTimeMillis();
        // True only when the wall clock has been set back between the two reads, because
        // currentTimeMillis follows system time and is not monotonic.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the third read equals start. Each test uses its own read, so with start
            // 1000, a second read of 1000 and a third of 1001, neither test matches and the last
            // branch runs.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    //CyclomaticComplexity:3
    public void checkClockDrift2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    //CyclomaticComplexity:2
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same wrap-and-rethrow as throwFailure1: the thrown RuntimeException carries the
            // Failed exception as its cause.
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        // Returns a fresh Date on each call, as the other currentDate methods do.
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    //CyclomaticComplexity:3
    public void checkClockDrift3() {
        // Same three-read comparison as checkClockDrift1, so the printed line can differ between
        // calls as the clock moves.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    //CyclomaticComplexity:2
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //CyclomaticComplexity:2
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    //CyclomaticComplexity:2
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //CyclomaticComplexity:3
    public void checkClockDrift4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    public Date currentDate10() {
        return new Date();
    }

    //CyclomaticComplexity:2
    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //CyclomaticComplexity:2
    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //CyclomaticComplexity:3
    public void checkClockDrift5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate11() {
        return new Date();
    }

    //CyclomaticComplexity:2
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //CyclomaticComplexity:2
    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //CyclomaticComplexity:2
    public void throwFailure10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //CyclomaticComplexity:2
    public void spin1() {
        // Counts i from 0 to 9 with an empty body and then returns, printing and storing nothing.
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin5() {
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin6() {
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin7() {
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin8() {
        for (int i = 0; i < 10; i++) {

        }
    }

    //CyclomaticComplexity:2
    public void spin9() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
