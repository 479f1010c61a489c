/*
 * Holds standalone methods with five fixed behaviours: static printers that print "Hello",
 * factories for a Date at the current moment, methods that always throw a wrapped failure, clock
 * checks that print one of three messages, and empty counting loops. The methods share no fields
 * and never call one another, so any of them can be called alone and in any order; only their
 * lines on System.out can interleave. Numbered copies of each kind have identical bodies.
 */
package unnamed;

import java.util.Date;

public class SampleUtils {

   /**
    * The strings argument is never read, so an empty array or null gives the same single "Hello"
    * line on standard output.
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



     public static void printGreeting8(String[] strings)
     {
            System.out.println("Hello");
     }



     public static void printGreeting9(String[] strings)
     {
            System.out.println("Hello");
     }

    /**
     * Always ends by throwing. The checked Exception thrown inside the try is caught at once and
     * rethrown as a RuntimeException whose cause is that Exception, with message "Failed", so the
     * method needs no throws clause and callers see an unchecked exception.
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
     * Each call builds a new mutable Date set to the current time in milliseconds, so a caller may
     * change the returned object without affecting later calls.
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
     * Reads the clock once, then reads it again in each comparison, so the two branches test two
     * different later readings against the first. With sysTime = 1000, a second read of 1000 skips
     * the first branch; if the third read is 1001, the last message prints even though the second
     * read matched.
     */
    public void checkClock1() {
        long sysTime = System.currentTimeMillis();
        // System.currentTimeMillis is wall-clock time and can move back when the system clock is
        // set, and only then can this branch be taken.
        if (System.currentTimeMillis() < sysTime)
           System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts i from 0 to 9 with an empty body; it reads and changes no state outside the loop and
     * returns nothing.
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

    public Date currentDate8() {
        return new Date();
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
     * Like the other checkClock methods, prints exactly one of three messages per call, chosen
     * from up to three separate clock reads.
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

    public void checkClock7() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * A new Exception and wrapper are created on every call, so the stack trace a caller sees
     * starts inside this method.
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
     * The middle message appears only when the reads taken for both comparisons fall in the same
     * millisecond as sysTime.
     */
    public void checkClock8() {
        long sysTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < sysTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == sysTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
}
