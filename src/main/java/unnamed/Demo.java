/*
 * Groups small standalone static and instance methods. None of them reads or writes shared state
 * or calls another, so they can run in any order. They come in five repeated kinds: printing a
 * fixed greeting, throwing a checked exception wrapped in an unchecked one, comparing clock
 * readings, returning the current time as a Date, and running an empty counted loop. Copies of a
 * kind have identical bodies, so a change to one kind must be repeated in every numbered copy to
 * keep them alike.
 */
package unnamed;

import java.util.Date;

public class Demo {
  
  /**
   * The args array is never read, so any array, including null or an empty one, prints the same
   * single line on standard output.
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
  
  public static void sayHello9(String[] args) {
	  System.out.println("Hello");
  }
  
  /**
   * The checked Exception is caught at once and rethrown as the cause of a RuntimeException, so
   * the method needs no throws clause and every call ends abnormally. Callers can reach the
   * original message through getCause().
   */
  public void failWithWrappedException1() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }
  
  public void failWithWrappedException2() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }
  
  /**
   * Each condition reads the clock again instead of reusing one reading, so the branch depends on
   * two later reads. With start at 1000, a first read of 1000 fails the less-than test; a second
   * read of 1001 then fails the equality test, so control lands in the last branch even though the
   * first read matched.
   */
  public void checkClockDirection1() {
	  long start = System.currentTimeMillis();
	  
	  // System.currentTimeMillis follows the wall clock, which can be set back, so this branch is
	  // reachable. At millisecond resolution two quick reads often match, which makes the equality
	  // branch common.
	  if (System.currentTimeMillis() < start) {
		  System.out.println("Time travelling, woo hoo!");
	  } else if (System.currentTimeMillis() == start){
		  System.out.println("Time stood still!");
	  } else { // Moved forward
		  System.out.println("Ok, time still moving forward");
	  }
  }
  
  public void failWithWrappedException3() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }
  
  public void failWithWrappedException4() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }

  /**
   * Each call builds a new mutable Date holding the time of the call in milliseconds, so a caller
   * can change its Date without affecting other callers.
   */
  public Date currentDate1() {
	return new Date();
  }
    
  public Date currentDate2() {
	return new Date();
  }

  public void checkClockDirection2() {
	  long start = System.currentTimeMillis();
	  
	  if (System.currentTimeMillis() < start) {
		  System.out.println("Time travelling, woo hoo!");
	  } else if (System.currentTimeMillis() == start){
		  System.out.println("Time stood still!");
	  } else { // Moved forward
		  System.out.println("Ok, time still moving forward");
	  }
  }
  
  public void checkClockDirection3() {
	  long start = System.currentTimeMillis();
	  
	  if (System.currentTimeMillis() < start) {
		  System.out.println("Time travelling, woo hoo!");
	  } else if (System.currentTimeMillis() == start){
		  System.out.println("Time stood still!");
	  } else { // Moved forward
		  System.out.println("Ok, time still moving forward");
	  }
  }

  public void failWithWrappedException5() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }
  
  public void failWithWrappedException6() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }
  
  public Date currentDate3() {
	return new Date();
  }

  public void checkClockDirection4() {
	  long start = System.currentTimeMillis();
	  
	  if (System.currentTimeMillis() < start) {
		  System.out.println("Time travelling, woo hoo!");
	  } else if (System.currentTimeMillis() == start){
		  System.out.println("Time stood still!");
	  } else { // Moved forward
		  System.out.println("Ok, time still moving forward");
	  }
  }
  
  public void checkClockDirection5() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
          System.out.println("Time stood still!");
        } else { // Moved forward
          System.out.println("Ok, time still moving forward");
        }
  }
  
  public Date currentDate4() {
	return new Date();
  }

  public void checkClockDirection6() {
	  long start = System.currentTimeMillis();
	  
	  if (System.currentTimeMillis() < start) {
		  System.out.println("Time travelling, woo hoo!");
	  } else if (System.currentTimeMillis() == start){
		  System.out.println("Time stood still!");
	  } else { // Moved forward
		  System.out.println("Ok, time still moving forward");
	  }
  }

  public void failWithWrappedException7() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }
  
  public void failWithWrappedException8() {
	  try {
		  throw new Exception("Failed");
	  } catch (Exception e) {
		  throw new RuntimeException(e);
	  }
  }

  public void checkClockDirection7() {
	  long start = System.currentTimeMillis();
	  
	  if (System.currentTimeMillis() < start) {
		  System.out.println("Time travelling, woo hoo!");
	  } else if (System.currentTimeMillis() == start){
		  System.out.println("Time stood still!");
	  } else { // Moved forward
		  System.out.println("Ok, time still moving forward");
	  }
  }
  
  public void checkClockDirection8() {
    long start = System.currentTimeMillis();

    if (System.currentTimeMillis() < start) {
          System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
          System.out.println("Time stood still!");
        } else { // Moved forward
          System.out.println("Ok, time still moving forward");
        }
  }
  
  /**
   * Counts i from 0 to 9 with an empty body. Nothing leaves the loop, so the method has no
   * observable effect and always returns normally.
   */
  public void spinLoop1() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop2() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop3() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop4() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop5() {
	  for (int i = 0; i < 10; i++) {}
  }  
  public void spinLoop6() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop7() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop8() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop9() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop10() {
	  for (int i = 0; i < 10; i++) {}
  }
  
  public void spinLoop11() {
	  for (int i = 0; i < 10; i++) {}
  }
}
