/*
 * Holds stateless helper methods that never call one another: static greeters printing a constant
 * line, clock comparisons that print which way time appears to have moved between successive
 * System.currentTimeMillis calls, failure methods that always throw an unchecked wrapper around a
 * checked exception, Date factories capturing the moment of the call, and counting loops with
 * nothing in their bodies. Instances carry no fields, so these methods can be called in any order,
 * and their results differ only through the clock.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers2 {
    /**
     * Prints the constant text Hello followed by a line separator regardless of args, which may be
     * null because it is never dereferenced.
     */
    public static void printGreetingOne(String[] args){
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args){
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] args){
        System.out.println("Hello");
    }

    public static void printGreetingFour(String[] args){
        System.out.println("Hello");
    }

    public static void printGreetingFive(String[] args){
        System.out.println("Hello");
    }

    /**
     * The baseline is stored once, but each comparison fetches a fresh reading, so the first test
     * and the equality test can see different times.
     */
    public void checkElapsedOne() {
        long equalsInt = System.currentTimeMillis();
        // Worked case: a baseline of 5000 followed by a read of 4990, which happens only if the
        // wall clock is adjusted backwards, selects the time-travelling message.
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wraps the locally thrown checked Exception in a RuntimeException; a caller catching it gets
     * that Exception from getCause, whose getMessage returns Failed, while the wrapper's own
     * message is the cause's toString.
     */
    public void failWithOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a newly allocated Date for the instant of the call; because Date is mutable, a
     * caller changing one result cannot affect any other result.
     */
    public Date createStampOne() {
        return new Date();
    }

    /**
     * Prints one message per call, so calling it repeatedly may print different messages depending
     * on how the clock advances between reads.
     */
    public void checkElapsedTwo() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Two calls within the same millisecond return distinct objects that are still equal under
     * Date.equals, since equality compares the millisecond value.
     */
    public Date createStampTwo() {
        return new Date();
    }

    public void checkElapsedEleven() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkElapsedThree() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date createStampThree() {
        return new Date();
    }

    /**
     * No path through the try or catch completes normally, so any statement added after them would
     * be an unreachable statement, which Java rejects.
     */
    public void failWithTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkElapsedFour() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date createStampFour() {
        return new Date();
    }

    public void checkElapsedFive() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkElapsedSix() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date createStampFive() {
        return new Date();
    }

    public void failWithFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createStampSix() {
        return new Date();
    }

    public void checkElapsedSeven() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkElapsedEight() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWithSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createStampSeven() {
        return new Date();
    }

    public void checkElapsedNine() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWithTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkElapsedTen() {
        long equalsInt = System.currentTimeMillis();
        if (System.currentTimeMillis() < equalsInt) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == equalsInt) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * The counter lives only inside the loop, and with an empty body the ten passes from 0 to 9
     * leave no state behind.
     */
    public void spinOne() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    /**
     * Makes ten condition checks that pass and an eleventh that fails at counter 10, then returns.
     */
    public void spinTwo() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinThree() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinFour() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinFive() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinSix() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

    public void spinSeven() {
        for (int counter = 0; counter < 10; ++counter) {
        }
    }

}
