/*
 * Holds many identical small methods that print a fixed line, return a Date for the current time,
 * compare clock readings, throw an unchecked exception, or run an empty counting loop. The methods
 * share no state and can be called in any order, and the instance methods touch no fields.
 */
package unnamed;

import java.util.Date;

public class SampleMethods {

	public SampleMethods() {
	}
	
	/**
	 * args is never read, so null is accepted; printHello2 to printHello13 behave the same.
	 */
	public static void printHello1(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello2(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello3(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello4(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello5(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello6(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello7(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello8(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello9(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello10(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello11(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello12(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHello13(String[] args) {
		System.out.println("Hello");
	}
	
	/**
	 * Each call makes a new Date holding the time of that call, so two calls can give different
	 * values.
	 */
	public Date createDate1() {
		return new Date();
	}
	
	public Date createDate2() {
		return new Date();
	}
	
	public Date createDate3() {
		return new Date();
	}
	
	public Date createDate4() {
		return new Date();
	}
	
	public Date createDate5() {
		return new Date();
	}
	
	/**
	 * now is the first reading; the if makes a second reading and, when that is not smaller, the
	 * else-if makes a third, so the message depends on two separate readings.
	 */
	public void checkClock1() {
		long now = System.currentTimeMillis();

		// The wall clock can be set back, so the first branch can run; the second message shows
		// only when the third reading falls in the same millisecond as the first.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
	public Date createDate6() {
		return new Date();
	}
	
	/**
	 * Always throws: the checked Exception is caught and wrapped as the cause of a
	 * RuntimeException, so callers need no throws clause.
	 */
	public void throwFailure1() {
		try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);    
        }
	}
	
	public Date createDate7() {
		return new Date();
	}
	
	/**
	 * Same three-reading comparison as checkClock1, with the same dependence on clock timing.
	 */
	public void checkClock2() {
		long now = System.currentTimeMillis();

		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
	public void checkClock3() {
		long now = System.currentTimeMillis();

		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
	/**
	 * Same wrap-and-throw as throwFailure1; the cause's stack trace points into this method.
	 */
	public void throwFailure2() {
		try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);    
        }
	}
	
	public Date createDate8() {
		return new Date();
	}
	
	public void checkClock4() {
		long now = System.currentTimeMillis();

		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
	public void throwFailure3() {
		try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);    
        }
	}
	
	public Date createDate9() {
		return new Date();
	}
	
	public void checkClock5() {
		long now = System.currentTimeMillis();

		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
	public void checkClock6() {
		long now = System.currentTimeMillis();

		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	
	public void throwFailure4() {
		try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);    
        }
	}
	
	public void throwFailure5() {
		try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);    
        }
	}
	
	/**
	 * Counts to 10 with an empty body; nothing is returned or changed.
	 */
	public void spinLoop1() {
		for (int i = 0; i < 10; i++) {
			
		}
	}
	
	public void spinLoop2() {
		for (int i = 0; i < 10; i++) {
			
		}
	}
	
	public void spinLoop3() {
		for (int i = 0; i < 10; i++) {
			
		}
	}
	
	public void spinLoop4() {
		for (int i = 0; i < 10; i++) {
			
		}
	}
	
	public void spinLoop5() {
		for (int i = 0; i < 10; i++) {
			
		}
	}
	
	public void spinLoop6() {
		for (int i = 0; i < 10; i++) {
			
		}
	}
	
	/**
	 * Like the six loops before it, it has no effect the caller can see.
	 */
	public void spinLoop7() {
		for (int i = 0; i < 10; i++) {
			
		}
	}

}
