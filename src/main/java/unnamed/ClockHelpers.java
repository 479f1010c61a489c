/*
 * Groups helpers that hold no state. Static methods each print Hello. Instance methods compare
 * successive wall-clock readings, always throw an unchecked exception, run empty counting loops or
 * return the current time as a new Date. There are no fields, so each call is independent of
 * earlier calls and of the instance it runs on.
 */
package unnamed;

import java.util.Date;

public class ClockHelpers
{
	/**
	 * Writes Hello on its own line to System.out; args is not read.
	 */
	public static void showHello(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showHi(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showGreeting(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showNotice(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showIntro(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showBanner(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showWelcome(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showMessage(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showSalute(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showPrompt(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showFooter(String[] args)
	{
		System.out.println("Hello");
	}

	public static void showHeader(String[] args)
	{
		System.out.println("Hello");
	}

	/**
	 * recordedMs holds the first reading, and each branch test reads the clock again, so the
	 * equality test uses a third reading, not the one just compared. Example: with recordedMs 500,
	 * reads of 500 and 500 print the still message. Reads of 500 and then 501 print the forward
	 * message.
	 */
	public void verifyTime()
	{
		long recordedMs = System.currentTimeMillis();
		// True only if the wall clock moved backwards after recordedMs was taken.
		if (System.currentTimeMillis() < recordedMs) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == recordedMs) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void inspectTime()
	{
		long recordedMs = System.currentTimeMillis();
		if (System.currentTimeMillis() < recordedMs) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == recordedMs) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkTime()
	{
		long recordedMs = System.currentTimeMillis();
		if (System.currentTimeMillis() < recordedMs) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == recordedMs) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Behaves like verifyTime; which message prints depends only on clock timing at the moment of
	 * the call.
	 */
	public void verifyClock()
	{
		long recordedMs = System.currentTimeMillis();
		if (System.currentTimeMillis() < recordedMs) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == recordedMs) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void checkClock()
	{
		long recordedMs = System.currentTimeMillis();
		if (System.currentTimeMillis() < recordedMs) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == recordedMs) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void watchTime()
	{
		long recordedMs = System.currentTimeMillis();
		if (System.currentTimeMillis() < recordedMs) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == recordedMs) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareTime()
	{
		long recordedMs = System.currentTimeMillis();
		if (System.currentTimeMillis() < recordedMs) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == recordedMs) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Throws on every call: the checked Exception is caught at once and wrapped in a
	 * RuntimeException. The Failed message stays on the cause, which getCause() returns.
	 */
	public void raiseError()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void throwError()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void signalError()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void failFast()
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

	public void crashNow()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	public void raiseFailure()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Like raiseError, this never returns normally.
	 */
	public void signalFailure()
	{
		try {
			throw new Exception("Failed");
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

	/**
	 * Loops n from 0 to 9 with an empty body; it returns nothing and changes nothing.
	 */
	public void iterateFirst()
	{
		for (int n = 0; n < 10; n++) {
		}
	}

	public void iterateSecond()
	{
		for (int n = 0; n < 10; n++) {
		}
	}

	public void iterateThird()
	{
		for (int n = 0; n < 10; n++) {
		}
	}

	public void iterateFourth()
	{
		for (int n = 0; n < 10; n++) {
		}
	}

	/**
	 * Returns a new Date, which can be changed, taken at call time; each call gives the caller its
	 * own instance.
	 */
	public Date fetchDate()
	{
		return new Date();
	}

	public Date getDateNow()
	{
		return new Date();
	}

	public Date obtainDate()
	{
		return new Date();
	}

	public Date readDate()
	{
		return new Date();
	}

	public Date getTimeNow()
	{
		return new Date();
	}

	public Date getStampNow()
	{
		return new Date();
	}

	public Date fetchTime()
	{
		return new Date();
	}

	public Date fetchStamp()
	{
		return new Date();
	}

	public Date readTime()
	{
		// Like fetchDate, this reads the current time again on every call rather than keeping an
		// earlier value.
		return new Date();
	}
}
