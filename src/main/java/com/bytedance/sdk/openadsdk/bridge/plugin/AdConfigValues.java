/*
 * Provides typed accessors for ad display settings kept in a PluginValueSet, mostly under keys in
 * the 2600xx range. The entries are strings, ints, floats, booleans, an int[] and an untyped
 * payload. The Builder fills the same keys and ends by turning its value set back into a
 * SparseArray for the constructor. A second Builder constructor starts from an existing instance's
 * value set, so one config can be derived from another and then adjusted with setters.
 */
package com.bytedance.sdk.openadsdk.bridge.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.ValueSetBuilder;

/** @noinspection ALL*/
public class AdConfigValues {
    /**
     * Final; assigned once in the constructor and read by every getter.
     */
    public final PluginValueSet valueSet;

    public AdConfigValues(SparseArray<Object> array) {
        this.valueSet = ValueSetBuilder.wrap(array).build();
    }

    public boolean isEnableSkip() {
        return valueSet.booleanValue(260010);
    }

    public String getFooterText() {
        return valueSet.objectValue(260022, String.class);
    }

    public String getTitleText() {
        return valueSet.objectValue(260021, String.class);
    }

    public boolean isVisible() {
        return valueSet.booleanValue(260005);
    }

    /**
     * Read with intValue; setCountdown stores it with putInt under the same key 260015.
     */
    public int getCountdown() {
        return valueSet.intValue(260015);
    }

    /**
     * The width and height ratios are the only float entries, written by setWidthRatio and
     * setHeightRatio with putFloat under 260008 and 260009.
     */
    public float getWidthRatio() {
        return valueSet.floatValue(260008);
    }

    /**
     * Keys 260026, 260011 and 260023 have no Builder setter, so clickable, auto-close and the
     * payload come only from a supplied array or a parent instance.
     */
    public boolean isClickable() {
        return valueSet.booleanValue(260026);
    }

    public boolean isAutoClose() {
        return valueSet.booleanValue(260011);
    }

    public String getDescription() {
        return valueSet.objectValue(260014, String.class);
    }

    public String getIconUrl() {
        return valueSet.objectValue(260024, String.class);
    }

    /**
     * Returned as a plain Object; callers must cast it themselves.
     */
    public Object getPayload() {
        return valueSet.objectValue(260023, Object.class);
    }

    /**
     * Written with putObject by setDimensions and read back here typed as int[].
     */
    public int[] getDimensions() {
        return valueSet.objectValue(260017, int[].class);
    }

    public String getImageUrl() {
        return valueSet.objectValue(260003, String.class);
    }

    /**
     * Getter and setter both use key 2600012, so the value round-trips within this class.
     */
    public int getRetryCount() {
        return valueSet.intValue(2600012);
    }

    public String getSubtitle() {
        return valueSet.objectValue(260013, String.class);
    }

    public int getSkipSeconds() {
        return valueSet.intValue(260016);
    }

    public String getLink() {
        return valueSet.objectValue(260004, String.class);
    }

    public String getAppName() {
        return valueSet.objectValue(260002, String.class);
    }

    public int getMaxShowCount() {
        return valueSet.intValue(260020);
    }

    public String getBrand() {
        return valueSet.objectValue(260019, String.class);
    }

    public int getPriority() {
        return valueSet.intValue(260007);
    }

    public float getHeightRatio() {
        return valueSet.floatValue(260009);
    }

    public String getTitle() {
        return valueSet.objectValue(260001, String.class);
    }

    /**
     * Orientation, priority, sort index and the count fields are plain ints, each read with
     * intValue under the key its setter writes with putInt.
     */
    public int getOrientation() {
        return valueSet.intValue(260006);
    }

    public int getRepeatCount() {
        return valueSet.intValue(260018);
    }

    public int getSortIndex() {
        return valueSet.intValue(260025);
    }

    /**
     * Setters return this for chaining, and each writes the key its getter reads.
     */
    public static class Builder {
        private final ValueSetBuilder builder;
        public Builder() {
            builder = ValueSetBuilder.create();
        }
        /**
         * Starts from parent.valueSet instead of an empty set; a null parent throws
         * NullPointerException before fromParent is reached.
         */
        public Builder(AdConfigValues parent) {
            builder = ValueSetBuilder.fromParent(parent.valueSet);
        }

        public Builder setIconUrl(String iconUrl) {
            builder.putString(260024, iconUrl);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            builder.putString(260013, subtitle);
            return this;
        }

        public Builder setTitleText(String titleText) {
            builder.putString(260021, titleText);
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            builder.putString(260003, imageUrl);
            return this;
        }

        public Builder setLink(String link) {
            builder.putString(260004, link);
            return this;
        }

        public Builder setAppName(String appName) {
            builder.putString(260002, appName);
            return this;
        }

        public Builder setBrand(String brand) {
            builder.putString(260019, brand);
            return this;
        }

        public Builder setFooterText(String footerText) {
            builder.putString(260022, footerText);
            return this;
        }

        public Builder setTitle(String title) {
            builder.putString(260001, title);
            return this;
        }

        public Builder setDescription(String description) {
            builder.putString(260014, description);
            return this;
        }

        public Builder setSkipSeconds(int skipSeconds) {
            builder.putInt(260016, skipSeconds);
            return this;
        }

        public Builder setSortIndex(int sortIndex) {
            builder.putInt(260025, sortIndex);
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            builder.putInt(2600012, retryCount);
            return this;
        }

        public Builder setCountdown(int countdown) {
            builder.putInt(260015, countdown);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.putInt(260007, priority);
            return this;
        }

        public Builder setMaxShowCount(int maxShowCount) {
            builder.putInt(260020, maxShowCount);
            return this;
        }

        /**
         * Visible and enableSkip are the only boolean settings that have setters.
         */
        public Builder setVisible(boolean visible) {
            builder.putBoolean(260005, visible);
            return this;
        }

        public Builder setRepeatCount(int repeatCount) {
            builder.putInt(260018, repeatCount);
            return this;
        }

        public Builder setHeightRatio(float heightRatio) {
            builder.putFloat(260009, heightRatio);
            return this;
        }

        public Builder setOrientation(int orientation) {
            builder.putInt(260006, orientation);
            return this;
        }

        public Builder setEnableSkip(boolean enableSkip) {
            builder.putBoolean(260010, enableSkip);
            return this;
        }

        public Builder setWidthRatio(float widthRatio) {
            builder.putFloat(260008, widthRatio);
            return this;
        }

        /**
         * The only object entry the Builder writes; getDimensions reads it back as int[].
         */
        public Builder setDimensions(int[] dimensions) {
            builder.putObject(260017, dimensions);
            return this;
        }

        /**
         * Converts to a SparseArray and back through the public constructor, so built and received
         * configs are wrapped the same way.
         */
        public AdConfigValues build() {
            return new AdConfigValues(builder.build().sparseArray());
        }
    }
}
