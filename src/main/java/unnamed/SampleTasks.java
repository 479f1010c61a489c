/*
 * Groups small standalone routines that share no state: empty counting loops, wall-clock
 * comparisons that print one of three messages, methods that always throw an unchecked exception,
 * static printers of Hello, and factories of the current Date. Only the Date methods return a
 * value, and none depends on call order.
 */
package unnamed;

import java.util.Date;

/**
 * Has no fields, so instances are interchangeable and every method behaves the same whichever
 * instance runs it.
 */
public class SampleTasks {
    public void spin1() {
        // The body is empty, so the loop just counts from 0 to 9 and returns without any
        // observable effect.
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin2() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin3() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin4() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin5() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void checkClock1() {
        // Each condition below reads the clock again, so the branches compare time1 against two
        // separate later readings rather than one.
        long time1 = System.currentTimeMillis();
        // True only if system time was set back between reads, because currentTimeMillis follows
        // the wall clock and is not monotonic.
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock2() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        // Same three-way check as checkClock1, including the separate clock reading in each
        // condition.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock5() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock7() {
        // Also re-reads the clock for each condition, so which message prints can vary from run to
        // run.
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure1() {
        // 总是抛出异常：
        try {
            // The checked exception is caught at once and rethrown as the cause of a
            // RuntimeException, so the method never returns normally and needs no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure2() {
        // 总是抛出异常：
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        // 总是抛出异常：
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure4() {
        // 总是抛出异常：
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        // 总是抛出异常：
        try {
            // Callers see a RuntimeException whose getCause() is the inner Exception with the
            // message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Ignores args entirely, so any array, including null, produces the same single line.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");    // 打印Hello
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

    public Date createDate1() {
        return new Date(); // 返回一个Date表示的当前时间
    }

    public Date createDate2() {
        // Each call allocates a new Date, so a caller may change its own result without affecting
        // any other caller's.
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
        return new Date();
    }

    public void spin6() {
        // Same ten empty iterations as spin1; nothing is computed or stored.
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin7() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin8() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin9() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin10() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin11() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin12() {
        for (int count = 0; count < 10; count++) {
        }
    }

    public void spin13() {
        // Last of the counting loops, matching spin1 exactly.
        for (int count = 0; count < 10; count++) {
        }
    }
}
