/*
 * Collects independent demo methods with no shared state. The sayHello variants print a greeting
 * and ignore their argument, and the currentDate variants return a new Date for now. The
 * checkClock variants compare fresh System.currentTimeMillis() reads with an earlier one and print
 * a verdict. Every throwWrapped variant always throws a RuntimeException around a checked
 * Exception, and every spinLoop variant runs an empty loop ten times.
 */
package unnamed;

import java.util.Date;

public class DemoHelper5 {

    /**
     * Prints one fixed line whatever args holds, including null.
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

    /*
     * 检查系统中的时钟是否连续运行1
     */
    public void checkClock1() {
        // Each comparison makes its own new clock read, so with last = 500 the second read might
        // be 500 and the third 501, printing the forward message. A backward result needs the
        // system clock to be set back between reads.
        long last = System.currentTimeMillis();
        // 检测系统中的两次调用是否等于
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call yields a new Date set to the current wall-clock millisecond.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * The checked Exception never escapes as itself; it becomes the cause of the thrown
     * RuntimeException, reachable with getCause().
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws unconditionally, so any call to it ends abruptly and nothing after the call in the
     * caller runs.
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * 检查系统中的时钟是否连续运行2
     */
    public void checkClock2() {
        // Same three clock reads and same possible outputs as checkClock1.
        long last = System.currentTimeMillis();
        // 检测系统中的两次调用是否等于
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * 检查系统中的时钟是否连续运行3
     */
    public void checkClock3() {
        long last = System.currentTimeMillis();
        // 检测系统中的两次调用是否等于
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves exactly like throwWrapped1: always throws, with the "Failed" Exception as cause.
     */
    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a fresh Date on every call, so no caller shares an instance with another.
     */
    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    /*
     * 检查系统中的时钟是否连续运行4
     */
    public void checkClock4() {
        long last = System.currentTimeMillis();
        // 检测系统中的两次调用是否等于
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /*
     * 检查系统中的时钟是否连续运行5
     */
    public void checkClock5() {
        // Prints its verdict instead of returning it; callers can only observe it on standard
        // output.
        long last = System.currentTimeMillis();
        // 检测系统中的两次调用是否等于
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /*
     * 检查系统中的时钟是否连续运行6
     */
    public void checkClock6() {
        long last = System.currentTimeMillis();
        // 检测系统中的两次调用是否等于
        if (System.currentTimeMillis() < last) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Counts i from 0 through 9 with no body, producing no result or side effect.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {
            /* Do nothing */
        }
    }

    public void spinLoop4() {
        // 5 * 2 is the constant 10, so the count matches the plain i < 10 form.
        for (int i = 0; i < 5 * 2; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i = i + 1) {
            /* Do nothing */
        }
    }

    public void spinLoop6() {
        // 10 > i reads the same bound from the other side, still ten passes.
        for (int i = 0; 10 > i; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop7() {
        // Stopping at i <= 9 gives the same last value 9 and ten iterations.
        for (int i = 0; i <= 9; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; ++i) {
            /* Do nothing */
        }
    }

    public void spinLoop12() {
        for (int i = 0; i < 5 * 2; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop13() {
        // Writing i = i + 1 steps the same as i++, keeping ten iterations.
        for (int i = 0; i < 10; i = i + 1) {
            /* Do nothing */
        }
    }

    public void spinLoop14() {
        // Last spin variant, again ten empty passes with i ending at 10.
        for (int i = 0; 10 > i; i++) {
            /* Do nothing */
        }
    }
}
