/*
 * A second set of independent demonstration methods that share no fields. It has printers that
 * ignore their arguments, clock comparisons, date factories, exception wrappers and empty ten-step
 * loops, and numbered copies within each group behave identically.
 */
package unnamed;

import java.util.Date;

public class SampleHelpers {

    /**
     * The arguments are unused, so any array, including null, gives the same single printed line.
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
     * Identical to the other sayHello copies.
     */
    public static void sayHello9(String arguments[]){
        System.out.println("Hello");
    }

    public void checkClock1(){
        // Three distinct reads of the clock happen here: t, then one read in each comparison.
        long t = System.currentTimeMillis();
        // This can only happen if system time moves backwards between calls, since
        // currentTimeMillis is not monotonic.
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

    public Date newDate1(){
        // Each call allocates a fresh Date set to the current time.
        return new Date();
    }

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

    public Date newDate2(){
        return new Date();
    }

    public Date newDate3(){
        return new Date();
    }

    public Date newDate4(){
        // Written with the full package name, but it is the same type as the plain Date in
        // newDate1.
        return new java.util.Date();
    }

    public Date newDate5(){
        return new java.util.Date();
    }

    /**
     * This always ends in a RuntimeException wrapping the checked Exception, so the method never
     * returns normally and declares no checked exception.
     */
    public void throwWrapped1(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date newDate6(){
        return new Date();
    }

    public Date newDate7(){
        return new java.util.Date();
    }

    public Date newDate8(){
        return new java.util.Date();
    }

    /**
     * Same repeated-read comparison as checkClock1.
     */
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

    public void throwWrapped2(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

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

    /**
     * Same wrapping throw as throwWrapped1.
     */
    public void throwWrapped3(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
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

    public void throwWrapped5(){
        try{
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Same repeated-read comparison as checkClock1.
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

    /**
     * The loop body is empty: i runs 0 through 9 and the method changes nothing.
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

    public void countTen4(){
        for(int i=0;i<10;i++){

        }
    }

    /**
     * Same empty loop as countTen1.
     */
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

    public void countTen9(){
        for(int i=0;i<10;i++){

        }
    }

    public void countTen10(){
        for(int i=0;i<10;i++){

        }
    }

    /**
     * Same empty loop as countTen1; the counter is local and discarded on return.
     */
    public void countTen11(){
        for(int i=0;i<10;i++){

        }
    }
}
