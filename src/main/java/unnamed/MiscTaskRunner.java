/*
 * Holds the same kinds of self-contained methods as MiscTasks2, with more copies: thirteen static
 * printHello methods, six getCurrentDate methods, four checkClock methods, eight throwFailure
 * methods and nine spinLoop methods. No fields exist, so no method depends on another or on call
 * order. The copies have identical bodies and are interleaved rather than grouped, so an edit to
 * one behaviour must be found and repeated in every copy.
 */
package unnamed;

import java.util.Date;

public class MiscTaskRunner
{

	/**
	 * args is never read; the call prints Hello and a line separator to standard output and
	 * returns.
	 */
	public static void printHelloOne(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloTwo(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloThree(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloFour(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloFive(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloSix(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloSeven(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloEight(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloNine(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloTen(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloEleven(String[] args)
	{
		System.out.println("Hello");
	}

	public static void printHelloTwelve(String[] args)
	{
		System.out.println("Hello");
	}

	/**
	 * Thirteenth identical copy of the Hello printer.
	 */
	public static void printHelloThirteen(String[] args)
	{
		System.out.println("Hello");
	}

	/**
	 * Returns a fresh Date per call, set when it is constructed, so two calls may differ by a few
	 * milliseconds.
	 */
	public Date getCurrentDate()
	{
		return new Date();
	}

	/**
	 * Never returns normally: the local checked Exception with message Failed is caught at once
	 * and rethrown as the cause of an unchecked RuntimeException.
	 */
	public void throwFailureOne()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDateTwo()
	{
		return new Date();
	}

	public void throwFailureTwo()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void checkClockOne()
	{
		// Baseline reading; the two tests below each call currentTimeMillis again rather than
		// reuse one later reading.
		long startTime = System.currentTimeMillis();
		// True only if the wall clock was moved backwards between the two reads; otherwise control
		// falls to the equality test with yet another read.
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		} else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailureThree()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDateThree()
	{
		return new Date();
	}

	public void throwFailureFour()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void throwFailureFive()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public Date getCurrentDateFour()
	{
		return new Date();
	}

	public Date getCurrentDateFive()
	{
		return new Date();
	}

	public void checkClockTwo()
	{
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		} else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailureSix()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void checkClockThree()
	{
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		} else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getCurrentDateSix()
	{
		return new Date();
	}

	public void checkClockFour()
	{
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
		{
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == startTime)
		{
			System.out.println("Time stood still!");
		} else
		{
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwFailureSeven()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public void throwFailureEight()
	{
		try
		{
			throw new Exception("Failed");
		} catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Ten empty passes, i from 0 to 9; nothing is returned or stored.
	 */
	public void spinLoopOne()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	public void spinLoopTwo()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	public void spinLoopThree()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	public void spinLoopFour()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	public void spinLoopFive()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	public void spinLoopSix()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	public void spinLoopSeven()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	public void spinLoopEight()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

	/**
	 * Last spinLoop copy, identical to the others.
	 */
	public void spinLoopNine()
	{
		for (int i = 0; i < 10; i++)
		{

		}
	}

}
