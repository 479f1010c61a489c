/*
 * Repeats four behaviours under many names: printing a fixed greeting, returning a new Date for
 * the current instant, throwing an unchecked exception, and comparing successive clock readings,
 * plus empty counting loops. No method reads or writes any field, so calls can come in any order
 * and none affects another; the only outside effects are console output and reads of the system
 * clock.
 */
package unnamed;

import java.util.Date;

public class SampleUtils5 {
	
	/**
	 * The args array is never read, so any value, including null, gives the same output.
	 */
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void greet(String[] args) {
		System.out.println("Hello");
	}

	public static void showGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void displayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void writeHello(String[] args) {
		System.out.println("Hello");
	}

	public static void outputHello(String[] args) {
		System.out.println("Hello");
	}

	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}

	public static void logHello(String[] args) {
		System.out.println("Hello");
	}

	public static void announceHello(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Each call builds a separate Date holding the clock reading at that moment, so two results
	 * never share one mutable object.
	 */
	public Date getCurrentDate( ) {
		return new Date( );
	}

	public Date getNow( ) {
		return new Date( );
	}

	public Date getDateValue( ) {
		return new Date( );
	}

	/**
	 * Wraps the checked Exception in a RuntimeException so no throws clause is needed; every call
	 * ends with that RuntimeException, whose cause carries the message Failed.
	 */
	public void throwFailure( ){
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void checkTimeDirection( ) {
		// The clock is read up to three times, once here and once in each comparison, so the
		// branch depends on readings taken moments apart.
		long now = System.currentTimeMillis();
		// True only if the system clock steps backwards between this read and the stored one.
		if(System.currentTimeMillis() < now) {
			System.out.println("Time travelling, woo hoo!");
		} else if( System.currentTimeMillis() == now) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyTimeFlow( ) {
		long fixedTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < fixedTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if( System.currentTimeMillis() == fixedTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getTodayDate() {
		return new Date( );
	}

	public Date getSystemDate( ) {
		return new Date( );
	}

	public Date getDateNow( ) {
		return new Date( );
	}

	public Date fetchDate() {
		return new Date( );
	}

	/**
	 * Same as throwFailure: the checked Exception is always rewrapped and rethrown unchecked.
	 */
	public void raiseError( ){
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public Date createDate( ) {
		return new Date( );
	}

	public Date makeDate( ) {
		return new Date( );
	}

	public void inspectClock( ) {
		// Same three-read comparison as checkTimeDirection, so the printed line depends on how far
		// the clock moves between reads.
		long currentTimeStamp = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeStamp) {
			System.out.println("Time travelling, woo hoo!");
		} else if( System.currentTimeMillis() == currentTimeStamp) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void testClockDrift( ) {
		long storedTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < storedTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if( System.currentTimeMillis() == storedTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void failWithException( ){
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void triggerFailure( ){
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public Date newDate( ) {
		return new Date( );
	}

	public Date buildDate( ) {
		return new Date( );
	}

	public void examineTime( ) {
		long anchorTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < anchorTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if( System.currentTimeMillis() == anchorTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date obtainDate() {
		return new Date( );
	}

	public void throwRuntimeError( ){
		try{
			throw new Exception("Failed");
		}catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void probeTimeFlow( ) {
		long initialTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < initialTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if( System.currentTimeMillis() == initialTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Like the other clock checks, each comparison takes a fresh reading rather than reusing one
	 * second value.
	 */
	public void reportTimeState( ) {
		long capturedTime = System.currentTimeMillis();
		if(System.currentTimeMillis() < capturedTime) {
			System.out.println("Time travelling, woo hoo!");
		} else if( System.currentTimeMillis() == capturedTime) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * The loop body is empty, so the only work is advancing i from 0 to 10; nothing is returned or
	 * printed.
	 */
	public void spinTenTimes( ){
		for(int i = 0; i < 10; i++){

		}
	}

	public void idleLoop( ){
		for(int i = 0; i < 10; i++){

		}
	}

	public void busyWait( ){
		for(int i = 0; i < 10; i++){

		}
	}

	public void pauseLoop( ){
		for(int i = 0; i < 10; i++){

		}
	}

	public void countToTen( ){
		for(int i = 0; i < 10; i++){

		}
	}

	/**
	 * Same empty ten-step loop as spinTenTimes, with no observable result.
	 */
	public void iterateTen( ){
		for(int i = 0; i < 10; i++){

		}
	}
}
