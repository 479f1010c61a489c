/*
 * Converts values in both directions between the SparseArray and Function form and the ValueSet,
 * Bridge and Result form of the proto API. Wrapping runs toValueSet, which passes each entry to
 * putWrapped; putWrapped and wrapValue recurse into nested SparseArrays, Maps and Lists and put
 * adapters around Functions. Unwrapping runs the mirror path through unwrapValue and
 * unwrapMapValues. toResult and fromResult share one key layout: -999900 code, -999901 message,
 * -999903 success and -999902 nested values. The class keeps no state, and every call builds new
 * containers.
 */
package com.bytedance.sdk.openadsdk.interop.adapter.converter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.interop.ExtraSparseArray;
import com.bytedance.sdk.openadsdk.interop.adapter.BridgeAdapter;
import com.bytedance.sdk.openadsdk.interop.adapter.FunctionAdapter;
import com.bytedance.sdk.openadsdk.interop.adapter.LongFunctionAdapter;
import com.bytedance.sdk.openadsdk.interop.adapter.ListenerAdapter;
import com.bytedance.sdk.openadsdk.interop.adapter.ValueSetSparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

import unnamed.ResultBuilder;
import unnamed.ValueSetBuilder;

/**
 * 值转换工具类
 * 负责SparseArray和ValueSet之间的转换
 */
public class ValueConverter {

    /**
     * wrapMapValues - Map值包装
     */
    public static Object wrapMapValues(Object value) {
        // The input map is never changed; a new HashMap gets every key. Nested SparseArrays become
        // ValueSets, but Lists, Maps and Suppliers inside the map pass through unchanged.
        Map<Object, Object> map = (Map<Object, Object>) value;
        Map<Object, Object> wrapped = new HashMap<>();
        map.forEach((key, entry) -> {
            if (entry instanceof Function) {
                // A Function that is also a LongSupplier returning -99999981 gets
                // LongFunctionAdapter, and any other Function gets FunctionAdapter; putWrapped
                // repeats this test, so both places must change together.
                if (entry instanceof LongSupplier && ((LongSupplier) entry).getAsLong() == -99999981) {
                    wrapped.put(key, new LongFunctionAdapter((Function<SparseArray<Object>, Object>) entry));
                } else {
                    wrapped.put(key, new FunctionAdapter((Function<SparseArray<Object>, Object>) entry));
                }
            } else if (entry instanceof SparseArray) {
                wrapped.put(key, toValueSet((SparseArray<Object>) entry));
            } else if (entry == Function.class) {
                wrapped.put(key, Bridge.class);
            } else if (entry == SparseArray.class) {
                wrapped.put(key, ValueSet.class);
            } else {
                wrapped.put(key, entry);
            }
        });
        return wrapped;
    }

    /**
     * unwrapMapValues - Map值解包
     */
    public static Object unwrapMapValues(Object value) {
        Map<Object, Object> map = (Map<Object, Object>) value;
        Map<Object, Object> unwrapped = new HashMap<>();
        // Mirror of wrapMapValues: Bridges, ValueSets and EventListeners get adapters, the Bridge
        // and ValueSet class tokens turn back into Function and SparseArray, and anything else is
        // copied by reference.
        map.forEach((key, entry) -> {
            if (entry instanceof Bridge) {
                unwrapped.put(key, new BridgeAdapter((Bridge) entry));
            } else if (entry instanceof ValueSet) {
                unwrapped.put(key, new ValueSetSparseArray<>((ValueSet) entry));
            } else if (entry instanceof EventListener) {
                unwrapped.put(key, new ListenerAdapter((EventListener) entry));
            } else if (entry == Bridge.class) {
                unwrapped.put(key, Function.class);
            } else if (entry == ValueSet.class) {
                unwrapped.put(key, SparseArray.class);
            } else {
                unwrapped.put(key, entry);
            }
        });
        return unwrapped;
    }

    /**
     * 将SparseArray转换为ValueSet
     */
    public static ValueSet toValueSet(SparseArray<Object> sparseArray) {
        // Null in gives null out, not an empty ValueSet.
        if (sparseArray == null) {
            return null;
        }

        ValueSetBuilder builder = ValueSetBuilder.create();

        // keyAt walks keys in ascending order, and putWrapped recurses through this method for
        // nested arrays.
        for (int i = 0; i < sparseArray.size(); i++) {
            int key = sparseArray.keyAt(i);
            Object value = sparseArray.get(key);
            putWrapped(builder, key, value);
        }

        // 处理ExtraSparseArray的额外值
        if (sparseArray instanceof ExtraSparseArray) {
            // Extras are written after the main entries into the same builder; null or empty
            // extras add nothing.
            SparseArray<Object> extras = ((ExtraSparseArray) sparseArray).extras();
            if (extras != null && extras.size() > 0) {
                for (int i = 0; i < extras.size(); i++) {
                    int key = extras.keyAt(i);
                    Object value = extras.get(key);
                    putWrapped(builder, key, value);
                }
            }
        }

        return builder.build();
    }

    /**
     * 将SparseArray转换为Result
     */
    public static Result toResult(SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }

        // The array is first read as a ValueSet so its typed getters can pull the four Result
        // fields; the nested values under -999902 are fetched as a SparseArray and converted again
        // with toValueSet.
        ValueSet values = ValueSetBuilder.wrap(sparseArray).build();

        return ResultBuilder.create()
                .code(values.intValue(-999900))
                .message(values.stringValue(-999901))
                .success(values.booleanValue(-999903))
                .values(toValueSet(values.objectValue(-999902, SparseArray.class)))
                .build();
    }

    /**
     * 将值写入ValueSet
     */
    private static void putWrapped(ValueSetBuilder builder, int key, Object value) {
        // The Function test runs first, so a value that is both a Function and a Supplier is
        // adapted as a Function and is never wrapped lazily.
        if (value instanceof Function) {
            if (value instanceof LongSupplier && ((LongSupplier) value).getAsLong() == -99999981) {
                builder.putObject(key, new LongFunctionAdapter((Function<SparseArray<Object>, Object>) value));
            } else {
                builder.putObject(key, new FunctionAdapter((Function<SparseArray<Object>, Object>) value));
            }
        } else if (value instanceof SparseArray) {
            // Under key -99999979 a nested SparseArray becomes a Result; under any other key it
            // becomes a plain ValueSet.
            if (key == -99999979) {
                builder.putObject(key, toResult((SparseArray<Object>) value));
            } else {
                builder.putObject(key, toValueSet((SparseArray<Object>) value));
            }
        } else if (value instanceof Supplier && !(value instanceof Function) && !(value instanceof ValueSet)) {
            // The original Supplier is not called here; each get on the new Supplier calls it and
            // passes the result through wrapValue.
            builder.putObject(key, (Supplier<Object>) () -> wrapValue(((Supplier<Object>) value).get()));
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            // Only the first element decides: an empty list, or one that starts with a
            // non-Function, is stored as it is; otherwise every element is wrapped in
            // FunctionAdapter, in order.
            if (!list.isEmpty() && list.get(0) instanceof Function) {
                List<FunctionAdapter> adapterList = new ArrayList<>();
                for (Object obj : list) {
                    adapterList.add(new FunctionAdapter((Function<SparseArray<Object>, Object>) obj));
                }
                builder.putObject(key, adapterList);
            } else {
                builder.putObject(key, value);
            }
        } else if (value instanceof Map) {
            builder.putObject(key, wrapMapValues(value));
        } else {
            builder.putObject(key, value);
        }
    }

    /**
     * 包装值
     */
    public static Object wrapValue(Object value) {
        // Unlike putWrapped, this has no LongSupplier check and no Result case, returns Suppliers
        // untouched, and swaps the Function and SparseArray class tokens.
        if (value instanceof Function) {
            return new FunctionAdapter((Function<SparseArray<Object>, Object>) value);
        } else if (value instanceof SparseArray) {
            return toValueSet((SparseArray<Object>) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (!list.isEmpty() && list.get(0) instanceof Function) {
                List<FunctionAdapter> adapterList = new ArrayList<>();
                for (Object obj : list) {
                    adapterList.add(new FunctionAdapter((Function<SparseArray<Object>, Object>) obj));
                }
                return adapterList;
            }
        } else if (value instanceof Map) {
            return wrapMapValues(value);
        } else if (value == Function.class) {
            return Bridge.class;
        } else if (value == SparseArray.class) {
            return ValueSet.class;
        }

        // Also reached by a List that is empty or does not start with a Function.
        return value;
    }

    /**
     * Sends -99999986 under -99999987, the key slot BridgeManager.call uses, and SparseArray.class
     * as the expected type under -99999985. A null function or a reply that is not a SparseArray
     * yields a new empty array, so this never returns null.
     */
    public static SparseArray<Object> invokeFunction(Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            return new SparseArray<>();
        }

        SparseArray<Object> request = new SparseArray<>();
        request.put(-99999987, -99999986);
        request.put(-99999985, SparseArray.class);

        Object result = function.apply(request);
        if (result instanceof SparseArray) {
            return (SparseArray<Object>) result;
        }

        return new SparseArray<>();
    }

    /**
     * 解包值
     */
    public static Object unwrapValue(Object value) {
        // A List is adapted only when its first element is a Bridge; any other List falls through
        // unchanged.
        if (value instanceof Bridge) {
            return new BridgeAdapter((Bridge) value);
        } else if (value instanceof ValueSet) {
            return new ValueSetSparseArray<>((ValueSet) value);
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            if (!list.isEmpty() && list.get(0) instanceof Bridge) {
                List<BridgeAdapter> adapterList = new ArrayList<>();
                for (Object obj : list) {
                    adapterList.add(new BridgeAdapter((Bridge) obj));
                }
                return adapterList;
            }
        } else if (value instanceof Map) {
            return unwrapMapValues(value);
        } else if (value == Bridge.class) {
            return Function.class;
        } else if (value == ValueSet.class) {
            return SparseArray.class;
        }

        return value;
    }

    /**
     * 将Result转换为SparseArray
     */
    public static SparseArray<Object> fromResult(Result result) {
        if (result == null) {
            return null;
        }

        // Writes the same four keys that toResult reads, with the values wrapped in
        // ValueSetSparseArray.
        SparseArray<Object> sparseArray = new SparseArray<>();

        sparseArray.put(-999900, result.code());
        sparseArray.put(-999901, result.message());
        sparseArray.put(-999903, result.isSuccess());
        sparseArray.put(-999902, new ValueSetSparseArray<>(result.values()));

        return sparseArray;
    }
}
