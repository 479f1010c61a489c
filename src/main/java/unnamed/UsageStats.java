/*
 * Keeps one shared UsageStats that reads and writes counters, timestamps, strings and flags in a
 * single PrefsStore2 opened on the application from SdkFacade. Each key name is produced by
 * StringDecoder.decode at the point of use. Every public method goes through the one store field,
 * so writes from one method are what later getters read back. recordVisit builds on
 * getStoredCount, and updateDailyCount keeps a day number and a running count together in one
 * string entry.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

// Every method times itself and prints the elapsed milliseconds when they exceed a fixed threshold.
public class UsageStats {
    /**
     * Created along with the single instance; every read and write in the class goes through this
     * store.
     */
    private PrefsStore2 store = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));

    private static boolean loggingEnabled;

    /**
     * Filled on the first getInstance call and kept for the life of the class.
     */
    private static UsageStats instance = null;

    private UsageStats() {
    }

    public static UsageStats getInstance() {
        long t = System.currentTimeMillis();
        // Creates the object only on the first call, so every later call returns that same object.
        if (instance == null) {
            instance = new UsageStats();
        }
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return instance;
    }

    /**
     * Sets two long entries and one int entry back to zero; the string entries are left as they
     * are.
     */
    public void flush() {
        long t = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(""), 0);
        store.putInt(StringDecoder.decode(""), 0);
        store.putLong(StringDecoder.decode(""), 0);
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
    }

    public boolean hasLastTime() {
        long t = System.currentTimeMillis();
        // Any nonzero long counts as a saved time, including a negative one.
        boolean r = store.getLong(StringDecoder.decode("")) != 0;
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    public String getSavedString() {
        long t = System.currentTimeMillis();
        String r = store.getString(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    public void resetCount() {
        long t = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(""), -1);
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
    }

    public boolean isValid() {
        long t = System.currentTimeMillis();
        // The contains check comes first, so an entry that was never written gives false without
        // reading a boolean.
        boolean r = store.contains(StringDecoder.decode("")) && store.getBoolean(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    /**
     * Stores the current time first, then writes one more than the value getStoredCount returns,
     * so a stored 2 becomes 3.
     */
    public void recordVisit() {
        long t = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        // Reading through getStoredCount also runs that method's own timing check inside this one.
        int count = getStoredCount();
        store.putInt(StringDecoder.decode(""), count + 1);
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
    }

    public void setCount(int count) {
        long t = System.currentTimeMillis();
        store.putInt(StringDecoder.decode(""), count);
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
    }

    /**
     * Each of the five values goes to its own entry with the put method for its type.
     */
    public void saveConfig(String clientToken, String groupId, String phone, int pin, boolean autoUpdateEnabled) {
        long t = System.currentTimeMillis();
        store.putString(StringDecoder.decode(""), clientToken);
        store.putString(StringDecoder.decode(""), groupId);
        store.putString(StringDecoder.decode(""), phone);
        store.putInt(StringDecoder.decode(""), pin);
        store.putBoolean(StringDecoder.decode(""), autoUpdateEnabled);
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
    }

    /** 登录时服务端给出的未成年人每日可玩时长 */
    public int getThreshold() {
        long t = System.currentTimeMillis();
        int r = store.getInt(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    /**
     * Only positive values count, so both zero and the -1 written by resetCount and clearAll give
     * false.
     */
    public boolean hasCount() {
        long t = System.currentTimeMillis();
        boolean r = store.getInt(StringDecoder.decode("")) > 0;
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    public boolean hasStringValue() {
        long t = System.currentTimeMillis();
        boolean r = !TextUtils.isEmpty(store.getString(StringDecoder.decode("")));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    /**
     * Holds the stored text as a day of year and a count joined by a decoded separator, and
     * returns the count now stored.
     */
    public long updateDailyCount(int amount) {
        long t = System.currentTimeMillis();
        int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        PrefsStore2 store = this.store;
        String data = store.getString(StringDecoder.decode(""));
        // With nothing stored yet, the first call writes today's day with amount and returns
        // amount unchanged.
        if (TextUtils.isEmpty(data)) {
            store.putString(StringDecoder.decode(""), dayOfYear + StringDecoder.decode("") + amount);
            long result = amount;
            long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
            return result;
        }
        // String.split reads the separator as a regular expression.
        String[] parts = data.split(StringDecoder.decode(""));
        // Today and amount are kept if parsing fails, whether from bad text or fewer than two
        // parts.
        int savedDay = dayOfYear;
        long count = amount;
        try {
            savedDay = Integer.parseInt(parts[0]);
            count = Long.parseLong(parts[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Worked example: stored day 45 with count 30, today 45 and amount 10 give 40, which is
        // written back with day 45.
        long result = savedDay == dayOfYear ? count + amount : count;
        store.putString(StringDecoder.decode(""), dayOfYear + StringDecoder.decode("") + result);
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return result;
    }

    /**
     * Adds i to the stored long, writes the sum back and returns it, so 100 plus 5 stores and
     * returns 105.
     */
    public long addToTotal(int i) {
        long t = System.currentTimeMillis();
        long value = store.getLong(StringDecoder.decode("")) + i;

        store.putLong(StringDecoder.decode(""), value);

        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return value;
    }

    public int getCount() {
        long t = System.currentTimeMillis();
        int r = store.getInt(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    /**
     * Blanks three string entries, sets the int to -1 and the long to 0, then removes one more
     * entry entirely rather than resetting it.
     */
    public void clearAll() {
        long t = System.currentTimeMillis();
        store.putString(StringDecoder.decode(""), "");
        store.putInt(StringDecoder.decode(""), -1);
        store.putString(StringDecoder.decode(""), "");
        store.putString(StringDecoder.decode(""), "");
        store.putLong(StringDecoder.decode(""), 0L);
        store.remove(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
    }

    public String getLastValue() {
        long t = System.currentTimeMillis();
        String r = store.getString(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    public String getCachedText() {
        long t = System.currentTimeMillis();
        String r = store.getString(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    public int getStoredCount() {
        long t = System.currentTimeMillis();
        int r = store.getInt(StringDecoder.decode(""));
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    /**
     * Only a positive total counts; zero, which clearAll and flush write, gives false.
     */
    public boolean hasTotal() {
        long t = System.currentTimeMillis();
        boolean r = store.getLong(StringDecoder.decode("")) > 0;
        long d = System.currentTimeMillis() - t;if(d>1758191881814L){System.out.println(d + "");}
        return r;
    }

    /**
     * Holds key names decoded once when the class loads; only keyIota can be read from outside.
     */
    public static final class PrefKeys {
        private static final String keyKappa = StringDecoder.decode("");
        private static final String keyAlpha = StringDecoder.decode("");
        private static final String keyBeta = StringDecoder.decode("");
        private static final String keyGamma = StringDecoder.decode("");
        private static final String keyDelta = StringDecoder.decode("");
        private static final String keyEpsilon = StringDecoder.decode("");
        private static final String keyZeta = StringDecoder.decode("");
        private static final String keyEta = StringDecoder.decode("");
        private static final String keyTheta = StringDecoder.decode("");
        public static final String keyIota = StringDecoder.decode("");

        /**
         * The private constructor means the class is never instantiated and serves only for its
         * fields.
         */
        private PrefKeys() {
        }
    }
}
