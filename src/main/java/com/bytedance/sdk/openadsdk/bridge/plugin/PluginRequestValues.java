/*
 * Gives a read-only view of ad request settings stored in a PluginValueSet under keys in the
 * 2621xx range. The set comes either from a received SparseArray or from the nested Builder.
 * Getters read booleans, strings, a map and a nested size entry by fixed key. The Builder writes
 * the same keys, then turns its result back into a SparseArray and rewraps it, so both paths end
 * in the same constructor.
 */
package com.bytedance.sdk.openadsdk.bridge.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

import unnamed.ValueSetBuilder;

/** @noinspection ALL*/
public class PluginRequestValues {
    /**
     * Final and set once in the constructor; every getter reads through it.
     */
    public final PluginValueSet valueSet;

    public PluginRequestValues(SparseArray<Object> array) {
        this.valueSet = ValueSetBuilder.wrap(array).build();
    }

    public String getSlotId() {
        return valueSet.objectValue(262105, String.class);
    }

    public boolean isEnableSound() {
        return valueSet.booleanValue(262108);
    }

    /**
     * Unchecked: the stored object is returned as Map<String, Object> without any check of its key
     * or value types.
     */
    public Map<String, Object> getExtras() {
        return valueSet.objectValue(262119, Map.class);
    }

    /**
     * Keys 262119, 262120 and 262121 have no Builder setter, so they are present only when a
     * supplied SparseArray holds them.
     */
    public boolean isRewardPlayable() {
        return valueSet.booleanValue(262120);
    }

    public String getUserId() {
        return valueSet.objectValue(262107, String.class);
    }

    public String getRewardName() {
        return valueSet.objectValue(262112, String.class);
    }

    public boolean isAllowSkip() {
        return valueSet.booleanValue(262104);
    }

    public String getPlacementId() {
        return valueSet.objectValue(262109, String.class);
    }

    public boolean isFullScreen() {
        return valueSet.booleanValue(262121);
    }

    public boolean isAutoPlay() {
        return valueSet.booleanValue(262106);
    }

    public boolean isNativeAd() {
        return valueSet.booleanValue(262103);
    }

    public boolean isMuted() {
        return valueSet.booleanValue(262111);
    }

    /**
     * A raw SparseArray entry is wrapped in a DoubleValueSet, and a DoubleValueSet stored by the
     * Builder is returned as is; a missing entry gives null rather than an empty set.
     */
    public DoubleValueSet getNested() {
        Object objectValue = valueSet.objectValue(262102, Object.class);
        if (objectValue instanceof DoubleValueSet) {
            return (DoubleValueSet) objectValue;
        }
        return objectValue instanceof SparseArray ? new DoubleValueSet((SparseArray<Object>) objectValue) : null;
    }

    public boolean isEnabled() {
        return valueSet.booleanValue(262101);
    }

    public boolean isHideClose() {
        return valueSet.booleanValue(262110);
    }

    /**
     * Each setter writes the same key its getter reads; for example, setMuted and isMuted both use
     * 262111. Setters return this for chaining.
     */
    public static class Builder {
        private final ValueSetBuilder builder;

        public Builder() {
            builder = ValueSetBuilder.create();
        }

        public Builder setEnableSound(boolean enable) {
            builder.putBoolean(262108, enable);
            return this;
        }

        public Builder setAllowSkip(boolean allow) {
            builder.putBoolean(262104, allow);
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            builder.putBoolean(262106, autoPlay);
            return this;
        }

        public Builder setNativeAd(boolean nativeAd) {
            builder.putBoolean(262103, nativeAd);
            return this;
        }

        public Builder setMuted(boolean muted) {
            builder.putBoolean(262111, muted);
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            builder.putBoolean(262101, enabled);
            return this;
        }

        public Builder setHideClose(boolean hideClose) {
            builder.putBoolean(262110, hideClose);
            return this;
        }

        public Builder setPlacementId(String placementId) {
            builder.putString(262109, placementId);
            return this;
        }

        public Builder setRewardName(String rewardName) {
            builder.putString(262112, rewardName);
            return this;
        }

        public Builder setUserId(String userId) {
            builder.putString(262107, userId);
            return this;
        }

        public Builder setNested(DoubleValueSet nested) {
            builder.putObject(262102, nested);
            return this;
        }

        public Builder setSlotId(String slotId) {
            builder.putString(262105, slotId);
            return this;
        }

        /**
         * Goes through sparseArray() so that built values take the same wrap path as arrays
         * received from outside.
         */
        public PluginRequestValues build() {
            return new PluginRequestValues(builder.build().sparseArray());
        }
    }
}
