/*
 * Collects stateless, repeated helpers with no fields. It has static printers of a fixed greeting,
 * factories that return the current time as a new Date, clock probes that compare successive
 * millisecond readings, methods that always throw an unchecked exception, and counting loops with
 * empty bodies. No method depends on another, so each can be called alone and in any order.
 */
package unnamed;

import java.util.Date;

public class SecondHelper {
	/**
	 * The args array is never read, so null is accepted, and the only effect is one Hello line on
	 * standard output.
	 */
	public static void printHello1(String[] args) {System.out.println("Hello");}
	public static void printHello2(String[] args) {System.out.println("Hello");}
	public static void printHello3(String[] args) {System.out.println("Hello");}
	public static void printHello4(String[] args) {System.out.println("Hello");}
	public static void printHello5(String[] args) {System.out.println("Hello");}
	public static void printHello6(String[] args) {System.out.println("Hello");}
	public static void printHello7(String[] args) {System.out.println("Hello");}
	public static void printHello8(String[] args) {System.out.println("Hello");}
	public static void printHello9(String[] args) {System.out.println("Hello");}
	public static void printHello10(String[] args) {System.out.println("Hello");}
	/**
	 * Never returns normally: the checked Exception is thrown and caught in the same method, then
	 * rethrown as the cause of a RuntimeException, so callers can catch the wrapper and read the
	 * Failed message through getCause.
	 */
	public void throwFailure1() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	/**
	 * Returns a new Date on each call, fixed at the millisecond it was created; it does not follow
	 * the clock afterwards.
	 */
	public Date getCurrentDate1() {return new Date();}
	public Date getCurrentDate2() {return new Date();}
	public Date getCurrentDate3() {return new Date();}
	public Date getCurrentDate4() {return new Date();}
	public void throwFailure2() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	public Date getCurrentDate5() {return new Date();}
	public Date getCurrentDate6() {return new Date();}
	public void throwFailure3() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	/**
	 * Compares one saved reading with later calls: a smaller later value means the wall clock was
	 * set back, equal values mean both readings fell in the same millisecond, and anything larger
	 * prints the forward message.
	 */
	public void checkClock1(){
    	long timeNow = System.currentTimeMillis();
    	if (System.currentTimeMillis() < timeNow){
    		System.out.println("Time travelling, woo hoo!");
    	}else if (System.currentTimeMillis() == timeNow){
    		System.out.println("Time stood still!");
    	}else{
    		System.out.println("Ok, time still moving forward");
    	}
    }
	public Date getCurrentDate7() {return new Date();}
	public Date getCurrentDate8() {return new Date();}
	public void checkClock2(){
    	long timeNow = System.currentTimeMillis();
    	if (System.currentTimeMillis() < timeNow){
    		System.out.println("Time travelling, woo hoo!");
    	}else if (System.currentTimeMillis() == timeNow){
    		System.out.println("Time stood still!");
    	}else{
    		System.out.println("Ok, time still moving forward");
    	}
    }
	public void throwFailure4() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	public Date getCurrentDate9() {return new Date();}
	public void throwFailure5() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	public Date getCurrentDate10() {return new Date();}
	 public void throwFailure6() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public void throwFailure7() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public Date getCurrentDate11() {return new Date();}
	 
	 /**
	  * With an empty body the loop only steps i from 0 to 9 and then ends, leaving nothing
	  * changed.
	  */
	 public void countToTen1() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen2() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen3() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen4() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen5() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen6() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen7() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen8() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen9() {
		 for (int i = 0; i < 10; i++) {}
	 }
	 public void countToTen10() {
		 for (int i = 0; i < 10; i++) {}
	 }
}
