/*
 * An Android activity that shows one layout when it is created and passes any later intent to the
 * Sensors Data push tracking helper. The other methods are separate helpers. They print a fixed
 * greeting, return a fresh Date, throw a wrapped exception, compare clock readings or run an empty
 * loop. The class has no fields, so the helpers share no state and need no call order. Android
 * always runs onCreate before any onNewIntent on the same instance.
 */
package com.solrinex.bbzf.code.spmvja0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solrinex.bbzf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

/**
 * No field is declared here, so no helper reads or changes anything left behind by another call.
 */
public class Rptnfd3Activity extends Activity {

    /**
     * The array argument is never read, so any value, including null, prints the same single line
     * on standard output.
     */
    public static void printHello1(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] paramArrayOfString) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a new mutable Date holding the current time in milliseconds, so changing
     * one returned Date never affects another caller's.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * This method always ends by throwing. The checked Exception is wrapped in an unchecked
     * RuntimeException, so no throws clause is needed, and callers reach the "Failed" exception
     * through getCause().
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read up to three times: once for timeNow and once inside each comparison, so
     * the two tests see different readings.
     */
    public void logClockDirection1() {
        long timeNow = System.currentTimeMillis();

        // Example: timeNow is 1000 and this read also gives 1000, so this branch is skipped; the
        // next read gives 1001, so the equality test fails as well and the "moving forward"
        // message prints.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate3() {
        return new Date();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void logClockDirection2() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call; without it the framework throws once onCreate
        // returns.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource as this activity's whole view, so views in that layout can
        // only be looked up after this line.
        setContentView(R.layout.bbzfxiaomi_com_solrinex_bbzf_code_spmvja0_activity_rptnfd3);
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date getCurrentDate6() {
        return new Date();
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public Date getCurrentDate8() {
        return new Date();
    }

    /**
     * This repeats the three-reading comparison of logClockDirection1, so the message depends on
     * where the separate readings fall.
     */
    public void logClockDirection3() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public void logClockDirection4() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate10() {
        return new Date();
    }

    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logClockDirection5() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void logClockDirection6() {
        long timeNow = System.currentTimeMillis();

        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, touching no state, and returns after ten
     * iterations.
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


    @SensorsDataInstrumented
    @Override
    public void onNewIntent(Intent intent) {
        // Android calls this when an existing instance receives a new intent. Because setIntent is
        // not called, getIntent() still returns the intent that created the activity.
        super.onNewIntent(intent);
        // Passes the new intent, together with this activity, to the Sensors Data push tracking
        // helper after the framework's own handling has run.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
