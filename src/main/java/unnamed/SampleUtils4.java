/*
 * Repeats the same kinds of standalone helpers: greeting printers, current-time Date factories,
 * clock-comparison checks, ten-step empty loops and methods that always throw. Nothing is stored
 * in fields, so calls share no state and need no ordering; every method in a group has the same
 * body.
 */
package unnamed;

import java.util.Date;

public class SampleUtils4 {

	/**
	 * args is never read, so any array or null works; prints Hello and a line separator to
	 * standard output, as do the next three methods.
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

	
	/**
	 * Returns a fresh Date set to the time of this call, with millisecond precision, so repeated
	 * calls give distinct objects. Five identical copies follow.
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
	

	public void compareClockOne() {
		// Only this first reading is kept; each if test reads the clock again instead of reusing
		// one second value.
		long timeOne = System.currentTimeMillis();
		
		// Taken only when the system clock was adjusted backwards between reads, for example 5000
		// then 4998.
		if(System.currentTimeMillis() < timeOne) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeOne) {
			System.out.println("Time stood still!");
		}
		else {
			// Covers the usual case where a later reading exceeds the first, such as 5000 then
			// 5001, including when the less-than read matched but the equality read had already
			// advanced.
			System.out.println("Ok, time still moving forward");
		}
	}
	

	/**
	 * Same logic as compareClockOne, repeated through compareClockSix with only the local name
	 * changed.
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
		long timeFour = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeFour) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeFour) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void compareClockFive() {
		long timeFive = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeFive) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeFive) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void compareClockSix() {
		long timeSix = System.currentTimeMillis();
		
		if(System.currentTimeMillis() < timeSix) {
			System.out.println("Time travelling, woo hoo!");
		}
		else if(System.currentTimeMillis() == timeSix) {
			System.out.println("Time stood still!");
		}
		else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void spinLoopOne() {
		// Counts i from 0 to 9 with an empty body, so the method has no observable effect and
		// returns nothing; the eight loops that follow are copies.
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopTwo() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopThree() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopFour() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopFive() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopSix() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopSeven() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopEight() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}
	
	public void spinLoopNine() {
		for(int i=0; i<10; i++) {
			//busy waiting
		}
	}

	public void throwFailureOne() {
		try {
			// Throwing inside try guarantees the catch runs, so this method never returns
			// normally.
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			// The checked exception becomes the cause of an unchecked RuntimeException, so no
			// throws clause is needed and getCause recovers the Failed message; throwFailureTwo
			// through throwFailureFifteen repeat this exactly.
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureTwo() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureThree() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureFour() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureFive() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureSix() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureSeven() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureEight() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureNine() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureTen() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureEleven() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureTwelve() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureThirteen() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureFourteen() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
	
	public void throwFailureFifteen() {
		try {
			throw new Exception("Failed");
		}
		catch(Exception exc) {
			throw new RuntimeException(exc);
		}
	}
}
