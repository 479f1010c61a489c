/*
 * Formats Date objects and millisecond timestamps into strings, and compares times against a fixed
 * reference date parsed from a decoded constant. Every path gets its SimpleDateFormat from
 * getFormatter, which keeps one ThreadLocal per pattern in a static map, so each thread reuses its
 * own instance; SimpleDateFormat is not thread-safe. The public format methods supply the default
 * pattern or default locale, then go through formatWithPatternAndLocale or formatMillis. Those
 * return an empty string when no formatter could be built or formatting throws
 * IllegalArgumentException. Each method also prints its elapsed time, but only when it exceeds a
 * fixed large constant.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtil {
    public static final String PARSE_PATTERN = StringDecoder.decode("");
    /**
     * Used whenever a caller passes a null or empty pattern, and for parsing the reference date in
     * isBefore and isAfter.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decode("");
    /**
     * Keyed by pattern alone. The locale captured when a pattern's ThreadLocal is first built is
     * therefore used for that pattern by all later calls and threads, whatever locale they pass.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<>();

    public static String format(Date date) {
        long _parentMethodStart = System.currentTimeMillis();
        // Goes through formatWithPattern, so it uses the default pattern with Locale.getDefault().
        String _result = formatWithPattern(date, DEFAULT_PATTERN);
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191878120L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    /**
     * Synchronized because the shared HashMap is not thread-safe for concurrent get and put.
     */
    private static synchronized SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long _parentMethodStart = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> formatter = formatterCache.get(pattern);
        if(formatter == null) {
            formatter = new ThreadLocal() {
                public SimpleDateFormat createFormat() {
                    SimpleDateFormat _result=null;
                    long _parentMethodStart = System.currentTimeMillis();
                    try {
                        // A null locale falls back to the default. A pattern SimpleDateFormat
                        // rejects throws, which is caught here, so the formatter becomes null.
                        _result=locale == null?new SimpleDateFormat(pattern,Locale.getDefault()):new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long _cost= System.currentTimeMillis()-_parentMethodStart;
                    if(_cost>1758191878119L){
                        System.out.println(_cost+"");
                    }
                    return _result;
                }

                @Override
                public Object initialValue() {
                    long _parentMethodStart = System.currentTimeMillis();
                    // ThreadLocal calls initialValue once per thread, on that thread's first get,
                    // so each thread builds its own formatter.
                    Object _result=this.createFormat();
                    long _cost= System.currentTimeMillis()-_parentMethodStart;
                    if(_cost>1758191878119L){
                        System.out.println(_cost+"");
                    }
                    return _result;
                }
            };
            // The ThreadLocal is cached only if this thread could build a formatter. A pattern
            // that fails is rebuilt on every call and keeps returning null.
            if(formatter.get() != null) {
                formatterCache.put(pattern, formatter);
            }
        }
        SimpleDateFormat _result=formatter.get();
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191878120L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    public static String formatWithPatternAndLocale(Date date, String pattern, Locale locale) {
        long _parentMethodStart = System.currentTimeMillis();
        String _result;
        // Both null and "" count as empty, so either falls back to DEFAULT_PATTERN.
        if(TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }

        SimpleDateFormat formatter = getFormatter(pattern, locale);
        // A null formatter means the pattern could not be built; callers get "" rather than an
        // exception.
        if(formatter == null) {
            long _cost= System.currentTimeMillis()-_parentMethodStart;
            if(_cost>1758191878120L){
                System.out.println(_cost+"");
            }
            return "";
        } else {
            _result="";

            try {
                // An IllegalArgumentException from format is swallowed and leaves the result as
                // "".
                _result=formatter.format(date);
            } catch (IllegalArgumentException e) {
            }
            long _cost= System.currentTimeMillis()-_parentMethodStart;
            if(_cost>1758191878120L){
                System.out.println(_cost+"");
            }
            return _result;
        }
    }

    public static boolean isBefore(long millis) {
        long _parentMethodStart = System.currentTimeMillis();
        boolean _result=false;
        try {
            // Parses the decoded reference string with the default pattern. The method is true
            // only when the reference is strictly earlier than millis, and false on a
            // ParseException.
            Date date = getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(""));
            if(date == null) {
                long _cost= System.currentTimeMillis()-_parentMethodStart;
                if(_cost>1758191878120L){
                    System.out.println(_cost+"");
                }
                return false;
            } else {
                // Example: with a reference of 1000 ms, millis 1000 gives false and millis 1001
                // gives true.
                if(date.getTime() < millis) {
                    _result=true;
                }

                long _cost= System.currentTimeMillis()-_parentMethodStart;
                if(_cost>1758191878120L){
                    System.out.println(_cost+"");
                }
                return _result;
            }
        } catch (ParseException e) {
            long _cost= System.currentTimeMillis()-_parentMethodStart;
            if(_cost>1758191878120L){
                System.out.println(_cost+"");
            }
            return false;
        }
    }

    /**
     * Fixes the locale to Locale.getDefault(); a null or empty pattern still falls back to the
     * default one.
     */
    public static String formatWithPattern(Date date, String pattern) {
        long _parentMethodStart = System.currentTimeMillis();
        String _result=formatWithPatternAndLocale(date, pattern, Locale.getDefault());
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191878120L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    public static String formatInLocale(Date date, Locale locale) {
        long _parentMethodStart = System.currentTimeMillis();
        // Fixes the pattern to DEFAULT_PATTERN; a null locale becomes the default locale inside
        // the formatter.
        String _result=formatWithPatternAndLocale(date, DEFAULT_PATTERN, locale);
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191878120L){
            System.out.println(_cost+"");
        }
        return _result;
    }

    public static String formatMillis(long millis, String pattern) {
        long _parentMethodStart = System.currentTimeMillis();
        if(TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }

        SimpleDateFormat formatter = getFormatter(pattern, Locale.getDefault());
        if(formatter == null) {
            long _cost= System.currentTimeMillis()-_parentMethodStart;
            if(_cost>1758191878120L){
                System.out.println(_cost+"");
            }
            return "";
        } else {
            String _result="";
            try {
                // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds,
                // so the long is boxed rather than wrapped in a Date.
                _result=formatter.format(Long.valueOf(millis));
            } catch (IllegalArgumentException e) {
            }

            long _cost= System.currentTimeMillis()-_parentMethodStart;
            if(_cost>1758191878120L){
                System.out.println(_cost+"");
            }
            return _result;
        }
    }

    public static boolean isAfter(Date date) {
        long _parentMethodStart = System.currentTimeMillis();
        boolean _result=false;
        try {
            // True only when date is strictly after the parsed reference; equal times and a
            // ParseException both give false.
            _result=date.after(getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode("")));
        } catch (ParseException e) {
        }
        long _cost= System.currentTimeMillis()-_parentMethodStart;
        if(_cost>1758191878120L){
            System.out.println(_cost+"");
        }
        return _result;
    }
}
