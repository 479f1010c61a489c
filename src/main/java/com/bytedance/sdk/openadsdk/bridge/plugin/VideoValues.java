/*
 * Gives a read-only typed view of video playback settings stored in a PluginValueSet under keys in
 * the 2610xx range. It is built only from a supplied SparseArray, since no Builder exists here.
 * Getters read booleans, ints, strings and an int[] by fixed key, and one entry holds a nested
 * array of request settings.
 */
package com.bytedance.sdk.openadsdk.bridge.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.ValueSetBuilder;

/** @noinspection ALL*/
public class VideoValues {
    /**
     * Final and set once in the constructor; every getter reads through it.
     */
    public final PluginValueSet valueSet;

    public VideoValues(SparseArray<Object> array) {
        this.valueSet = ValueSetBuilder.wrap(array).build();
    }

    public boolean isAutoStart() {
        return valueSet.booleanValue(261011);
    }

    public String getVideoCoverUrl() {
        return valueSet.objectValue(261005, String.class);
    }

    public boolean isLooping() {
        return valueSet.booleanValue(261017);
    }

    public boolean isMuteOnStart() {
        return valueSet.booleanValue(261008);
    }

    /**
     * The nested SparseArray is wrapped as PluginRequestValues, so it is read with the 2621xx
     * request keys rather than video keys; a missing entry yields null.
     */
    public PluginRequestValues getNestedBanner() {
        SparseArray<Object> objectValue = valueSet.objectValue(261012, SparseArray.class);
        return objectValue != null ? new PluginRequestValues(objectValue) : null;
    }

    public int getQuality() {
        return valueSet.intValue(261015);
    }

    public boolean isPreload() {
        return valueSet.booleanValue(261003);
    }

    public int getBufferSize() {
        return valueSet.intValue(261013);
    }

    public int getProgress() {
        return valueSet.intValue(261014);
    }

    public String getVideoUrlOverride() {
        return valueSet.objectValue(261004, String.class);
    }

    public String getVideoSource() {
        return valueSet.objectValue(261002, String.class);
    }

    public boolean isCacheEnabled() {
        return valueSet.booleanValue(261007);
    }

    /**
     * Returned as stored, typed as int[] by the requested class.
     */
    public int[] getSizeArray() {
        return valueSet.objectValue(261009, int[].class);
    }

    public String getVideoTitle() {
        return valueSet.objectValue(261001, String.class);
    }

    public int getDuration() {
        return valueSet.intValue(261006);
    }
}
