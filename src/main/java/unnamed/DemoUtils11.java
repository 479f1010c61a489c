/*
 * Groups independent helpers that print a greeting, return the current time as a Date, compare
 * readings of the system clock, run an empty counting loop, or always fail with an unchecked
 * exception. No fields are declared, so no state is shared and the methods can be called in any
 * order; each group repeats one body under several names.
 */
package unnamed;

import java.util.Date;

public class DemoUtils11 {

	/**
	 * Ignores args entirely, so a null or empty array is accepted; prints Hello and a line
	 * separator to standard output. The eleven methods below behave identically.
	 */
	public static void sayHelloOne(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloThree(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFour(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFive(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSix(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSeven(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloEight(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloNine(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTen(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloEleven(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloTwelve(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Each call builds a new Date from the current time in milliseconds, so two calls return
	 * separate mutable objects and changing one leaves the other untouched; the eight variants
	 * below do the same.
	 */
	public Date getTimestampOne() {
		return new Date();
	}

	public Date getTimestampTwo() {
		return new Date();
	}

	public Date getTimestampThree() {
		return new Date();
	}

	public Date getTimestampFour() {
		return new Date();
	}

	public Date getTimestampFive() {
		return new Date();
	}

	public Date getTimestampSix() {
		return new Date();
	}

	public Date getTimestampSeven() {
		return new Date();
	}

	public Date getTimestampEight() {
		return new Date();
	}

	public Date getTimestampNine() {
		return new Date();
	}

	public void compareClockOne() {
		// Takes the first reading; each branch condition below calls currentTimeMillis again, so
		// the equality test compares a later reading than the less-than test did.
		long timeOne = System.currentTimeMillis();
		
		// True only if the wall clock was set back between the two reads, since currentTimeMillis
		// follows the system clock; for example, a first read of 1000 and a second of 990 prints
		// this message.
		if(System.currentTimeMillis() < timeOne) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeOne) {
			// Reached when the third reading equals the first, for example both 1000 because the
			// calls fell within one clock tick; if 1001 was read, control falls to the else
			// branch.
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same three-reading comparison as compareClockOne; the variants through compareClockTen
	 * differ only in local names and brace layout.
	 */
	public void compareClockTwo() {
		long timeTwo = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeTwo) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeTwo) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockThree() {
		long timeThree = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeThree) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeThree) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockFour() {
		long timeTwo = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeTwo)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeTwo)
		{
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockFive() {
		long timeThree = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeThree) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeThree)
		{
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockSix() {
		long timeFour = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeFour)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeFour)
		{
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockSeven() {
		long timeFive = System.currentTimeMillis();
	
		if(System.currentTimeMillis() < timeFive)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeFive)
		{
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockEight() {
		long timeSix = System.currentTimeMillis();
	
		if(System.currentTimeMillis() < timeSix)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeSix)
		{
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockNine() {
		long timeSeven = System.currentTimeMillis();
	
		if(System.currentTimeMillis() < timeSeven)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeSeven)
		{
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void compareClockTen() {
		long timeEight = System.currentTimeMillis();
	
		if(System.currentTimeMillis() < timeEight)
		{
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeEight)
		{
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void spinLoopOne() {
		// The trailing semicolon is the whole loop body, so i runs from 0 to 9 doing nothing; a
		// statement added on the next line would run once after the loop, not ten times. The other
		// two spin loops are identical.
		for(int i=0; i<10; i++);
	}

	public void spinLoopTwo() {
		for(int i=0; i<10; i++);
	}

	public void spinLoopThree() {
		for(int i=0; i<10; i++);
	}

	public void throwFailureOne() {
		// The checked Exception is thrown and caught at once, so the catch always runs and the
		// method never returns normally.
		try {
			throw new Exception("Failed");
		} 
		catch (Exception exc) {
			// Wrapping in RuntimeException lets the method omit a throws clause; callers reach the
			// original through getCause, and the wrapper's message is the cause's toString,
			// java.lang.Exception: Failed. The five variants below are identical.
			throw new RuntimeException(exc);
		}
	}

	public void throwFailureTwo() {
		try {
			throw new Exception("Failed");
		} 
		catch (Exception exc) {
			throw new RuntimeException(exc);
		}
	}

	public void throwFailureThree() {
		try {
			throw new Exception("Failed");
		} 
		catch (Exception exc) {
			throw new RuntimeException(exc);
		}
	}

	public void throwFailureFour() {
		try {
			throw new Exception("Failed");
		} 
		catch (Exception exc) {
			throw new RuntimeException(exc);
		}
	}

	public void throwFailureFive() {
		try {
			throw new Exception("Failed");
		} 
		catch (Exception exc) {
			throw new RuntimeException(exc);
		}
	}

	public void throwFailureSix() {
		try {
			throw new Exception("Failed");
		} 
		catch (Exception exc) {
			throw new RuntimeException(exc);
		}
	}
}
