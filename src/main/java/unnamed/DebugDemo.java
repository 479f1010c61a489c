/*
 * Holds many copies of a few tiny routines: printing a fixed greeting, throwing a wrapped
 * exception, comparing successive clock readings, creating a date and running an empty loop. The
 * methods share no state and do not call one another, so any of them can be invoked alone and in
 * any order.
 */
package unnamed;

import java.util.Date;

public class DebugDemo {
	/**
	 * The args array is ignored, so any value, including null, prints the same line to standard
	 * output.
	 */
	public static void printHello1(String []args) {
		System.out.println("Hello");
	}
	public static void printHello2(String []args) {
		System.out.println("Hello");
	}
	public static void printHello3(String []args) {
		System.out.println("Hello");
	}
	public static void printHello4(String []args) {
		System.out.println("Hello");
	}
	public static void printHello5(String []args) {
		System.out.println("Hello");
	}
	public static void printHello6(String []args) {
		System.out.println("Hello");
	}
	public static void printHello7(String []args) {
		System.out.println("Hello");
	}
	/**
	 * Always ends by throwing an unchecked RuntimeException whose cause is the checked Exception
	 * with message Failed; the method never returns normally.
	 */
	public void throwWrappedFailure1() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedFailure2() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedFailure3() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	/**
	 * The clock is read again for each comparison, so up to three readings are involved: if the
	 * initial read gives t = 1000, the first check reads 1000 and is not less, and the second
	 * check reads 1001 and is not equal, the last message prints although the first check saw no
	 * change. Only a backward adjustment of the system wall clock can make the first message
	 * print.
	 */
	public void checkTimeDirection1() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkTimeDirection2() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * Each call returns a new Date holding the time at the moment of the call.
	 */
	public Date createDate1() {
		return new Date();
	}
	public void throwWrappedFailure4() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void checkTimeDirection3() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void throwWrappedFailure5() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public Date createDate2() {
		return new Date();
	}
	public Date createDate3() {
		return new Date();
	}
	public void throwWrappedFailure6() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedFailure7() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public Date createDate4() {
		return new Date();
	}
	public void throwWrappedFailure8() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedFailure9() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedFailure10() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public Date createDate5() {
		return new Date();
	}
	public Date createDate6() {
		return new Date();
	}
	public void throwWrappedFailure11() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	/**
	 * Same three-reading comparison as the earlier copies; which message prints depends only on
	 * clock ticks between the reads.
	 */
	public void checkTimeDirection4() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public Date createDate7() {
		return new Date();
	}
	public Date createDate8() {
		return new Date();
	}
	public void checkTimeDirection5() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * Returns a fresh mutable object every time, so one caller changing its result does not affect
	 * another caller's.
	 */
	public Date createDate9() {
		return new Date();
	}
	public Date createDate10() {
		return new Date();
	}
	public void checkTimeDirection6() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * The loop body is empty and the counter is local, so the method has no effect visible to
	 * callers.
	 */
	public void busyWait1() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void busyWait2() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void busyWait3() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void busyWait4() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void busyWait5() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void busyWait6() {
		for (int i = 0; i < 10; ++i) {}
	}
}
