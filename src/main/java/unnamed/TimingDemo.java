/*
 * Holds standalone methods with five fixed behaviours: static printers that print "Hello" and
 * ignore their argument, factories for a Date at the current instant, methods that always throw a
 * RuntimeException wrapping a checked Exception, clock checks that print one of three messages,
 * and empty ten-step loops. There are no fields or shared state, and no method calls another, so
 * calls need no particular order. Methods with the same name stem have identical bodies.
 */
package unnamed;

import java.util.Date;

public class TimingDemo {

   /**
    * The strings argument is never read; null, an empty array or any other array prints one
    * "Hello" line.
    */
   public static void printGreeting1(String[] strings)
   {
        System.out.println("Hello");
   }



    public static void printGreeting2(String[] strings)
    {
        System.out.println("Hello");
    }



     public static void printGreeting3(String[] strings)
     {
            System.out.println("Hello");
     }



     public static void printGreeting4(String[] strings)
     {
            System.out.println("Hello");
     }



     public static void printGreeting5(String[] strings)
     {
            System.out.println("Hello");
     }



     public static void printGreeting6(String[] strings)
     {
            System.out.println("Hello");
     }



     public static void printGreeting7(String[] strings)
     {
            System.out.println("Hello");
     }

    /**
     * The catch turns the checked Exception into an unchecked one, so callers need no try block or
     * throws clause. Calling getCause() on the caught exception returns the Exception whose
     * message is "Failed".
     */
    public void raiseFailure1()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date on each call, set to the current millisecond; two calls in the same
     * millisecond give equal but separate objects.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void raiseFailure2()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Makes three separate clock reads: one stored, and one for each comparison. For example,
     * reads of 500, 500 and 501 print the last message even though the second read matched
     * sysTime, while 500, 500 and 500 print the middle one.
     */
    public void checkClock1() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
           System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Runs i from 0 to 9 with an empty body and leaves no result or side effect.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    public void checkClock2() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public void checkClock3() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate4() {
        return new Date();
    }

    public void raiseFailure3()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            // Each call throws a new pair of exceptions, so stack traces show this method as their
            // origin.
            throw new RuntimeException(ex);
        }
    }

    public void checkClock4() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate5() {
        return new Date();
    }

    public void raiseFailure4()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public void raiseFailure5()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public void raiseFailure6()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure7()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure8()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Writes exactly one line to System.out per call, chosen from the clock reads below.
     */
    public void checkClock5() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void raiseFailure9()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure10()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure11()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock6() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Never returns normally, so any code after a call to it in the same block does not run.
     */
    public void raiseFailure12()
    {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Like the earlier spin loops, completes ten empty iterations and returns; the loop variable
     * is local and discarded.
     */
    public void spinLoop4() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    /**
     * The last of the empty loops; i never passes 10, so the loop always ends after ten steps.
     */
    public void spinLoop8() {
        for (int i = 0; i < 10; i ++) {

        }
    }
}
