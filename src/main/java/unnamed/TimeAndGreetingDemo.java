/*
 * Groups independent demo methods that print a fixed greeting, compare successive wall-clock
 * readings, build the current Date, wrap a checked exception in an unchecked one, or count through
 * an empty loop. There are no fields, so the methods share no state and can be called in any
 * order. The instance methods need an object only because they are not static. Each clock check
 * takes one reading and compares it with fresh readings, so the message it prints depends on how
 * the clock moves between calls.
 */
package unnamed;

import java.util.Date;

public class TimeAndGreetingDemo {
    /**
     * Static, and it never reads args, so args may be null; each call prints "Hello" and a line
     * separator to System.out. Only a method named main with this shape is a launch entry point,
     * so this one runs only when called directly.
     */
    public static void printGreetingA(String args[]) { System.out.println("Hello"); }

    /**
     * Same body as printGreetingA; each greeting method is separate, so editing one leaves the
     * others unchanged.
     */
    public static void printGreetingB(String args[]) { System.out.println("Hello"); }

    public static void printGreetingC(String args[]) { System.out.println("Hello"); }

    public static void printGreetingD(String args[]) { System.out.println("Hello"); }

    public static void printGreetingE(String args[]) { System.out.println("Hello"); }

    /**
     * The first branch can be reached because currentTimeMillis follows the wall clock, which can
     * be set back between reads. Each condition makes its own call, so the equality test compares
     * currentTime with a third reading, not the second. With currentTime 1000, a second read of
     * 1000 skips the first branch, a third read of 1001 fails the equality test, and the forward
     * message prints.
     */
    public void checkClockOrder1() {
        long currentTime = System.currentTimeMillis();
        // The clock has millisecond resolution, so back-to-back calls can return the same value as
        // the baseline.
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The try always throws, so the catch always runs. Wrapping the checked Exception in a
     * RuntimeException lets the method leave out a throws clause. Callers get a RuntimeException
     * whose getCause() is the Exception with message "Failed", and the method never returns
     * normally.
     */
    public void throwWrappedFailure1() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkClockOrder1, reading the clock up to three times per call.
     */
    public void checkClockOrder2() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so callers get separate
     * mutable objects and changing one does not affect another.
     */
    public Date currentDate1() { return new Date(); }

    public void throwWrappedFailure2() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder3() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder4() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure3() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate2() { return new Date(); }

    public void checkClockOrder5() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure4() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate3() { return new Date(); }

    public Date currentDate4() { return new Date(); }

    public void checkClockOrder6() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder7() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure6() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder8() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() { return new Date(); }

    public void throwWrappedFailure7() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure8() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder9() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate6() { return new Date(); }

    public void checkClockOrder10() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure9() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * The body is empty, so the loop only counts i from 0 to 9 and exits after ten passing checks;
     * nothing outside the method changes.
     */
    public void spinEmptyLoop1() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop2() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop3() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop4() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop5() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop6() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop7() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop8() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop9() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop10() {
        // Same ten-step empty loop as spinEmptyLoop1; i is local, so a call leaves no trace.
        for(int i=0;i<10;i++) {

        }
    }

}
