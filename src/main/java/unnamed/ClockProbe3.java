/*
 * Holds groups of interchangeable members with no shared state. There are static printers that
 * ignore their argument and write one fixed line, and clock checks that compare later
 * System.currentTimeMillis readings with a first one. Other methods always throw an unchecked
 * exception wrapping a checked one, run counting loops with no visible effect, or return a new
 * Date. No method depends on another or on call order, so any may be called alone, any number of
 * times.
 */
package unnamed;

import java.util.Date;

public class ClockProbe3 {
  /**
   * The args array is never read, so null or an empty array behaves the same; the text goes to
   * standard out followed by a line separator.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Prints the same text as printHello despite the different name; each printer can be changed
   * without affecting the others.
   */
  public static void printGreeting(String[] args) {
    System.out.println("Hello");
  }

  public static void printWelcome(String[] args) {
    System.out.println("Hello");
  }

  public static void printHi(String[] args) {
    System.out.println("Hello");
  }

  /**
   * The clock is read once into start and again in each condition, so the equality test sees a
   * third reading, not the one tested first. Because currentTimeMillis follows the wall clock, the
   * first branch runs if system time is set back between reads.
   */
  public void checkTimeDirection() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  /**
   * Wrapping the checked Exception in a RuntimeException keeps it as the cause while letting the
   * method omit a throws clause; callers always get the RuntimeException and never a normal
   * return.
   */
  public void throwWrappedError() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }

  /**
   * Example of the three reads: start 1000 followed by reads of 1000 and 1001 prints the forward
   * message, because the equality test compares only the third read with start.
   */
  public void checkTimeMonotonic() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }

  public void checkTimeSequence() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void throwAndWrap() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }

  public void checkTimeFlow() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void checkTimeStall() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void rethrowFailure() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }

  /**
   * Every call builds and throws a fresh pair of exceptions, so the wrapper's stack trace is
   * captured inside this method.
   */
  public void raiseFailure() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }
  public void checkTimeJump() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }

  public void checkTimeTicks() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void throwChained() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }

  public void checkTimeShift() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void checkTimeLoop() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }

  public void checkTimeOrder() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void throwNested() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }

  public void checkTimeSpan() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void throwCaught() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }

  public void throwPropagated() { try { throw new Exception("Failed"); } catch (Exception ex) { throw new RuntimeException(ex); } }
  public void checkTimeGap() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }

  public void checkTimeSkew() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  public void checkTimeRate() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }

  public void checkTimeSteady() { long start = System.currentTimeMillis(); if (System.currentTimeMillis() < start) { System.out.println("Time travelling, woo hoo!"); } else if (System.currentTimeMillis() == start) { System.out.println("Time stood still!"); } else { System.out.println("Ok, time still moving forward"); } }
  /**
   * The loop runs exactly ten increments of a local that nothing reads, so the call changes no
   * state and returns no value.
   */
  public void busyWaitFast() { int i = 0; while (i < 10) { i++; } }

  public void busyWaitSlow() { int i = 0; while (i < 10) { i++; } }
  public void spinOnce() { int i = 0; while (i < 10) { i++; } }

  public void spinTwice() { int i = 0; while (i < 10) { i++; } }
  /**
   * Raising the bound changes only how long the call spins, since i is dropped on return.
   */
  public void pauseBriefly() { int i = 0; while (i < 10) { i++; } }

  public void pauseMomentarily() { int i = 0; while (i < 10) { i++; } }
  public void waitTenCycles() { int i = 0; while (i < 10) { i++; } }

  /**
   * Each call returns a new Date for the current wall-clock millisecond; Date is mutable, so a
   * caller changing its copy affects no other caller.
   */
  public Date getCurrentDate() { return new Date(); }
  public Date getNowDate() { return new Date(); }

  public Date getDateSnapshot() { return new Date(); }
  public Date getClockDate() { return new Date(); }

  /**
   * Two calls in the same millisecond give equal but distinct Date objects, so compare them with
   * equals or getTime, not ==.
   */
  public Date getTodayDate() { return new Date(); }
  public Date getStampDate() { return new Date(); }

}
