/*
 * Groups self-contained demo methods that share no state. The static sayHello variants print a
 * fixed greeting, and the currentDate variants return a fresh Date for the current instant. The
 * checkClock variants compare successive System.currentTimeMillis() reads and print which way time
 * appeared to move. The throwWrapped variants always throw a RuntimeException wrapping a checked
 * Exception, and the spinLoop variants run an empty loop ten times. Methods in the same group
 * behave identically, so any of them can stand in for another.
 */
package unnamed;

import java.util.Date;

public class ClockDemo5 {

    /**
     * The args array is never read, so null or an empty array gives the same single printed line.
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

    /**
     * Each call builds a new Date holding the current wall-clock time to the millisecond, so two
     * calls return distinct objects that may compare equal.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    /*
     * 检查系统中的时钟是否连续运行
     */
    public void checkClock1() {
        // Every comparison takes its own fresh clock read, so each branch tests a different
        // instant against last. For example, with last = 1000 ms, the second read could give 1000
        // (not less), then the third read 1001 (not equal), and the method prints the forward
        // message. The backward branch can only trigger when the wall clock is set back between
        // reads, since currentTimeMillis follows system time adjustments.
        long last = System.currentTimeMillis();
        // 检测系统中的两次调用是否等于
        if (System.currentTimeMillis() < last) {
            // Reached only when the clock moved back between the first and second reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == last) {
            System.out.println("Time stood still!");
        } else {
            // Reached when neither the less-than read nor the equality read matched last, which
            // includes a read that moved forward at the third call.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic and output as checkClock1; the three outcomes depend only on the three
     * independent clock reads.
     */
    public void checkClock2() {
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

    /**
     * The inner Exception is caught at once and rethrown as its cause, so callers see an unchecked
     * exception and never need a throws clause. Getting the original "Failed" message takes
     * getCause().
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the checked Exception as the cause, so its stack trace survives
            // inside the RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public Date currentDate3() {
        return new Date();
    }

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

    public void checkClock5() {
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

    public void checkClock7() {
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

    public void checkClock8() {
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

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public void checkClock9() {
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

    public void checkClock10() {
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

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public void checkClock11() {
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

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    public void checkClock12() {
        // Like the other checkClock methods, the result is printed rather than returned, so a
        // caller only sees it on standard output.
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

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate10() {
        return new Date();
    }

    public Date currentDate11() {
        return new Date();
    }

    /**
     * Runs i from 0 to 9 with an empty body, doing no observable work and returning nothing.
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
        // The bound 5 * 2 is a constant 10, giving the same ten iterations as the other variants.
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
        // The reversed test 10 > i is the same as i < 10, so the count stays at ten.
        for (int i = 0; 10 > i; i++) {
            /* Do nothing */
        }
    }

    public void spinLoop7() {
        // The inclusive bound i <= 9 also stops after i = 9, giving the same ten passes.
        for (int i = 0; i <= 9; i++) {
            /* Do nothing */
        }
    }
}
