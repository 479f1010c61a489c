/*
 * Copies a segment user-info object's fields into a SparseArray under fixed int keys, reading each
 * getter once at call time, so later changes to the object are not seen. A null input returns
 * null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

import unnamed.ValueSetBuilder;

/**
 * 用户信息参数以SparseArray结构为标准进行传输<br>
 * 这个类用于转换传参结构
 *
 */
public class SegmentParamsConverter {

    public static final SparseArray<Object> segmentToSparseArray(MediationConfigUserInfoForSegment userInfoForSegment){
        ValueSetBuilder builder = ValueSetBuilder.create();
        // The builder is created before this check, so a null input still allocates one that is
        // then discarded.
        if (userInfoForSegment == null) return null;
        builder.putObject(265007,userInfoForSegment.getCustomInfos());
        builder.putString(265001,userInfoForSegment.getUserId());
        builder.putString(265002,userInfoForSegment.getChannel());
        builder.putString(265003,userInfoForSegment.getSubChannel());
        builder.putInt(265004,userInfoForSegment.getAge());
        builder.putString(265005,userInfoForSegment.getGender());
        builder.putString(265006,userInfoForSegment.getUserValueGroup());
        return builder.build().sparseArray();
    }

}
