/*
 * Groups small standalone helpers that each repeat one of a few behaviours: printing Hello to
 * standard output, comparing two readings of the system clock and printing which way it moved,
 * throwing a checked Exception wrapped in an unchecked RuntimeException, returning a new Date for
 * the current instant, and running an empty ten-step loop. No method reads or changes instance
 * state and none depends on another, so they can be called in any order and any number of times.
 */
package unnamed;

import java.util.Date;

public class DemoUtilities {

  /**
   * The args array is never read, so passing null or an empty array prints the same Hello line.
   */
  public static void sayHello(String[] args) { System.out.println("Hello"); }
  public static void greet(String[] args) { System.out.println("Hello"); }
  public static void announce(String[] args) { System.out.println("Hello"); }
  public static void displayHello(String[] args) { System.out.println("Hello"); }
  public static void showHello(String[] args) { System.out.println("Hello"); }
  public static void printGreeting(String[] args) { System.out.println("Hello"); }
  public static void writeHello(String[] args) { System.out.println("Hello"); }
  public static void logHello(String[] args) { System.out.println("Hello"); }

  /**
   * tNow is read first and the clock is read again for each test, so the first branch runs only if
   * the clock moved backwards in between, and the second only if the later reading falls in the
   * same millisecond as tNow.
   */
  public void checkClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The checked Exception is caught right away and becomes the cause of the RuntimeException, so
   * callers need no throws clause and can reach the message Failed through getCause.
   */
  public void failWrapped(){
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call builds a fresh Date holding the current time in milliseconds, so callers never share
   * one instance.
   */
  public Date newDate(){
    return new Date();
  }

  public void raiseWrapped(){
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Same three-way clock check as checkClock; the printed line depends only on how the clock moves
   * during the call.
   */
  public void compareClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void triggerWrapped(){
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date fetchDate(){
    return new Date();
  }

  public Date currentDate(){
    return new Date();
  }

  public void verifyClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Always ends by throwing; it never returns normally.
   */
  public void throwRuntime(){
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void failFast(){
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void inspectClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void testClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void crash(){
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void probeClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Like crash, the wrapping keeps the original Exception as the cause.
   */
  public void explode(){
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void monitorClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void watchClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  public void sampleClock(){
    long tNow = System.currentTimeMillis();
    if(System.currentTimeMillis()<tNow){
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == tNow) {
        System.out.println("Time stood still!");
    } else {
        System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The loop body is empty and nothing is kept from it, so the method returns with no visible
   * effect whatever the caller's state.
   */
  public void pause() { for (int i=0; i<10; i++) {} }
  public void doNothing() { for (int i=0; i<10; i++) {} }
  public void spinWait() { for (int i=0; i<10; i++) {} }
  public void burnCycles() { for (int i=0; i<10; i++) {} }
  public void loopTenTimes() { for (int i=0; i<10; i++) {} }
  public void busyWait() { for (int i=0; i<10; i++) {} }
  public void stall() { for (int i=0; i<10; i++) {} }
  public void noop() { for (int i=0; i<10; i++) {} }
  public void delay() { for (int i=0; i<10; i++) {} }
  public void tick() { for (int i=0; i<10; i++) {} }
  public void rest() { for (int i=0; i<10; i++) {} }
  public void sleep() { for (int i=0; i<10; i++) {} }
  /**
   * Same empty ten-step loop as pause; it takes no argument, so its length never varies.
   */
  public void pauseBriefly() { for (int i=0; i<10; i++) {} }
}
