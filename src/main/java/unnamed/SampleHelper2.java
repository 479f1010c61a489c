/*
 * Holds stateless helpers in repeated, identical copies. Static printers write a fixed greeting to
 * standard output, factories return the current time as a new Date, and clock probes compare
 * successive System.currentTimeMillis readings and print which ordering they saw. Other methods
 * always end by throwing an unchecked exception, and loops count to ten with empty bodies. No
 * fields are shared and no method calls another, so any copy can run alone, on any instance, in
 * any order.
 */
package unnamed;

import java.util.Date;

public class SampleHelper2 {
	/**
	 * Ignores args entirely, so null or an empty array both work, and each call prints one line
	 * containing Hello.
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
	public static void printHello11(String[] args) {System.out.println("Hello");}
	public static void printHello12(String[] args) {System.out.println("Hello");}
	/**
	 * Each call builds a fresh Date holding the wall-clock time in milliseconds at that moment, so
	 * two results never share an instance and a caller may change one without affecting the
	 * others.
	 */
	public Date getCurrentDate1() {return new Date();}
	 /**
	  * Takes one reading, then compares it with fresh readings. The if and the else-if each call
	  * currentTimeMillis again, so the three outcomes are judged against up to two later samples
	  * rather than one.
	  */
	 public void checkClock1(){
	    	long timeNow = System.currentTimeMillis();
	    	// A later reading can be smaller only if the system wall clock was set back between
	    	// the calls, because currentTimeMillis follows wall time rather than a monotonic
	    	// counter.
	    	if (System.currentTimeMillis() < timeNow){
	    		System.out.println("Time travelling, woo hoo!");
	    	}else if (System.currentTimeMillis() == timeNow){
	    		// Equality is the usual result on a fast machine because the resolution is a
	    		// millisecond: readings of 1000 then 1000 land here, while 1000 then 1001 fall to
	    		// the last branch.
	    		System.out.println("Time stood still!");
	    	}else{
	    		System.out.println("Ok, time still moving forward");
	    	}
	    }
	 /**
	  * Always throws: the checked Exception carrying Failed is caught at once and rethrown as the
	  * cause of a RuntimeException, so the method needs no throws clause and callers never see a
	  * normal return.
	  */
	 public void throwFailure1() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public void throwFailure2() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public Date getCurrentDate2() {return new Date();}
	 
	 public void throwFailure3() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 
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
	 
	 public void checkClock3(){
	    	long timeNow = System.currentTimeMillis();
	    	if (System.currentTimeMillis() < timeNow){
	    		System.out.println("Time travelling, woo hoo!");
	    	}else if (System.currentTimeMillis() == timeNow){
	    		System.out.println("Time stood still!");
	    	}else{
	    		System.out.println("Ok, time still moving forward");
	    	}
	    }
	 
	 public void checkClock4(){
	    	long timeNow = System.currentTimeMillis();
	    	if (System.currentTimeMillis() < timeNow){
	    		System.out.println("Time travelling, woo hoo!");
	    	}else if (System.currentTimeMillis() == timeNow){
	    		System.out.println("Time stood still!");
	    	}else{
	    		System.out.println("Ok, time still moving forward");
	    	}
	    }
	 
	 public void checkClock5(){
	    	long timeNow = System.currentTimeMillis();
	    	if (System.currentTimeMillis() < timeNow){
	    		System.out.println("Time travelling, woo hoo!");
	    	}else if (System.currentTimeMillis() == timeNow){
	    		System.out.println("Time stood still!");
	    	}else{
	    		System.out.println("Ok, time still moving forward");
	    	}
	    }
	 public void checkClock6(){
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
	 public void checkClock7(){
	    	long timeNow = System.currentTimeMillis();
	    	if (System.currentTimeMillis() < timeNow){
	    		System.out.println("Time travelling, woo hoo!");
	    	}else if (System.currentTimeMillis() == timeNow){
	    		System.out.println("Time stood still!");
	    	}else{
	    		System.out.println("Ok, time still moving forward");
	    	}
	    }
	 public Date getCurrentDate3() {return new Date();}
	 public void throwFailure5() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public void throwFailure6() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public void checkClock8(){
	    	long timeNow = System.currentTimeMillis();
	    	if (System.currentTimeMillis() < timeNow){
	    		System.out.println("Time travelling, woo hoo!");
	    	}else if (System.currentTimeMillis() == timeNow){
	    		System.out.println("Time stood still!");
	    	}else{
	    		System.out.println("Ok, time still moving forward");
	    	}
	    }
	 public Date getCurrentDate4() {return new Date();}
	 
	 public void throwFailure7() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public void throwFailure8() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 public Date getCurrentDate5() {return new Date();}
	 
	 public void throwFailure9() {
		 try { throw new Exception("Failed"); }
		 catch(Exception e) {throw new RuntimeException(e);}
	 }
	 
	 /**
	  * The loop body is empty, so i runs from 0 to 9 and the method returns leaving nothing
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
}
