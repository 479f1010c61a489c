/*
 * Standalone demonstration methods that share no state. They form groups of identical static
 * printers, clock checks, exception wrappers, date factories and empty counting loops. Numbered
 * copies within a group behave the same, so changing one copy affects no other.
 */
package unnamed;

import java.util.Date;

public class SampleTools {

    /**
     * The arguments array is never read, so null or empty input changes nothing and Hello is
     * always printed.
     */
    public static void sayHello1(String arguments[]){
        System.out.println("Hello");
    }

    public static void sayHello2(String arguments[]){
        System.out.println("Hello");
    }

    public static void sayHello3(String arguments[]){
        System.out.println("Hello");
    }

    public static void sayHello4(String arguments[]){
        System.out.println("Hello");
    }

    public static void sayHello5(String arguments[]){
        System.out.println("Hello");
    }

    public static void sayHello6(String arguments[]){
        System.out.println("Hello");
    }

    public static void sayHello7(String arguments[]){
        System.out.println("Hello");
    }

    public static void sayHello8(String arguments[]){
        System.out.println("Hello");
    }

    /**
     * Same as the other sayHello copies: the argument is ignored.
     */
    public static void sayHello9(String arguments[]){
        System.out.println("Hello");
    }

    public void checkClock1(){
        // t is the first of three separate clock reads. Each comparison below calls
        // currentTimeMillis again, so t is compared against later, possibly different, readings.
        long t = System.currentTimeMillis();
        // This is true only if the wall clock was set back between reads, because
        // currentTimeMillis follows system time and is not monotonic.
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * This always throws. The checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so no throws clause is needed and callers see an unchecked exception whose
     * cause carries the message Failed.
     */
    public void throwWrapped1(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped2(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call returns a new Date holding the current time in milliseconds.
     */
    public Date newDate1(){
        // The fully qualified name is the same java.util.Date as the imported type.
        return new java.util.Date();
    }

    public Date newDate2(){
        return new java.util.Date();
    }

    public void throwWrapped4(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date newDate3(){
        return new java.util.Date();
    }

    public void throwWrapped5(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkClock1; the outcome depends only on the clock.
     */
    public void checkClock2(){
        long t = System.currentTimeMillis();
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3(){
        long t = System.currentTimeMillis();
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate4(){
        return new java.util.Date();
    }

    public void checkClock4(){
        long t = System.currentTimeMillis();
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date newDate5(){
        return new java.util.Date();
    }

    /**
     * Same three-read comparison as checkClock1.
     */
    public void checkClock5(){
        long t = System.currentTimeMillis();
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock6(){
        long t = System.currentTimeMillis();
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same always-throwing wrapper as throwWrapped1.
     */
    public void throwWrapped6(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date newDate6(){
        return new java.util.Date();
    }

    public Date newDate7(){
        return new java.util.Date();
    }

    /**
     * Same always-throwing wrapper as throwWrapped1.
     */
    public void throwWrapped7(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkClock1.
     */
    public void checkClock7(){
        long t = System.currentTimeMillis();
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock8(){
        long t = System.currentTimeMillis();
        if( System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if( System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten empty iterations, with i going from 0 to 9, and has no effect or result.
     */
    public void countTen1(){
        for(int i=0;i<10;i++){

        }
    }

    public void countTen2(){
        for(int i=0;i<10;i++){

        }
    }

    public void countTen3(){
        for(int i=0;i<10;i++){

        }
    }

    /**
     * Same empty ten-step loop as countTen1.
     */
    public void countTen4(){
        for(int i=0;i<10;i++){

        }
    }

    public void countTen5(){
        for(int i=0;i<10;i++){

        }
    }

    public void countTen6(){
        for(int i=0;i<10;i++){

        }
    }

    public void countTen7(){
        for(int i=0;i<10;i++){

        }
    }

    public void countTen8(){
        for(int i=0;i<10;i++){

        }
    }

    /**
     * Same empty ten-step loop as countTen1, with nothing observable after it ends.
     */
    public void countTen9(){
        for(int i=0;i<10;i++){

        }
    }
}
