/*
 * Groups independent helpers that share no state: static printers that write a fixed greeting to
 * standard output, instance methods that always end by throwing an unchecked exception, methods
 * that return the current time as a new Date, methods that compare wall-clock readings and print
 * which way time appeared to move, and methods that run an empty ten-step loop. No method calls
 * another and none depends on call order, so each can be changed or removed on its own.
 */
package unnamed;

import java.util.Date;

public class DemoUtils8 {

    /**
     * 输出hello信息
     */
    public static void printHello(String[] args) {
        // The args array is never read, so any value, including null, gives the same single
        // "Hello" line.
        System.out.println("Hello");
    }

    /**
     * 输出hello信息
     */
    public static void printHi(String[] args) {
        // Prints "Hello" exactly as printHello does; the name does not change the output.
        System.out.println("Hello");
    }

    /**
     * 输出hello信息
     */
    public static void printGreeting(String[] args) {
        // Same output as printHello, with args likewise ignored.
        System.out.println("Hello");
    }

    /**
     * 输出hello信息
     */
    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * 输出hello信息
     */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    /**
     * 输出hello信息
     */
    public static void printGreet(String[] args) {
        // Identical to the other print methods: one "Hello" line and args unused.
        System.out.println("Hello");
    }
    /**
     * 抛出一个运行时异常
     */
    public void throwFailure() {
        // The checked Exception is created and caught inside this method, so no throws clause is
        // needed and the method never returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers receive a RuntimeException whose getCause() is the Exception carrying the
            // message "Failed"; every other failure method below follows this same pattern and
            // differs only in name.
            throw new RuntimeException(e);
        }
    }

    /**
     * 重新抛出一个异常
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前日期
     */
    public Date currentDate() {
        // A new Date is built on every call, holding the wall-clock time in milliseconds at that
        // moment, so two calls return distinct objects that can still compare equal if made within
        // the same millisecond.
        return new Date();
    }

    /**
     * 抛出一个运行时异常
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时间方向
     */
    public void checkTimeDirection() {
        // This first reading comes from the wall clock, which is not monotonic, so a system clock
        // adjustment before the next reading can make that reading smaller.
        long before = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test below compares against a
        // third reading rather than the one checked here. For example, with before at 1000, a
        // second reading of 1000 fails this test, and a third reading of 1001 then sends control
        // to the forward message.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the third reading is greater than before.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个运行时异常
     */
    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时间方向
     */
    public void reportClockDrift() {
        // Same three-way check as checkTimeDirection, with each branch test taking its own fresh
        // clock reading.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查时间方向
     */
    public void compareClockTicks() {
        // Same comparison as checkTimeDirection; only the method name differs.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查时间方向
     */
    public void testClockSkew() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个运行时异常
     */
    public void abortWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时间方向
     */
    public void verifyTimeFlow() {
        // Same comparison as checkTimeDirection, using repeated reads of the same clock.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查时间方向
     */
    public void checkMonotonic() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个运行时异常
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个运行时异常
     */
    public void crashWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个运行时异常
     */
    public void propagateFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 包装失败
     */
    public void wrapFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 检查时间方向
     */
    public void reportTimeOrder() {
        // Same three-way comparison, where each test reads the clock anew.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查时间方向
     */
    public void inspectClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 获取当前日期
     */
    public Date todayDate() {
        // Same as currentDate: a fresh Date on every call, never a shared instance.
        return new Date();
    }

    /**
     * 抛出一个运行时异常
     */
    public void explodeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前日期
     */
    public Date getNow() {
        // Same as currentDate, returning a new Date per call.
        return new Date();
    }

    /**
     * 检查时间方向
     */
    public void probeClock() {
        // Same comparison as checkTimeDirection.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 检查时间方向
     */
    public void auditTime() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个运行时异常
     */
    public void bailOutFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前日期
     */
    public Date timestampNow() {
        // Same as currentDate; the caller owns the returned Date and may change it without
        // affecting later calls.
        return new Date();
    }

    /**
     * 抛出一个运行时异常
     */
    public void fatalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Like the other failure methods, this always throws and never returns.
            throw new RuntimeException(e);
        }
    }

    /**
     * 空循环十次
     */
    public void spinIdle() {
        // The body is empty, so the loop only counts i from 0 to 9 and has no observable effect;
        // it returns after ten iterations with no state changed.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空循环十次
     */
    public void busyWait() {
        // Same empty ten-iteration loop as spinIdle.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空循环十次
     */
    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空循环十次
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空循环十次
     */
    public void waitTick() {
        // Same empty ten-iteration loop; nothing is read or written.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空循环十次
     */
    public void burnCycles() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空循环十次
     */
    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空循环十次
     */
    public void delayLoop() {
        // Same empty ten-iteration loop as the others above.
        for (int i = 0; i < 10; i++) {
        }
    }

}
