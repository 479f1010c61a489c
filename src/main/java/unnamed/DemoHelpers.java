/*
 * Repeats the same demo routines under different numbering: static greeting printers, factories
 * for new Date objects, methods that always throw a RuntimeException around a checked Exception,
 * clock comparisons over successive currentTimeMillis readings, and empty counting loops. No
 * fields exist, so each method is independent of call order and of which instance it is called on.
 *
 * Collects standalone helper methods that share no fields and never call one another. Several
 * print a fixed line to standard output, some compare successive System.currentTimeMillis readings
 * and report which way the clock moved, some create a checked exception and rethrow it wrapped in
 * an unchecked one, some return a fresh Date, and some run an empty counting loop. Any method can
 * be called on its own and in any order, because none keeps state between calls.
 */
package unnamed;

import java.util.Date;

/**
 * Stateless; an instance is needed only to call the instance methods.
 * Declares no fields, so every instance method behaves the same whichever instance it is called
 * on.
 */
public class DemoHelpers {

    /**
     * Writes Hello and a line separator to System.out; being static, it needs no instance, unlike
     * the other methods here.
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
     * Each call builds a new Date at the current millisecond; the returned objects are mutable and
     * never shared between calls.
     */
    public Date newDate1() {
        return new Date();
    }

    /**
     * The throw is caught by its own try, so the method ends only by throwing a RuntimeException
     * whose cause is the Exception with message Failed.
     */
    public void failWithRuntime1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date newDate2() {
        return new Date();
    }

    /**
     * Samples the clock up to three times: once for start, once for the less-than test and, when
     * that test fails, once more for the equality test.
     */
    public void printTime1() {
        long start = System.currentTimeMillis();
        // True only if the wall clock was set back between the two reads, since currentTimeMillis
        // can move backwards on a system time change.
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // With start = 500 and a second read of 500, a third read of 500 prints the standstill
            // line, while a third read of 501 prints the forward line even though the second read
            // matched.
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * printTime2 to printTime7 copy this logic line for line, so a change to one message needs the
     * same edit in each.
     */
    public void printTime2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void printTime3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void printTime4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * index1 runs from 0 to 9, and the loop ends when it reaches 10; nothing else happens.
     */
    public void countToTen1() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }

    public void failWithRuntime2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public Date newDate3() {
        return new Date();
    }

    /**
     * Same three-way clock check as printTime1, repeated.
     */
    public void printTime5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public Date newDate4() {
        return new Date();
    }

    public Date newDate5() {
        return new Date();
    }

    public Date newDate6() {
        return new Date();
    }

    public Date newDate7() {
        return new Date();
    }

    public void failWithRuntime3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date newDate8() {
        return new Date();
    }

    public void printTime6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    /**
     * Same count as countToTen1; index1 is local, so concurrent calls do not interfere.
     */
    public void countToTen2() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }

    public void countToTen3() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }

    public void printTime7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < (start)) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }
    }

    public void failWithRuntime4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithRuntime5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithRuntime6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }


    public Date newDate9() {
        return new Date();
    }

    public Date newDate10() {
        return new Date();
    }

    /**
     * Like the other failWithRuntime methods, it never returns normally, so callers must catch
     * RuntimeException or let it propagate.
     */
    public void failWithRuntime7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date newDate11() {
        return new Date();
    }

    public void failWithRuntime8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithRuntime9() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Last Date factory; all twelve copies behave identically.
     */
    public Date newDate12() {
        return new Date();
    }

    public void countToTen4() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }

    /**
     * Final counter; its count is discarded when the method returns.
     */
    public void countToTen5() {
        int index1 = 0;


        for (; index1 < 10; index1++) {

        }
    }

    /**
     * Ignores args entirely, so a null or empty array works the same; each call writes "Hello" and
     * a line separator to System.out, and the other sayHello methods behave identically.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeDirection1() {
        // Records a millisecond baseline; the tests below each read the clock again, so the
        // outcome depends on later readings compared with this one.
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            // The branches are tried in order: a second reading below the baseline prints this
            // line; otherwise a third reading equal to the baseline prints the second message;
            // anything else prints the third. For example, baseline 1000 with readings 1000 and
            // 1000 prints "Time stood still!", while baseline 1000 with readings 1000 and 1001
            // prints the forward message.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally; callers need no throws clause because the only exception leaving the
     * method is unchecked.
     */
    public void throwFailure1() {
        Exception exp = null;
        // This block always throws, so the catch always runs and exp is never null after it.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            exp = e;
        }

        // Copies exp into a local that is never reassigned before it is wrapped.
        Exception finalExp = exp;
        // Keeps the "Failed" exception as the cause, so getCause() on the thrown RuntimeException
        // returns it with its own stack trace.
        throw new RuntimeException(finalExp);
    }

    /**
     * Same three-way check as checkTimeDirection1, and exactly one of the three messages is
     * printed per call.
     */
    public void checkTimeDirection2() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Because the equality test takes its own reading, a call can print the forward message even
     * when the first comparison saw the same millisecond as the baseline.
     */
    public void checkTimeDirection3() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1: every call throws a RuntimeException whose cause is a new Exception
     * with the message "Failed".
     */
    public void throwFailure2() {
        Exception exp = null;
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            exp = e;
        }

        Exception finalExp = exp;
        throw new RuntimeException(finalExp);
    }

    /**
     * Returns a new Date holding the current time in milliseconds since the epoch; each call
     * yields a separate mutable object, so a caller changing it affects no other result.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Same clock comparison as checkTimeDirection1; only one println runs per call.
     */
    public void checkTimeDirection4() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as currentDate1: a new Date for the moment of the call.
     */
    public Date currentDate4() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwFailure1; the method cannot complete normally.
     */
    public void throwFailure3() {
        Exception exp = null;
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            exp = e;
        }

        Exception finalExp = exp;
        throw new RuntimeException(finalExp);
    }

    /**
     * Same three-way check: a baseline followed by two fresh clock readings.
     */
    public void checkTimeDirection5() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeDirection1, printing exactly one message.
     */
    public void checkTimeDirection6() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeDirection1; the result depends only on the system clock, not on any
     * state.
     */
    public void checkTimeDirection7() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as the other checkTimeDirection methods.
     */
    public void checkTimeDirection8() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeDirection1, including separate reads for the less-than and equality
     * tests.
     */
    public void checkTimeDirection9() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as throwFailure1: the caught checked exception becomes the cause of the unchecked one
     * thrown on every call.
     */
    public void throwFailure4() {
        Exception exp = null;
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            exp = e;
        }

        Exception finalExp = exp;
        throw new RuntimeException(finalExp);
    }

    /**
     * Same three-way check; a reading above the baseline falls through to the forward message.
     */
    public void checkTimeDirection10() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrap-and-rethrow as throwFailure1.
     */
    public void throwFailure5() {
        Exception exp = null;
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            exp = e;
        }

        Exception finalExp = exp;
        throw new RuntimeException(finalExp);
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Same clock comparison as checkTimeDirection1.
     */
    public void checkTimeDirection11() {
        long currentTime = System.currentTimeMillis();

        /*
         * This should NEVER happen, unless time starts performing
         * time travel on our systems.
         */
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            /*
             * This could happen crazy short operations less that 1ms.
             */
            System.out.println("Time stood still!");
        } else {
            /*
             * This is the only valid result.
             */
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like currentDate1, each call returns its own Date instance.
     */
    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body, changing no state and producing no output; the
     * method returns after ten iterations.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    /**
     * Identical to spinLoop1: ten empty iterations with no visible effect.
     */
    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; ++i) { //no-op
        }
    }
}
