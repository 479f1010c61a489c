/*
 * Holds standalone helpers that share no state. Static methods print a greeting. Instance methods
 * compare wall-clock readings, always throw, run an empty counting loop or return the current time
 * as a Date. No fields are read, so the methods can be called in any order and on any instance.
 * Methods under different names behave the same.
 */
package unnamed;

import java.util.Date;

public class TimeAndErrorHelpers
{
	/**
	 * Prints Hello and a line separator to standard output; args is never read, so a null or empty
	 * array behaves the same.
	 */
	public static void printHi(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printMessage(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printNotice(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printGreeting(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printSalute(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHello(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printWelcome(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printBanner(String[] args)
	{
		System.out.println("Hello");
	}

	/**
	 * Reads System.currentTimeMillis up to three times: once for startedAt, once for the less-than
	 * test and once more for the equality test, so the two tests see different readings. Example:
	 * startedAt is 1000 and the second read is 1000, so the first test fails; the third read is
	 * 1001, so equality fails and the forward message prints.
	 */
	public void compareClock()
	{
		long startedAt = System.currentTimeMillis();
		// True only if the wall clock was set back after startedAt was taken.
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same three-read comparison as compareClock; the output depends only on clock timing, not on
	 * any state.
	 */
	public void inspectClock()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClock()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyClockOrder()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void monitorTime()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void logClockSkew()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void probeTimeFlow()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkTimeDrift()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void probeClock()
	{
		long startedAt = System.currentTimeMillis();
		if (System.currentTimeMillis() < startedAt) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startedAt) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always ends by throwing. The checked Exception with message Failed is caught at once and
	 * rethrown inside a RuntimeException, so no throws clause is needed. Callers find the original
	 * exception through getCause().
	 */
	public void triggerError()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Same wrap-and-rethrow as triggerError; it never returns normally.
	 */
	public void signalFault()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void abortRun()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void panicNow()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void abortNow()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void fireFailure()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void rethrowError()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void throwFailure()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void crash()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Another of the methods that always throw; code after a call to it never runs.
	 */
	public void failWithException()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Counts j from 0 to 9 with an empty body, so it returns after ten passes with no effect and
	 * no result.
	 */
	public void spinCounter()
	{
		for (int j = 0; j < 10; j++) {
		}
	}

	/**
	 * Each call returns a new Date holding the time of the call to the millisecond, so two calls
	 * give distinct objects.
	 */
	public Date nowDate()
	{
		return new Date();
	}

	public Date dateNow()
	{
		return new Date();
	}

	public Date currentDate()
	{
		return new Date();
	}

	public Date createDate()
	{
		return new Date();
	}

	public Date timestampDate()
	{
		return new Date();
	}

	public Date makeDate()
	{
		return new Date();
	}

	public Date freshDate()
	{
		return new Date();
	}

	public Date currentTime()
	{
		return new Date();
	}

	public Date dateValue()
	{
		return new Date();
	}

	public Date obtainDate()
	{
		return new Date();
	}

	public Date newTimestamp()
	{
		return new Date();
	}

	public Date buildDate()
	{
		// Same as nowDate; because each call makes a new instance, a caller can change its Date
		// without affecting other callers.
		return new Date();
	}
}
