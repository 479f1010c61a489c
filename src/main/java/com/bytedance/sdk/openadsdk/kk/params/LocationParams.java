/*
 * Converts a location between a keyed value set and LocationProvider: the getters read a wrapped
 * ValueSet, and toSparseArray writes a provider's coordinates under the same two keys.
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.LocationProvider;

import unnamed.ValueSetBuilder;

public class LocationParams implements LocationProvider {

    private ValueSet values;

    public LocationParams(ValueSet objs)  {
        // A null set is replaced by the empty set, so the getters never dereference null.
        if (null == objs) {
            objs = ValueSetBuilder.EMPTY_VALUES;
        }
        this.values = objs;
    }

    @Override
    public double getLatitude()  {
        return values.doubleValue(262001);
    }

    @Override
    public double getLongitude()  {
        return values.doubleValue(262002);
    }


    public static SparseArray<Object> toSparseArray(LocationProvider location)  {
        if (null == location) return null;
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putDouble(262001, location.getLatitude());
        builder.putDouble(262002, location.getLongitude());
        return builder.build().sparseArray();
    }
}
