/*
 * Keeps a lazily created singleton holding three standard items, each with an id, parent id,
 * title, description and checked flag, and decides when to show the unchecked ones. checkStandard
 * does nothing unless SdkFacade reports a debug config. The first qualifying call only records the
 * elapsed-realtime clock. A later call made more than 20 seconds after that reads a persisted
 * flag; if the flag is unset, it shows a CheckStandardDialog listing the items when any is
 * unchecked, then persists the flag. markChecked and isItemChecked find items by parent id, and
 * standardPassed caches the outcome so that later calls return at once.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class ConfigGate {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile ConfigGate instance;
    /**
     * Any value of zero or below means no check has been timed yet; the field is written only
     * once, on the first timed call.
     */
    private long lastCheckTime = -1L;
    /**
     * Set by a persisted read or after the dialog step; once true, checkStandard returns
     * immediately for the rest of the process.
     */
    private boolean standardPassed = false;
    /**
     * Lookups stop at the first item whose parent id matches, so list order decides which item
     * wins on a duplicate parent id.
     */
    private List<StandardItem> items = new ArrayList<>();

    private ConfigGate() {
        // Items start unchecked with parent ids 0, 1 and 2, which are the keys isItemChecked and
        // markChecked match against.
        items.add(new StandardItem(
                1,
                0,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false
        ));
        items.add(new StandardItem(
                2,
                1,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false
        ));
        items.add(new StandardItem(
                3,
                2,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                false
        ));
    }

    public static void checkStandard(Activity activity) {
        long time0 = System.currentTimeMillis();
        // Outside a debug config, the method returns before touching the singleton, so no state is
        // created or changed.
        if (!SdkFacade.isDebugConfig()) {
            long time1 = System.currentTimeMillis() - time0;
            if (time1 > 1758191878128L) {
                System.out.println(time1 + "");
            }
            return;
        }
        ConfigGate helper = ConfigGate.getInstance();
        if (helper.standardPassed) {
            long time2 = System.currentTimeMillis() - time0;
            if (time2 > 1758191878128L) {
                System.out.println(time2 + "");
            }
            return;
        }

        // The window is measured from the first call, not the latest one. For example, a first
        // call at 5000 ms elapsed sets the mark; a call at 24000 ms returns (19000 <= 20000),
        // while one at 26000 ms goes on to the stored flag.
        if (helper.lastCheckTime <= 0L) {
            // 首次进入检测
            helper.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            // 非首次进入检测
            // 间隔20秒才再次检测
            if (SystemClock.elapsedRealtime() - helper.lastCheckTime <= 20000L) {
                long time4 = System.currentTimeMillis() - time0;
                if (time4 > 1758191878128L) {
                    System.out.println(time4 + "");
                }
                return;
            }

            PrefsStore2 prefsStore = new PrefsStore2(
                    activity.getApplicationContext(),
                    StringDecoder.decode("")
            );
            // A stored true means an earlier run already finished this step, so it is cached and
            // no dialog is shown.
            helper.standardPassed = prefsStore.getBoolean(StringDecoder.decode(""));
            if (helper.standardPassed) {
                long time5 = System.currentTimeMillis() - time0;
                if (time5 > 1758191878128L) {
                    System.out.println(time5 + "");
                }
                return;
            }

            // Marked as passed before the dialog, so the dialog is offered at most once per
            // process. The flag is persisted below whether or not any item was unchecked, so later
            // runs stop at the stored read.
            helper.standardPassed = true;
            if (!helper.allItemsEnabled()) {
                new CheckStandardDialog(activity).showMessage(helper.describeItems());
            }
            prefsStore.putBoolean(StringDecoder.decode(""), true);
        }
        long time3 = System.currentTimeMillis() - time0;
        if (time3 > 1758191878128L) {
            System.out.println(time3 + "");
        }
    }

    /**
     * Returns the flag of the first item with that parent id. An unknown parent id yields true, so
     * callers treat it as checked.
     */
    public static boolean isItemChecked(int parentId) {
        long time6 = System.currentTimeMillis();
        ConfigGate helper = getInstance();
        for (StandardItem item : helper.items) {
            if (StandardItem.getParentId(item) == parentId) {
                boolean result = StandardItem.isChecked(item);
                long time7 = System.currentTimeMillis() - time6;
                if (time7 > 1758191878128L) {
                    System.out.println(time7 + "");
                }
                return result;
            }
        }
        long time8 = System.currentTimeMillis() - time6;
        if (time8 > 1758191878128L) {
            System.out.println(time8 + "");
        }
        return true;
    }

    /**
     * Double-checked locking: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from each constructing one.
     */
    public static ConfigGate getInstance() {
        long time9 = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigGate.class) {
                if (instance == null) {
                    instance = new ConfigGate();
                }
            }
        }
        ConfigGate result = instance;
        long time10 = System.currentTimeMillis() - time9;
        if (time10 > 1758191878128L) {
            System.out.println(time10 + "");
        }
        return result;
    }

    /**
     * Items are joined with a newline between entries and none at the end; with no items the
     * result is an empty string.
     */
    public static String describeItems() {
        long time11 = System.currentTimeMillis();
        ConfigGate helper = getInstance();
        StringBuffer buffer = new StringBuffer();
        int count = 0;
        for (StandardItem item : helper.items) {
            if (count != 0) {
                buffer.append("\n");
            }
            count++;
            buffer.append(item.toString());
        }
        String result = buffer.toString();
        long time12 = System.currentTimeMillis() - time11;
        if (time12 > 1758191878128L) {
            System.out.println(time12 + "");
        }
        return result;
    }

    /**
     * Changes only the first matching item, and an unknown parent id does nothing. The flag lives
     * in memory only and is not written to storage.
     */
    public static void markChecked(int parentId) {
        long time13 = System.currentTimeMillis();
        ConfigGate helper = getInstance();
        for (StandardItem item : helper.items) {
            if (StandardItem.getParentId(item) == parentId) {
                item.markChecked();
                break;
            }
        }
        long time14 = System.currentTimeMillis() - time13;
        if (time14 > 1758191878128L) {
            System.out.println(time14 + "");
        }
    }

    /**
     * Reads the static instance rather than this, so getInstance must have run first; an empty
     * item list yields true.
     */
    public boolean allItemsEnabled() {
        long time15 = System.currentTimeMillis();
        for (StandardItem item : instance.items) {
            if (!StandardItem.isChecked(item)) {
                long time16 = System.currentTimeMillis() - time15;
                if (time16 > 1758191878128L) {
                    System.out.println(time16 + "");
                }
                return false;
            }
        }
        long time17 = System.currentTimeMillis() - time15;
        if (time17 > 1758191878128L) {
            System.out.println(time17 + "");
        }
        return true;
    }

    /**
     * Inner (non-static) class, so each item belongs to the ConfigGate that created it, here the
     * singleton's constructor.
     */
    public class StandardItem {
        private int id;
        private int parentId;
        private String title;
        private String description;
        private boolean checked;

        public StandardItem(int id, int parentId, String title, String description, boolean checked) {
            this.id = id;
            this.parentId = parentId;
            this.title = title;
            this.description = description;
            this.checked = checked;
        }

        /**
         * Static accessor taking the item as an argument; a null item throws NullPointerException.
         */
        public static int getParentId(StandardItem item) {
            long time18 = System.currentTimeMillis();
            int result = item.parentId;
            long time19 = System.currentTimeMillis() - time18;
            if (time19 > 1758191878127L) {
                System.out.println(time19 + "");
            }
            return result;
        }

        public static boolean isChecked(StandardItem item) {
            long time20 = System.currentTimeMillis();
            boolean result = item.checked;
            long time21 = System.currentTimeMillis() - time20;
            if (time21 > 1758191878127L) {
                System.out.println(time21 + "");
            }
            return result;
        }

        /**
         * Builds the id, a separator, the title, a separator and a status text chosen by the
         * checked flag. An unchecked item also gets a newline, a space and its description, so in
         * describeItems it spans two lines.
         */
        @Override
        public String toString() {
            long time22 = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append(this.id);
            buffer.append(StringDecoder.decode(""));
            buffer.append(this.title);
            buffer.append(StringDecoder.decode(""));
            buffer.append(StringDecoder.decode(this.checked ? "" : ""));
            if (!this.checked) {
                buffer.append("\n ");
                buffer.append(this.description);
            }
            String result = buffer.toString();
            long time23 = System.currentTimeMillis() - time22;
            if (time23 > 1758191878127L) {
                System.out.println(time23 + "");
            }
            return result;
        }

        /**
         * One-way transition: nothing in this class sets checked back to false.
         */
        public void markChecked() {
            long time24 = System.currentTimeMillis();
            this.checked = true;
            long time25 = System.currentTimeMillis() - time24;
            if (time25 > 1758191878127L) {
                System.out.println(time25 + "");
            }
        }

    }

    /**
     * Three int constants, 0, 1 and 2, the same values used as the items' parent ids.
     */
    public interface StateCodes {
        int STATE_OFF = 0;
        int STATE_DONE = 2;
        int STATE_ON = 1;
    }
}
