/*
 * A set of small standalone demo methods with no shared state. Some print a fixed greeting, some
 * return the current time as a Date, and some compare clock readings and print which way time
 * moved. Others wrap a checked exception in an unchecked one, and the rest count a local variable
 * to ten. Each kind repeats one body under numbered names, so changing one copy leaves the others
 * as they were.
 */
package unnamed;

import java.util.Date;

// Demo

public class DemoPrinter {

    /**
     * Ignores args and always prints the same line; sayHello2 through sayHello9 below are
     * identical copies.
     */
    public static void sayHello1(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello2(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello3(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello4(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello5(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello6(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello7(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello8(String[] args){
        System.out.println("Hello");
    }
    public static void sayHello9(String[] args){
        System.out.println("Hello");
    }


    /**
     * Builds a new Date at call time, so every call returns a separate object holding that
     * moment's clock reading.
     */
    public Date getCurrentDate1(){
        return new Date();
    }
    public Date getCurrentDate2(){
        return new Date();
    }


    public void checkClock1(){
        // l is the first reading, and each branch condition reads the clock again. Example: l is
        // 1000, the second read gives 1000 so the first test fails, and the third read gives 1001,
        // so it prints the forward message.
        long l = System.currentTimeMillis();
        // System.currentTimeMillis follows the wall clock, so this branch runs only if the system
        // time was set back between the two reads.
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            // Printed when the third reading lands in the same millisecond as l.
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Same three-way clock comparison as checkClock1.
     */
    public void checkClock2(){
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock3(){
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwFailure1(){
        try {
            // The checked exception is caught at once and rethrown as a RuntimeException with the
            // original as its cause. The method therefore needs no throws clause, and every call
            // ends by throwing.
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
    /**
     * Same as throwFailure1.
     */
    public void throwFailure2(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }


    /**
     * checkClock4 through checkClock8 repeat the body of checkClock1.
     */
    public void checkClock4(){
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClock5(){
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Same as getCurrentDate1: a fresh Date on every call.
     */
    public Date getCurrentDate3(){
        return new Date();
    }
    /**
     * Same wrapped failure as throwFailure1.
     */
    public void throwFailure3(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }


    public void checkClock6(){
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailure4(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }


    public void checkClock7(){
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * getCurrentDate4 through getCurrentDate7 repeat getCurrentDate1.
     */
    public Date getCurrentDate4(){
        return new Date();
    }
    public Date getCurrentDate5(){
        return new Date();
    }
    public Date getCurrentDate6(){
        return new Date();
    }


    public void checkClock8(){
        long l = System.currentTimeMillis();
        if(System.currentTimeMillis() < l){
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == l) {
            System.out.println("Time stood still!");
        }else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public Date getCurrentDate7(){
        return new Date();
    }
    /**
     * throwFailure5 and throwFailure6 repeat throwFailure1.
     */
    public void throwFailure5(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
    public void throwFailure6(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }


    /**
     * The update clause is empty and i advances in the body instead, so the loop runs ten times
     * and returns, leaving no state behind.
     */
    public void spinLoop1(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    /**
     * spinLoop2 through spinLoop10 repeat this ten-step loop.
     */
    public void spinLoop2(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    public void spinLoop3(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    public void spinLoop4(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    public void spinLoop5(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    public void spinLoop6(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    public void spinLoop7(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    public void spinLoop8(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    public void spinLoop9(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
    /**
     * The last copy of the loop; like the others, it changes only a local variable.
     */
    public void spinLoop10(){
        for(int i=0; i < 10; ){
            i++;
        }
    }
}
