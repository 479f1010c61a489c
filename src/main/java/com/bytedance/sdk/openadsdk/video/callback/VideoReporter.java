/*
 * Every callback becomes one call of the shared function, with a fresh request array built per
 * call. Arguments go under keys 0, 1 and 2 in parameter order. Only getVideoUrl uses the
 * function's result; the report methods drop it. No other state is kept, so the callbacks can be
 * called in any order.
 */
package com.bytedance.sdk.openadsdk.video.callback;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.function.Function;

import unnamed.ValueSetBuilder;

/**
 * Forwards each video event to the bridge function as a SparseArray holding the
 * event id (key -99999987), the expected result type (key -99999985) and the arguments.
 */
public class VideoReporter implements TTFeedAd.CustomizeVideo {

    /**
     * The single sink for every callback, never null after construction because of the fallback in
     * the constructor.
     */
    private final Function<SparseArray<Object>, Object> function;

    public VideoReporter(Function<SparseArray<Object>, Object> function) {
        // A null argument is replaced by ValueSetBuilder.DEFAULT_VALUE_FUNCTION, so the methods below call apply
        // without a null check.
        if (function == null) function = ValueSetBuilder.DEFAULT_VALUE_FUNCTION;
        this.function = function;
    }

    @Override
    public String getVideoUrl() {
        // Uses default capacity, while the report methods presize to the exact entry count: 2,
        // plus one per argument.
        SparseArray<Object> array = new SparseArray<>();
        array.put(-99999987, 162101);
        array.put(-99999985, String.class);
        // The cast throws ClassCastException if the function returns a non-String; a null result
        // is returned as null.
        return (String) function.apply(array);
    }

    @Override
    public void reportVideoAutoStart() {
        SparseArray<Object> array = new SparseArray<>(2);
        array.put(-99999987, 162107);
        array.put(-99999985, Void.class);
        function.apply(array);
    }

    @Override
    public void reportVideoBreak(long playProgress) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 162106);
        array.put(-99999985, Void.class);
        array.put(0, playProgress);
        function.apply(array);
    }

    @Override
    public void reportVideoContinue(long playProgress) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 162104);
        array.put(-99999985, Void.class);
        array.put(0, playProgress);
        function.apply(array);
    }

    /**
     * The long errorCode goes to key 0 boxed as Long, and extraCode and playableProgress go to
     * keys 1 and 2 boxed as Integer, so a receiver must read them with those boxed types.
     */
    @Override
    public void reportVideoError(long errorCode, int extraCode, int playableProgress) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(-99999987, 162109);
        array.put(-99999985, Void.class);
        array.put(0, errorCode);
        array.put(1, extraCode);
        array.put(2, playableProgress);
        function.apply(array);
    }

    @Override
    public void reportVideoFinish() {
        SparseArray<Object> array = new SparseArray<>(2);
        array.put(-99999987, 162105);
        array.put(-99999985, Void.class);
        function.apply(array);
    }

    @Override
    public void reportVideoPause(long playProgress) {
        SparseArray<Object> array = new SparseArray<>(3);
        array.put(-99999987, 162103);
        array.put(-99999985, Void.class);
        array.put(0, playProgress);
        function.apply(array);
    }

    @Override
    public void reportVideoStart() {
        SparseArray<Object> array = new SparseArray<>(2);
        array.put(-99999987, 162102);
        array.put(-99999985, Void.class);
        function.apply(array);
    }

    @Override
    public void reportVideoStartError(int errorCode, int extraCode) {
        SparseArray<Object> array = new SparseArray<>(4);
        array.put(-99999987, 162108);
        array.put(-99999985, Void.class);
        array.put(0, errorCode);
        array.put(1, extraCode);
        function.apply(array);
    }
}
