/*
 * Groups of identical helpers: static sayHello methods print a fixed line, and throwFailure
 * methods always end in an unchecked exception. currentDate methods return the current time.
 * checkClockMonotonic methods compare successive wall-clock readings and print the result, and
 * idleLoop methods count to ten with no effect. The instance methods need a DiagnosticHelper,
 * which has only the default constructor.
 */
package unnamed;

import java.util.Date;

public class DiagnosticHelper
{
  /**
   * args is never read, so any array or null gives the same output.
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
public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }
/**
 * The checked Exception is caught at once by its own catch, so the method never returns normally.
 * Callers get a RuntimeException whose getCause() is an Exception with message "Failed".
 */
public  void throwFailure1() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
/**
 * Wrapping in RuntimeException is why no throws clause is needed.
 */
public  void throwFailure2() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
/**
 * Each call builds a new mutable Date, so changing one result does not affect later calls.
 */
public  Date currentDate1() {
        return  new Date();
    }
public  void throwFailure3() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
public  void throwFailure4() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
public  void throwFailure5() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
public  void throwFailure6() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
/**
 * Each branch test reads the clock again, so up to three different readings are compared against
 * time1.
 */
public  void checkClockMonotonic1() {
        long time1 = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock and can move backwards when system time is
        // adjusted, so this branch is reachable.
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            // Reached only when both later readings are past time1.
            System.out.println("Ok, time still moving forward");
        }
    }
public  void throwFailure7() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
public  void checkClockMonotonic2() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
/**
 * Like currentDate1, this returns the time at the moment of the call.
 */
public  Date currentDate2() {
        return  new Date();
    }
public  Date currentDate3() {
        return  new Date();
    }
public  void checkClockMonotonic3() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
public  void checkClockMonotonic4() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
public  void throwFailure8() {
        try{
            throw new Exception("Failed");
        }
        catch (Exception ex){
            throw new RuntimeException(ex);
        }
    }
public  void checkClockMonotonic5() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
public  void checkClockMonotonic6() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
public  Date currentDate4() {
        return  new Date();
    }
public  Date currentDate5() {
        return  new Date();
    }
public  void checkClockMonotonic7() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
public  void checkClockMonotonic8() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
public  Date currentDate6() {
        return  new Date();
    }
public  void checkClockMonotonic9() {
        long time1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < time1) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == time1) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }
/**
 * The body is empty, so this runs ten iterations and returns with no state or output changed.
 */
public  void idleLoop1() {
        for(int i = 0; i < 10; i ++) {

        }
    }
public  void idleLoop2() {
        for(int i = 0; i < 10; i ++) {

        }
    }
public  void idleLoop3() {
        for(int i = 0; i < 10; i ++) {

        }
    }
public  void idleLoop4() {
        for(int i = 0; i < 10; i ++) {

        }
    }
public  void idleLoop5() {
        for(int i = 0; i < 10; i ++) {

        }
    }
public  void idleLoop6() {
        for(int i = 0; i < 10; i ++) {

        }
    }
public  void idleLoop7() {
        for(int i = 0; i < 10; i ++) {

        }
    }
public  void idleLoop8() {
        for(int i = 0; i < 10; i ++) {

        }
    }
/**
 * Same as the other idleLoop methods: the counter stays local and nothing is observable
 * afterwards.
 */
public  void idleLoop9() {
        for(int i = 0; i < 10; i ++) {

        }
    }
}
