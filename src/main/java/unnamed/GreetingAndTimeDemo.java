/*
 * Collects standalone methods: static greeting printers that ignore their arguments, factories for
 * the current Date, clock comparisons printed to standard output, methods that always end by
 * throwing an unchecked exception, and loops with empty bodies. The class has no fields, so no
 * call depends on another and order does not matter. Results reach the outside only through
 * System.out, a returned value or a thrown exception.
 */
package unnamed;

import java.util.Date;

public class GreetingAndTimeDemo {
    /**
     * Static, with a String array parameter it never reads, so passing null is allowed; each call
     * writes one "Hello" line to System.out.
     */
    public static void printGreetingF(String args[]) { System.out.println("Hello"); }

    public static void printGreetingG(String args[]) { System.out.println("Hello"); }

    public static void printGreetingH(String args[]) { System.out.println("Hello"); }

    public static void printGreetingI(String args[]) { System.out.println("Hello"); }

    public static void printGreetingJ(String args[]) { System.out.println("Hello"); }

    public static void printGreetingK(String args[]) { System.out.println("Hello"); }

    public static void printGreetingL(String args[]) { System.out.println("Hello"); }

    public static void printGreetingM(String args[]) { System.out.println("Hello"); }

    /**
     * Last of nine identical greeting printers in this class; each is separate, so a change here
     * reaches only this one.
     */
    public static void printGreetingN(String args[]) { System.out.println("Hello"); }

    /**
     * Returns a fresh Date holding the instant of the call, so two calls a millisecond apart give
     * unequal objects.
     */
    public Date currentDate7() { return new Date(); }

    /**
     * The enclosing catch catches the thrown Exception at once, and the RuntimeException carries
     * it as its cause, so a stack trace shows both; the method never completes normally.
     */
    public void throwWrappedFailure10() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate8() { return new Date(); }

    /**
     * Takes a baseline reading, reads again for the less-than test, and reads a third time only if
     * that test fails. With currentTime 5000 and a second read of 4999, the clock moved backward,
     * so the travelling message prints and the third read never happens.
     */
    public void checkClockOrder11() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            // Reached only when the third reading equals the baseline, which millisecond
            // resolution allows when the calls come quickly.
            System.out.println("Time stood still!");
        } else {
            // Any third reading above the baseline ends here, for example baseline 5000 and third
            // read 5002.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder12() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure11() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder13() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder14() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure12() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate9() { return new Date(); }

    public void checkClockOrder15() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure13() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate10() { return new Date(); }

    public void checkClockOrder16() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder17() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockOrder18() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate11() { return new Date(); }

    /**
     * Runs ten empty iterations with a local counter and returns with no output and no change to
     * any state.
     */
    public void spinEmptyLoop14() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop15() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * Every call ends by throwing a RuntimeException whose cause has the message "Failed"; code
     * after a call to it in the same block is not reached unless the caller catches.
     */
    public void throwWrappedFailure14() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure15() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void spinEmptyLoop16() {
        for(int i=0;i<10;i++) {

        }
    }

    public void throwWrappedFailure16() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure17() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder19() {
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
     * As in checkClockOrder11, the result depends on how the clock moves across up to three calls,
     * so repeated runs can print different messages.
     */
    public void checkClockOrder20() {
        long currentTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate12() { return new Date(); }

    public Date currentDate13() { return new Date(); }

    public void spinEmptyLoop11() {
        for(int i=0;i<10;i++) {

        }
    }

    public void spinEmptyLoop12() {
        for(int i=0;i<10;i++) {

        }
    }

    /**
     * The counter i exists only inside the loop; after ten passes the method returns.
     */
    public void spinEmptyLoop13() {
        for(int i=0;i<10;i++) {

        }
    }

}
