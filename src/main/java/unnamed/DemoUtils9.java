/*
 * Static and instance demo helpers that print fixed text, return the current time, wrap and
 * rethrow an exception, compare clock readings, or run an empty loop. The methods share no state
 * and can be called in any order; the numbered variants of each kind have identical bodies.
 */
package unnamed;

import java.util.Date;

public class DemoUtils9 {
    /**
     * Just prints hello
     */
    public static void printHello1(String[] args) {
        // Output goes to System.out, followed by the platform line separator.
        System.out.println("Hello");
    }
    /**
     * Just prints hello
     */
    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Just prints hello
     */
    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Just prints hello
     */
    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Just prints hello
     */
    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Just prints hello
     */
    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Just prints hello
     */
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Just prints hello
     */
    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Get Current Date
     */
    public Date getDate1() {
        // Each call allocates a new mutable Date holding the current wall-clock time in
        // milliseconds, so callers can change theirs without affecting anyone else's.
        return new Date();
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped1() {
        try {
            // The checked Exception never leaves the method: it is caught at once and rethrown
            // inside a RuntimeException, which is why no throws clause is needed.
            throw new Exception("Failed");
        } catch(Exception e) {
            // The Exception with message Failed stays reachable as the cause through getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks Time
     */
    public void checkTime1() {
        // currentTimeMillis follows the wall clock, which can be set backwards, so the first
        // branch can be reached.
        long time = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test uses a third reading.
        // Example: time = 1000, second reading 1000 (not less), third reading 1001 (not equal)
        // prints the moving-forward message even though the clock had not moved at the first
        // comparison.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Does nothing
     */
    public void doNothing1() {
        // Ten iterations with an empty body; nothing is read or written, and control simply
        // returns.
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Get Current Date
     */
    public Date getDate2() {
        // A fresh instance on every call; nothing is cached between calls.
        return new Date();
    }

    /**
     * Get Current Date
     */
    public Date getDate3() {
        return new Date();
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped2() {
        // Always ends by throwing a RuntimeException; no path returns normally.
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks Time
     */
    public void checkTime2() {
        // Three separate clock readings as in checkTime1, so which message appears depends on the
        // timing between them.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Does nothing
     */
    public void doNothing2() {
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Get Current Date
     */
    public Date getDate4() {
        // Two calls made within the same millisecond return distinct Date objects that compare
        // equal.
        return new Date();
    }

    /**
     * Checks Time
     */
    public void checkTime3() {
        // The printed line reflects only the relative order of the readings, never the time value
        // itself.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped3() {
        // Callers get an unchecked exception, so nothing forces them to catch it.
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing
     */
    public void doNothing3() {
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Get Current Date
     */
    public Date getDate5() {
        // Returns a new Date created at the moment of the call.
        return new Date();
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get Current Date
     */
    public Date getDate6() {
        return new Date();
    }

    /**
     * Checks Time
     */
    public void checkTime4() {
        // The else branch also covers a third reading that went backwards after the second was not
        // earlier than time.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Does nothing
     */
    public void doNothing4() {
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped5() {
        // The catch block catches only the exception thrown just above, because nothing else in
        // the try block can throw.
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get Current Date
     */
    public Date getDate7() {
        return new Date();
    }

    /**
     * Checks Time
     */
    public void checkTime5() {
        // Same three-reading comparison; none of the branches changes any state, so the method can
        // be repeated freely.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing
     */
    public void doNothing5() {
        // The loop counter is local to the loop and is gone when it ends.
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing
     */
    public void doNothing6() {
        // The loop runs ten times with no body and always returns normally.
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Throws a wrapped exception
     */
    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing
     */
    public void doNothing7() {
        // No fields are touched, so calling this on any instance has the same result.
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Does nothing
     */
    public void doNothing8() {
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Does nothing
     */
    public void doNothing9() {
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Does nothing
     */
    public void doNothing10() {
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Does nothing
     */
    public void doNothing11() {
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }

    /**
     * Does nothing
     */
    public void doNothing12() {
        // Like the other doNothing variants, it returns after ten empty iterations.
        for (int i = 0; i < 10; i++) {
        } // Do nothing
    }
}
