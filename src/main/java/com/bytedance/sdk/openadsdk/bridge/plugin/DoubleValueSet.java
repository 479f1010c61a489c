/*
 * Holds a width and a height as doubles under keys 262001 and 262002, read either from a given
 * SparseArray or from one assembled with the nested Builder.
 */
package com.bytedance.sdk.openadsdk.bridge.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.bridge.SparseArrayBuilder;

import unnamed.ValueSetBuilder;

/** @noinspection ALL*/
public class DoubleValueSet {
    /**
     * Public and not final, so callers may replace it after construction.
     */
    public PluginValueSet valueSet;

   public DoubleValueSet(SparseArray<Object> array) {
        this.valueSet = ValueSetBuilder.wrap(array).build();
    }

    public double getHeight() {
        return this.valueSet.doubleValue(262002);
    }

    public double getWidth() {
        return this.valueSet.doubleValue(262001);
    }

    /**
     * Setters return this so that calls can chain before build.
     */
    public static class Builder {
        private final SparseArrayBuilder builder;

        public Builder() {
            this.builder = SparseArrayBuilder.create();
        }

        public Builder setHeight(double height) {
            this.builder.put(262002, height);
            return this;
        }

        public Builder setWidth(double width) {
            this.builder.put(262001, width);
            return this;
        }

        /**
         * Passes the builder's SparseArray through the same constructor used for received arrays.
         */
        public DoubleValueSet build() {
            return new DoubleValueSet(this.builder.build());
        }
    }
}
