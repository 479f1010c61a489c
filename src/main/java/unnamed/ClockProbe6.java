/*
 * Groups small helpers that each do one fixed thing: print a greeting, return a Date for the
 * current time, throw a wrapped exception, compare successive clock readings and print the result,
 * or run an empty ten-step loop. Nothing is kept in fields, no state is shared between the
 * methods, and they can be called in any order. The many methods of each kind have identical
 * bodies, so a change to one kind must be repeated in every copy to keep them alike.
 */
package unnamed;

import java.util.Date;

public class ClockProbe6 {
	
	/**
	 * Prints Hello to standard output. args is never read, so null or an empty array behave the
	 * same, and every other greeting method here does exactly this.
	 */
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void greet(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void announce(String[] args) {
		System.out.println("Hello");
	}

	public static void saluteWorld(String[] args) {
		System.out.println("Hello");
	}

	public static void welcome(String[] args) {
		System.out.println("Hello");
	}

	public static void displayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	
	/**
	 * Each call builds a new Date from the current system time, so two calls can return different
	 * values and changing the returned object affects nothing here; the other Date getters work
	 * the same way.
	 */
	public Date getDate() {
		Date now = new Date();
		return now;
	}

	public Date getNow() {
		Date now = new Date();
		return now;
	}

	public Date getTimestamp() {
		Date now = new Date();
		return now;
	}

	public Date getTime() {
		Date now = new Date();
		return now;
	}

	/**
	 * The checked Exception is caught at once and wrapped, so callers always get an unchecked
	 * RuntimeException whose cause carries the message Failed, and no throws clause is needed.
	 */
	public void throwFailure() {
		try {
			Exception ex = new Exception("Failed");
			throw ex;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void throwError() {
		try {
			Exception ex = new Exception("Failed");
			throw ex;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void failWithException() {
		try {
			Exception ex = new Exception("Failed");
			throw ex;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date getClock() {
		Date now = new Date();
		return now;
	}

	
	/**
	 * Reads the clock two or three times: ts, a reading for the less-than test, then a fresh
	 * reading for the equality test. Example: ts is 1000 and the second reading is 1000, so it is
	 * not earlier; if the third reading is 1001 the equality test fails and the forward message
	 * prints. The output depends only on timing, never on any argument.
	 */
	public void checkTimeDirection() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkTimeStability() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	
	public void testClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getMoment() {
		Date now = new Date();
		return now;
	}

	public void inspectClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getInstant() {
		Date now = new Date();
		return now;
	}

	public void probeClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	
	public void examineClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void scanClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	
	public void validateClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void assessClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getDateValue() {
		Date now = new Date();
		return now;
	}

	public void reviewClock() {
		long ts = System.currentTimeMillis();
		if (System.currentTimeMillis() < ts) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == ts) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getCurrentDate() {
		Date now = new Date();
		return now;
	}

	/**
	 * Same wrapping as throwFailure: the RuntimeException always propagates, so code after a call
	 * to this method in the same block never runs.
	 */
	public void raiseFailure() {
		try {
			Exception ex = new Exception("Failed");
			throw ex;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public Date getDateNow() {
		Date now = new Date();
		return now;
	}

	/**
	 * Counts i from 0 to 9 with an empty body; it returns nothing, changes no state and promises
	 * no particular delay.
	 */
	public void spinTen() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}

	public void idleLoop() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}

	public void pause() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}

	public void waitBriefly() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}

	public void delayLoop() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}

	public void stall() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}

	/**
	 * Same empty ten-step loop as spinTen; it has no effect a caller can observe.
	 */
	public void hold() {
		for (int i = 0; i < 10; i++) {
			// spin
		}
	}
}
