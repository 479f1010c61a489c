/*
 * Static conversions between time units, angles, temperatures and speeds, plus a set of constants
 * that are all equal to one. The int methods use integer arithmetic, so division truncates and
 * multiplication can overflow without warning.
 */
package unnamed;

public class UnitConversions {

    public static final int UNIT_ONE_01 = 1;
    public static final int UNIT_ONE_02 = 1;
    public static final int UNIT_ONE_03 = 1;
    public static final int UNIT_ONE_04 = 1;
    public static final int UNIT_ONE_05 = 1;
    public static final int UNIT_ONE_06 = 1;
    public static final int UNIT_ONE_07 = 1;
    public static final int UNIT_ONE_08 = 1;
    public static final int UNIT_ONE_09 = 1;
    public static final int UNIT_ONE_10 = 1;
    public static final int UNIT_ONE_11 = 1;
    public static final int UNIT_ONE_12 = 1;
    public static final int UNIT_ONE_13 = 1;
    public static final double UNIT_ONE_14 = 1.0;
    public static final int UNIT_ONE_15 = 1;
    public static final double UNIT_ONE_16 = 1.0;
    public static final int UNIT_ONE_17 = 1;
    public static final int UNIT_ONE_18 = 1;
    public static final int UNIT_ONE_19 = 1;
    public static final int UNIT_ONE_20 = 1;
    public static final int UNIT_ONE_21 = 1;

    public static int millisToSeconds(int value) {
        // Integer division truncates toward zero: 1999 gives 1 and -1999 gives -1.
        return value / 1000;
    }

    public static int secondsToMinutes(int value) {
        return value / 60;
    }

    public static double degreesToRadians(double value) {
        // Math.toRadians multiplies by pi/180, so 180 gives about 3.14159.
        return Math.toRadians(value);
    }

    public static double radiansToDegrees(double value) {
        return Math.toDegrees(value);
    }

    /**
     * Converts minutes to hours.
     *
     * @param minutes Minutes
     * @return Hours
     */
    public static int minutesToHours(int minutes) {
        return minutes / 60;
    }

    public static int millisToSecondsTruncated(int value) {
        return value / 1000;
    }

    public static int millisToSecondsRounded(int value) {
        // Same plain division as millisToSecondsTruncated, so 1500 gives 1.
        return value / 1000;
    }

    public static int celsiusToKelvin(int value) {
        // Adds the whole number 273, so 25 gives 298.
        return value + 273;
    }

    public static double kmhToMetersPerSecond(double value) {
        // One m/s is 3.6 km/h, so 36 km/h gives 10.0 m/s.
        return value / 3.6;
    }

    public static int minutesToSeconds(int value) {
        // Overflows above 35791394: 35791395 * 60 is past the int range and wraps negative.
        return value * 60;
    }

    public static int secondsToMillis(int value) {
        // Overflows above 2147483 seconds: 2147484 * 1000 wraps to a negative int.
        return value * 1000;
    }

    public static int minutesToSecs(int value) {
        return value * 60;
    }

    public static int secondsToMilliseconds(int value) {
        return value * 1000;
    }

    public static int kelvinToCelsius(int value) {
        // Inverse of celsiusToKelvin with the same integer 273, so 298 gives 25.
        return value - 273;
    }

    public static int secondsToMs(int value) {
        return value * 1000;
    }

    public static double metersPerSecondToKmh(double value) {
        // Inverse of kmhToMetersPerSecond: 10.0 m/s gives 36.0 km/h.
        return value * 3.6;
    }
}
