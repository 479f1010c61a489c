/*
 * Holds an item's name, label, path, index, count, weight, enabled flag, int state code, a
 * String-to-Double map and an AdResultCallback source, assembled through Builder. Builder.build
 * creates an empty instance and copies each builder field in through the static setX(Item2, value)
 * helpers, which write one private field and return the value they stored. Only state code 1
 * counts as active in isActive, isActiveState, hasValues and hasNoValues. Getters return fields
 * exactly as stored, and the map is not copied.
 */
package unnamed;

import java.util.Map;

public class Item2 {
    /**
     * The numbering is not in name order: waiting is 1 and active is 2, and the active checks
     * below compare against 1, the STATE_WAITING value.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 2;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DONE = 3;
    /**
     * Stored and returned as the same reference; nothing in this class calls it.
     */
    private AdResultCallback source;
    private String name;
    private boolean enabled;
    /**
     * Holds any int the builder was given; nothing restricts it to the four constants.
     */
    private int state;
    /**
     * May be null, or an empty map; hasValues and hasNoValues treat both cases the same.
     */
    private Map<String, Double> values;
    private int index;
    private int count;
    private String label;
    private String path;
    /**
     * Boxed so that it stays null when the builder never set it.
     */
    private Double weight;

    /**
     * Like every static setX helper here, it writes one field of the given instance and returns
     * the argument; build calls each helper once on a new instance.
     */
    public static int setCount(Item2 item2, int n) {
        long l = System.currentTimeMillis();
        item2.count = n;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return n;
    }

    public static String setPath(Item2 item2, String string) {
        long l = System.currentTimeMillis();
        item2.path = string;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return string;
    }

    /**
     * Maps codes 0 to 3 to one decoded label each; any other code, including negatives, returns an
     * empty string, e.g. describeState(7) gives "".
     */
    public static String describeState(int n) {
        long l = System.currentTimeMillis();
        if (n == 0) {
            String string = StringDecoder.decode("");
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877536L) {
                System.out.println(l3 + "");
            }
            return string;
        }
        if (n == 1) {
            String string = StringDecoder.decode("");
            long l4 = System.currentTimeMillis();
            long l5 = l4 - l;
            if (l5 > 1758191877536L) {
                System.out.println(l5 + "");
            }
            return string;
        }
        if (n == 2) {
            String string = StringDecoder.decode("");
            long l6 = System.currentTimeMillis();
            long l7 = l6 - l;
            if (l7 > 1758191877536L) {
                System.out.println(l7 + "");
            }
            return string;
        }
        if (n == 3) {
            String string = StringDecoder.decode("");
            long l8 = System.currentTimeMillis();
            long l9 = l8 - l;
            if (l9 > 1758191877536L) {
                System.out.println(l9 + "");
            }
            return string;
        }
        long l10 = System.currentTimeMillis();
        long l11 = l10 - l;
        if (l11 > 1758191877536L) {
            System.out.println(l11 + "");
        }
        return "";
    }

    /**
     * True only for 1, e.g. isActiveState(2) is false even though 2 is STATE_ACTIVE.
     */
    public static boolean isActiveState(int n) {
        long l = System.currentTimeMillis();
        boolean bl2 = n == 1;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return bl2;
    }

    public static boolean setEnabled(Item2 item2, boolean bl) {
        long l = System.currentTimeMillis();
        item2.enabled = bl;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return bl;
    }

    public static Double setWeight(Item2 item2, Double d) {
        long l = System.currentTimeMillis();
        item2.weight = d;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return d;
    }

    public static String setLabel(Item2 item2, String string) {
        long l = System.currentTimeMillis();
        item2.label = string;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return string;
    }

    public static AdResultCallback setSource(Item2 item2, AdResultCallback callback) {
        long l = System.currentTimeMillis();
        item2.source = callback;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return callback;
    }

    /**
     * The only way to get a Builder, because its constructor is private.
     */
    public static Builder builder() {
        long l = System.currentTimeMillis();
        Builder builder = new Builder();
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return builder;
    }

    /**
     * Raw Map parameter so any map reference is accepted; the builder only passes its Map<String,
     * Double>.
     */
    public static Map setValues(Item2 item2, Map map) {
        long l = System.currentTimeMillis();
        item2.values = map;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return map;
    }

    public static int setIndex(Item2 item2, int n) {
        long l = System.currentTimeMillis();
        item2.index = n;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return n;
    }

    public static String setName(Item2 item2, String string) {
        long l = System.currentTimeMillis();
        item2.name = string;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return string;
    }

    public static int setState(Item2 item2, int n) {
        long l = System.currentTimeMillis();
        item2.state = n;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877536L) {
            System.out.println(l3 + "");
        }
        return n;
    }

    /**
     * Null if the builder's setName was never called.
     */
    public String getName() {
        long l = System.currentTimeMillis();
        String string = this.name;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return string;
    }

    /**
     * True only when the state is 1 and the map is null or empty; e.g. state 1 with no map gives
     * true, state 1 with one entry gives false, and state 3 gives false whatever the map holds.
     */
    public boolean hasNoValues() {
        long l = System.currentTimeMillis();
        // The || short-circuits, so size is never called on a null map.
        boolean bl = this.isActive() && (this.getValues() == null || this.getValues().size() == 0);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return bl;
    }

    public Map<String, Double> getValues() {
        long l = System.currentTimeMillis();
        Map<String, Double> map = this.values;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return map;
    }

    /**
     * Opposite of hasNoValues only while the state is 1; for any other state both methods return
     * false.
     */
    public boolean hasValues() {
        long l = System.currentTimeMillis();
        // The null check comes before size, so a null map gives false instead of throwing.
        boolean bl = this.isActive() && this.getValues() != null && this.getValues().size() != 0;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return bl;
    }

    public String getLabel() {
        long l = System.currentTimeMillis();
        String string = this.label;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return string;
    }

    public boolean isEnabled() {
        long l = System.currentTimeMillis();
        boolean bl = this.enabled;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return bl;
    }

    public Double getWeight() {
        long l = System.currentTimeMillis();
        Double d = this.weight;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return d;
    }

    /**
     * Returns the raw code with no range check; pass it to describeState for a label.
     */
    public int getState() {
        long l = System.currentTimeMillis();
        int n = this.state;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return n;
    }

    /**
     * Same test as isActiveState, applied to this instance's state field.
     */
    public boolean isActive() {
        long l = System.currentTimeMillis();
        int n = this.state;
        boolean bl = n == 1;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return bl;
    }

    /**
     * 0 when the builder never set it, since int fields default to zero.
     */
    public int getCount() {
        long l = System.currentTimeMillis();
        int n = this.count;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return n;
    }

    public AdResultCallback getSource() {
        long l = System.currentTimeMillis();
        AdResultCallback callback = this.source;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return callback;
    }

    public String getPath() {
        long l = System.currentTimeMillis();
        String string = this.path;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return string;
    }

    /**
     * 0 when the builder never set it.
     */
    public int getIndex() {
        long l = System.currentTimeMillis();
        int n = this.index;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191877535L) {
            System.out.println(l3 + "");
        }
        return n;
    }

    /**
     * Collects values in mutable fields, and each setter returns this so that calls can chain.
     * Fields left unset keep Java defaults (null, 0, false) and build copies them as they are.
     */
    public static final class Builder {
        private String label;
        private int index;
        private int count;
        private AdResultCallback source;
        private String name;
        private String path;
        private Double weight;
        private Map<String, Double> values;
        private int state;
        /**
         * The explicit false matches the default a boolean field would have anyway.
         */
        private boolean enabled = false;

        /**
         * Each call creates a new Item2, so one builder can produce several items; they all share
         * the builder's map reference and source callback.
         */
        public Item2 build() {
            long l = System.currentTimeMillis();
            Item2 item2 = new Item2();
            Item2.setSource(item2, this.source);
            Item2.setWeight(item2, this.weight);
            Item2.setValues(item2, this.values);
            Item2.setIndex(item2, this.index);
            Item2.setPath(item2, this.path);
            Item2.setLabel(item2, this.label);
            Item2.setName(item2, this.name);
            Item2.setState(item2, this.state);
            Item2.setEnabled(item2, this.enabled);
            // The order of these copies does not matter, because each helper writes a different
            // field.
            Item2.setCount(item2, this.count);
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877535L) {
                System.out.println(l3 + "");
            }
            return item2;
        }

        public Builder setEnabled(boolean bl) {
            long l = System.currentTimeMillis();
            this.enabled = bl;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877535L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        /**
         * Accepts any int without checking; values outside 0 to 3 make describeState return "" and
         * isActive return false.
         */
        public Builder setState(int n) {
            long l = System.currentTimeMillis();
            this.state = n;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877535L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        public Builder setIndex(int n) {
            long l = System.currentTimeMillis();
            this.index = n;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877534L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        public Builder setCount(int n) {
            long l = System.currentTimeMillis();
            this.count = n;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877534L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        /**
         * Passing null leaves getWeight returning null on built items.
         */
        public Builder setWeight(Double d) {
            long l = System.currentTimeMillis();
            this.weight = d;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877534L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        public Builder setName(String string) {
            long l = System.currentTimeMillis();
            this.name = string;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877534L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        public Builder setLabel(String string) {
            long l = System.currentTimeMillis();
            this.label = string;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877534L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        /**
         * Keeps the caller's map reference, so later changes to that map show through getValues on
         * every item built from this builder.
         */
        public Builder setValues(Map<String, Double> map) {
            long l = System.currentTimeMillis();
            this.values = map;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877535L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        public Builder setSource(AdResultCallback callback) {
            long l = System.currentTimeMillis();
            this.source = callback;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877534L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        public Builder setPath(String string) {
            long l = System.currentTimeMillis();
            this.path = string;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191877534L) {
                System.out.println(l3 + "");
            }
            return this;
        }

        /**
         * Private, so instances come only from Item2.builder().
         */
        private Builder() {
        }
    }
}
