/*
 * Checks an identity number string and returns the first matching error constant, or an empty
 * string when every check passes. validate normalises 15-character input by inserting decoded text
 * after the sixth character. It then runs, in order, the format pattern, the date pattern, an age
 * and future-date test, month and day bounds, and an area lookup on the first two characters. Last
 * comes checkCheckDigit, which recomputes the final character from weighted digits. Each helper
 * compiles or builds its tables anew on every call, and no state is kept between calls.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.regex.Pattern;

public class IdCardValidator {
    public static final String NULL_VALUE = null;

    public static final String ERR_LENGTH = StringDecoder.decode("");
    public static final String ERR_FORMAT = StringDecoder.decode("");
    public static final String ERR_DATE = StringDecoder.decode("");
    public static final String ERR_AGE = StringDecoder.decode("");
    public static final String ERR_MONTH = StringDecoder.decode("");
    public static final String ERR_DAY = StringDecoder.decode("");
    public static final String ERR_AREA = StringDecoder.decode("");
    public static final String ERR_CHECKSUM = StringDecoder.decode("");

    /**
     * Builds a new table on every call, and validate calls it once per validation. Only the
     * presence of a key matters to validate, never the stored value.
     */
    private static Hashtable<String, String> loadAreaCodes() {
        long __st = System.currentTimeMillis();
        Hashtable<String, String> regions = new Hashtable<>();
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regions.put(StringDecoder.decode(""), StringDecoder.decode(""));
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191881815L)
                System.out.println(__et + "");
        }
        return regions;
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a prefix. The pattern is
     * recompiled on each call.
     */
    public static boolean isValidDate(String param) {
        long __st = System.currentTimeMillis();
        Pattern re = Pattern.compile(StringDecoder.decode(""));
        if (re.matcher(param).matches()) {
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return true;
        }
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191881815L)
                System.out.println(__et + "");
        }
        return false;
    }

    /**
     * A null argument throws NullPointerException at the length check. ParseException is declared,
     * but the parse inside is caught, so it does not escape from there.
     */
    public static String validate(String information) throws ParseException {
        long __st = System.currentTimeMillis();
        if (!(information.length() == 15 || information.length() == 18)) {
            String var = ERR_LENGTH;
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return var;
        }

        String dig17 = "";

        // The length check above guarantees that one of these two branches runs, so dig17 never
        // stays at its initial value.
        if (information.length() == 18) {
            dig17 = information.substring(0, 17);
        } else if (information.length() == 15) {
            dig17 = information.substring(0, 6) + StringDecoder.decode("") + information.substring(6, 15);
        }
        if (!hasValidFormat(dig17)) {
            String var = ERR_FORMAT;
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return var;
        }
        // Positions 6 to 9 hold the year, 10 to 11 the month and 12 to 13 the day. For
        // 15-character input they are read after the insertion above.
        String year = dig17.substring(6, 10);
        String month = dig17.substring(10, 12);
        String day = dig17.substring(12, 14);
        if (!isValidDate(year + StringDecoder.decode("") + month + StringDecoder.decode("") + day)) {
            String var = ERR_DATE;
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return var;
        }
        GregorianCalendar gc = new GregorianCalendar();
        SimpleDateFormat s = new SimpleDateFormat(StringDecoder.decode(""));
        try {

            // Rejects a year more than 150 below the current calendar year. Also rejects a birth
            // date whose millisecond time is later than now, which gives a negative difference.
            if (gc.get(Calendar.YEAR) - Integer.parseInt(year) > 150
                    || (gc.getTime().getTime() - s.parse(year + StringDecoder.decode("") + month + StringDecoder.decode("") + day).getTime()) < 0) {
                String var = ERR_AGE;
                ; {
                    long __et = System.currentTimeMillis() - __st;
                    if (__et > 1758191881815L)
                        System.out.println(__et + "");
                }
                return var;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This parse sits outside the try, so a non-numeric month throws NumberFormatException to
        // the caller instead of returning an error constant. Valid months are 1 to 12.
        if (Integer.parseInt(month) > 12 || Integer.parseInt(month) == 0) {
            String var = ERR_MONTH;
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return var;
        }

        // Only bounds the day to 1 to 31. No per-month day count is applied in this method.
        if (Integer.parseInt(day) > 31 || Integer.parseInt(day) == 0) {
            String var = ERR_DAY;
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return var;
        }

        // The lookup key is the first two characters of the normalised string. A key absent from
        // the table yields ERR_AREA.
        if (loadAreaCodes().get(dig17.substring(0, 2)) == null) {
            String var = ERR_AREA;
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return var;
        }

        // The input is uppercased before comparison, so a letter in the input is matched only in
        // its uppercase form against the computed character.
        if (!checkCheckDigit(dig17, information.toUpperCase())) {
            String var = ERR_CHECKSUM;
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return var;
        }
        ;

        {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191881815L)
                System.out.println(__et + "");
        }
        // The empty string is the success result, so callers test for it rather than for null.
        return  "";
    }

    /**
     * Tests the normalised string against one full-match pattern, recompiled on each call.
     */
    private static boolean hasValidFormat(String oid) {
        long __st = System.currentTimeMillis();
        Pattern re = Pattern.compile(StringDecoder.decode(""));
        if (re.matcher(oid).matches()) {
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return true;
        }
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191881815L)
                System.out.println(__et + "");
        }
        return false;
    }

    /**
     * Sums each of the first 17 characters of oid multiplied by the weight at the same index in
     * moments. The sum mod 11 then picks one of the 11 entries in checks as the expected final
     * character. For example, a sum of 134 gives 134 % 11 = 2, so checks[2] is appended. The
     * appended string is compared with param only when param has 18 characters, so 15-character
     * input always passes.
     */
    private static boolean checkCheckDigit(String oid, String param) {
        long __st = System.currentTimeMillis();
        String[] checks = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        String[] moments = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
        int sizes = 0;

        for (int k = 0; k < 17; k++) {
            // Requires oid to have at least 17 characters, each a decimal digit. Otherwise charAt
            // throws StringIndexOutOfBoundsException or Integer.parseInt throws
            // NumberFormatException.
            int height = Integer.parseInt(String.valueOf(oid.charAt(k)));
            int movement = Integer.parseInt(moments[k]);
            sizes += height * movement;
        }

        // For a non-negative sum, sizes % 11 lies from 0 to 10, matching the 11 entries of checks.
        String lines = checks[sizes % 11];
        // Reassigning the parameter changes only this local copy, so the caller's dig17 is left as
        // it was.
        oid = oid + lines;

        // Only 18-character input carries a check digit to compare
        if (param.length() == 18 && !oid.equals(param)) {
            ; {
                long __et = System.currentTimeMillis() - __st;
                if (__et > 1758191881815L)
                    System.out.println(__et + "");
            }
            return false;
        }
        ;

        {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191881815L)
                System.out.println(__et + "");
        }
        return true;
    }
}
