/*
 * Converts an AdSlot to and from a keyed sparse array. toSparseArray writes each slot field under
 * a fixed key, mostly as plain values, but the reward name, reward amount and icon-style flag as
 * Suppliers read on demand; toAdSlot reads keys back into an AdSlot.Builder. The load type travels
 * as an integer code through toLoadTypeCode and fromLoadTypeCode, and the mediation slot travels
 * as an object that MediationSlotHolder queries to recover an IMediationAdSlot.
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.bridge.convert.util.DislikeDataConverter;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.convert.params.MediationAdSlotParams;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.ValueSetBuilder;

public class AdSlotParams {

    public final static SparseArray<Object> toSparseArray(AdSlot adSlot)  {

        // A null slot gives an empty array rather than null, so the result is never null.
        if (adSlot == null) {
            return new SparseArray<>();
        }

        ValueSetBuilder builder = ValueSetBuilder.create();

        builder.putString(260001, adSlot.getAdId());
        builder.putString(260002, adSlot.getCreativeId());
        builder.putString(260003, adSlot.getExt());
        builder.putString(260004, adSlot.getCodeId());
        builder.putBoolean(260005, adSlot.isAutoPlay());
        builder.putInt(260006, adSlot.getImgAcceptedWidth());
        builder.putInt(260007, adSlot.getImgAcceptedHeight());
        builder.putFloat(260008, adSlot.getExpressViewAcceptedWidth());
        builder.putFloat(260009, adSlot.getExpressViewAcceptedHeight());
        builder.putBoolean(260010, adSlot.isSupportDeepLink());
        builder.putBoolean(260011, adSlot.isSupportRenderConrol());
        builder.putInt(2600012, adSlot.getAdCount());
        builder.putString(260013, adSlot.getMediaExtra());
        builder.putString(260014, adSlot.getUserID());
        builder.putInt(260015, adSlot.getOrientation());
        builder.putInt(260016, adSlot.getNativeAdType());
        builder.putObject(260017, adSlot.getExternalABVid());
        builder.putInt(260018, adSlot.getAdloadSeq());
        builder.putString(260019, adSlot.getPrimeRit());
        builder.putInt(260020, adSlot.getAdType());
        builder.putString(260021, adSlot.getBidAdm());
        builder.putString(260022, adSlot.getUserData());
        // Stored as a nullable Integer code; a null or unmapped load type stores null.
        builder.putObject(260023, toLoadTypeCode(adSlot.getAdLoadType()));
        // These three entries are Suppliers, so they give the slot's values at the moment a
        // consumer calls get().
        builder.putObject(260024, new Supplier<String>() {
            @Override
            public String get()  {
                return adSlot.getRewardName();
            }
        });
        builder.putObject(260025, new Supplier<Integer>() {
            @Override
            public Integer get()  {
                return adSlot.getRewardAmount();
            }
        });
        builder.putObject(260026, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return adSlot.isSupportIconStyle();
            }
        });
        // The mediation key is written only when the slot has a mediation slot, wrapped in
        // MediationAdSlotParams.
        if (adSlot.getMediationAdSlot() != null) {
            builder.putObject(8260028, new MediationAdSlotParams(adSlot.getMediationAdSlot()));
        }



        return builder.build().sparseArray();
    }

    public static AdSlot toAdSlot(SparseArray<Object> sparseArray)  {

        AdSlot.Builder builder = new AdSlot.Builder();

        // The input array is rebuilt into a ValueSet so values can be read by key and type.
        ValueSet valueSet = ValueSetBuilder.wrap(sparseArray).build();

        if (valueSet != null) {
            // Built before the chain so the mediation slot is resolved through the function
            // converted from the object stored under 8260028.
            MediationSlotHolder mediationSlotHolder = new MediationSlotHolder(DislikeDataConverter.toFunction(valueSet.objectValue(8260028, Object.class)));

            // Any stored load code other than 3 or 1 becomes UNKNOWN, including the -1 written for
            // UNKNOWN.
            builder.setAdId(valueSet.stringValue(260001))
                    .setCreativeId(valueSet.stringValue(260002))
                    .setExt(valueSet.stringValue(260003))
                    .setCodeId(valueSet.stringValue(260004))
                    .setIsAutoPlay(valueSet.booleanValue(260005))
                    .setImageAcceptedSize(valueSet.intValue(260006), valueSet.intValue(260007))
                    .setExpressViewAcceptedSize(valueSet.floatValue(260008), valueSet.floatValue(260009))
                    .setSupportDeepLink(valueSet.booleanValue(260010))
                    .setAdCount(valueSet.intValue(2600012))
                    .setMediaExtra(valueSet.stringValue(260013))
                    .setUserID(valueSet.stringValue(260014))
                    .setExternalABVid(valueSet.objectValue(260017, int[].class))
                    .setAdloadSeq(valueSet.intValue(260018))
                    .setPrimeRit(valueSet.stringValue(260019))
                    .setAdType(valueSet.intValue(260020))
                    .withBid(valueSet.stringValue(260021))
                    .setUserData(valueSet.stringValue(260022))
                    .setAdLoadType(fromLoadTypeCode(valueSet.intValue(260023)))
                    .setMediationAdSlot(mediationSlotHolder.getMediationAdSlot())
                    .setOrientation(valueSet.intValue(260015))
                    .setRewardName(valueSet.objectValue(260024, String.class))
                    .setRewardAmount(valueSet.intValue(260025))
            ;

            // Render control is enabled by a no-argument builder call, so it is applied only when
            // the stored flag is true and left at the builder default otherwise.
            if (valueSet.booleanValue(260011)) {
                builder.supportRenderControl();
            }
        }
        return builder.build();
    }



    /**
     * Maps UNKNOWN to -1, LOAD to 3 and PRELOAD to 1; null and any other constant give null.
     */
    private static Integer toLoadTypeCode(TTAdLoadType adLoadType)  {
        if (null == adLoadType) return null;

        if (adLoadType == TTAdLoadType.UNKNOWN) {
            return -1;
        }
        if (adLoadType == TTAdLoadType.LOAD) {
            return 3;
        }
        if (adLoadType == TTAdLoadType.PRELOAD) {
            return 1;
        }
        return null;
    }

    /**
     * Inverse of toLoadTypeCode for the positive codes: 3 gives LOAD, 1 gives PRELOAD, while -1 or
     * 0 both give UNKNOWN.
     */
    private static TTAdLoadType fromLoadTypeCode(int code)  {
        if (code == 3) {
            return TTAdLoadType.LOAD;
        }
        if (code == 1) {
            return TTAdLoadType.PRELOAD;
        }
        return TTAdLoadType.UNKNOWN;
    }

    /**
     * Wraps a function over sparse arrays and asks it for a mediation ad slot on demand.
     */
    public static class MediationSlotHolder {
        private Function<SparseArray<Object>, Object> function;

        public MediationSlotHolder(Function<SparseArray<Object>, Object> function) {
            this.function = function;
        }

        public IMediationAdSlot getMediationAdSlot()  {
            // Ask the wrapped function for the mediation ad slot
            SparseArray<Object> param = new SparseArray<>();
            param.put(-99999987, 8260031);
            // The result is kept only if it is an IMediationAdSlot; any other result, including
            // null, yields null.
            Object object = function.apply(param);
            if (object instanceof IMediationAdSlot) {
                return (IMediationAdSlot) object;
            }
            return null;
        }
    }

}
