/*
 * Gathers standalone demo routines that share no state: static greeting printers, methods
 * returning a fresh Date, checks of how the clock moves between successive reads, methods that
 * always throw a wrapped exception, and counted loops with empty bodies. Nothing here depends on
 * call order or on another method's result. Many bodies are repeated verbatim under different
 * names, so each copy must be edited on its own.
 */
package unnamed;

import java.util.Date;

public class DemoRoutines {
   /**
    * Ignores args entirely, so any array, empty or null, yields the same single line on standard
    * output.
    */
   public static void printHello(String[] args){
       System.out.println("Hello");
   }

    public static void printHelloAgain(String[] args){
        System.out.println("Hello");
    }

    public static void printHelloOnce(String[] args){
        System.out.println("Hello");
    }
    public static void printHelloTwice(String[] args){
        System.out.println("Hello");
    }
    public static void printHelloThrice(String[] args){
        System.out.println("Hello");
    }


    public void checkTimeOrder() {
        // Baseline reading; the two conditions below each take their own fresh reading rather than
        // sharing one.
        long timeStamp = System.currentTimeMillis();

        // If this read is not below the baseline, the else-if reads the clock again, so a tick
        // between reads can skip the equality branch. Example: baseline 500, this read 500, next
        // read 501, and the forward message prints.
        if (System.currentTimeMillis() < timeStamp) {
            // Reachable only when the system clock is set back between reads.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date on each call, holding the current time to the millisecond.
     */
    public Date currentDate() {
        return new Date();
    }

    public void checkTimeOrderAgain(){
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure() {
        try {
            // Thrown and caught in the same block, so the method never returns normally; callers
            // always see a RuntimeException wrapping it.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Lazy rethrow.
            throw new RuntimeException(e);
        }
    }

    public void spinTenTimes() {
        // Runs ten increments of a local counter with an empty body, then returns; nothing is
        // stored or printed.
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }


        /**
         * Same empty ten-pass loop as spinTenTimes, only laid out differently.
         */
        public void spinTenTimesAgain(){
            for(int i=0; i<10;i++){
            }
        }




    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Lazy rethrow.
            throw new RuntimeException(e);
        }
    }


    public void checkTimeOrderOnce(){
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Wrapping in RuntimeException lets the checked Exception leave without a throws clause;
     * getCause on what callers catch returns the Failed exception.
     */
    public void throwFailureOnce(){
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void spinTenTimesOnce(){
        for(int i =0; i<10;i++){
        }
    }


    /**
     * Same clock comparison as checkTimeOrder; the output depends on timing and may differ between
     * runs.
     */
    public void checkTimeOrderTwice(){
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureTwice(){
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void throwFailureThrice(){
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDateAgain(){
        return new Date();
    }

    /**
     * Identical in effect to throwFailure: every call ends in a RuntimeException caused by an
     * Exception with message Failed.
     */
    public void  throwFailureLater() {
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public  void checkTimeOrderThrice(){
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeOrderLater(){
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Two calls made within the same millisecond return distinct objects that compare equal.
     */
    public Date currentDateOnce(){
        return new Date();
    }


    public void  checkTimeOrderLast() {
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureLast(){
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }


    public Date currentDateTwice(){
        return new Date();
    }

    public void  throwFailureFinal() {
        try{
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }


    /**
     * Repeats checkTimeOrder: up to three clock reads happen, and the third only when the first
     * comparison fails.
     */
    public void  checkTimeOrderFinal() {
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * No-op loop of ten passes, like spinTenTimes.
     */
    public void  spinTenTimesTwice() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }


    public Date currentDateThrice(){
        return new Date();
    }

    public Date currentDateLater(){
        return new Date();
    }

    /**
     * Always throws, and there is no path that returns.
     */
    public void throwFailureNow(){
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Lazy rethrow.
            throw new RuntimeException(e);
        }
    }

    public void  checkTimeOrderNow() {
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void  spinTenTimesThrice() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }
    public void throwFailureStill() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Lazy rethrow.
            throw new RuntimeException(e);
        }
    }
    /**
     * Prints exactly one of the three messages per call.
     */
    public void  checkTimeOrderStill() {
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty passes; the method has no effect beyond the time they take.
     */
    public void  spinTenTimesLater() {
        for (int i = 0; i < 10; i++) {
            // Spin
        }
    }

    public void  checkTimeOrderLoud() {
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check as checkTimeOrder; the forward message prints whenever neither
     * earlier test holds, including when a tick lands between the second and third reads.
     */
    public void  checkTimeOrderQuiet() {
        long timeStamp = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Fresh Date per call, as in currentDate.
     */
    public Date currentDateLast(){
        return new Date();
    }

}
