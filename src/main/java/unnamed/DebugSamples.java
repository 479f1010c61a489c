/*
 * Groups repeated copies of five trivial routines with no shared fields: a greeting printer, a
 * method that always throws a wrapped exception, a clock comparison, a date factory and an empty
 * loop. The numbering in the names does not follow declaration order. No method depends on
 * another, so calls can happen in any sequence.
 */
package unnamed;

import java.util.Date;

public class DebugSamples {
	/**
	 * Ignores its argument entirely; the output is the same line whether args is empty, null or
	 * full.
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
	/**
	 * The returned Date captures the current time in milliseconds; each call allocates a new
	 * object.
	 */
	public Date createDate1() {
		return new Date();
	}
	/**
	 * The try block always throws, so control always reaches the catch, which rethrows the checked
	 * Exception as the cause of an unchecked one; callers need no throws clause and find the
	 * message Failed through getCause.
	 */
	public void throwWrappedFailure1() {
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
	/**
	 * The comparisons each fetch a new reading instead of reusing t; with t = 500, a first check
	 * reading 500 and a second check reading 501, neither of the first two branches is taken and
	 * the forward message prints.
	 */
	public void checkTimeDirection1() {
		long t = System.currentTimeMillis();
		// Only a backward clock adjustment between the reads can make this branch run, because
		// currentTimeMillis follows the system wall clock.
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * Ten empty iterations with a local counter leave no state behind, so calling it changes
	 * nothing observable.
	 */
	public void busyWait4() {
		for (int i = 0; i < 10; ++i) {}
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
	public void busyWait5() {
		for (int i = 0; i < 10; ++i) {}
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
	public void throwWrappedFailure4() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public Date createDate3() {
		return new Date();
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
	public void checkTimeDirection4() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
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
	public Date createDate4() {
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
	 * A new Date per call means two results compare unequal only if the clock advanced by at least
	 * a millisecond between calls.
	 */
	public Date createDate5() {
		return new Date();
	}
	public void busyWait6() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void throwWrappedFailure6() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	/**
	 * Behaves like every other clock check here; the message varies from run to run because it
	 * depends on whether the clock ticks between reads.
	 */
	public void checkTimeDirection7() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void throwWrappedFailure7() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void throwWrappedFailure8() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void busyWait7() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void checkTimeDirection8() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkTimeDirection9() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * Wrapping keeps the original exception as the cause, so its stack trace is preserved inside
	 * the RuntimeException.
	 */
	public void throwWrappedFailure9() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void checkTimeDirection10() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkTimeDirection11() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void throwWrappedFailure10() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception e){
			throw new RuntimeException(e);
		}
	}
	public void checkTimeDirection12() {
		long t = System.currentTimeMillis();
		if (System.currentTimeMillis() < t)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == t)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void busyWait1() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void busyWait2() {
		for (int i = 0; i < 10; ++i) {}
	}
	public void busyWait3() {
		for (int i = 0; i < 10; ++i) {}
	}
	/**
	 * Last of the empty-loop copies; like the rest it returns as soon as the counter reaches ten.
	 */
	public void busyWait8() {
		for (int i = 0; i < 10; ++i) {}
	}
}
