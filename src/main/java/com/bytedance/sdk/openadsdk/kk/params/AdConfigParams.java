/*
 * Flattens an AdConfig into a keyed sparse array. Simple settings are copied at call time, the
 * custom controller and mediation config are converted to nested sparse arrays at once, and plugin
 * update config, age group, theme status and init extras are Suppliers read when a consumer calls
 * get().
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.AdConfig;
import com.bytedance.sdk.openadsdk.mediation.init.params.MediationConfigConverter;

import java.util.Map;
import java.util.function.Supplier;

import unnamed.ValueSetBuilder;

public class AdConfigParams {
    public static SparseArray<Object> toSparseArray(AdConfig adConfig)  {
        // A null config gives an empty array, not null.
        if (null == adConfig) return new SparseArray<>();
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putString(261001, adConfig.getAppId());
        builder.putString(261002, adConfig.getAppName());
        builder.putBoolean(261003, adConfig.isPaid());
        builder.putString(261004, adConfig.getKeywords());
        builder.putString(261005, adConfig.getData());
        builder.putInt(261006, adConfig.getTitleBarTheme());
        builder.putBoolean(261007, adConfig.isAllowShowNotify());
        builder.putBoolean(261008, adConfig.isDebug());
        builder.putObject(261009, adConfig.getDirectDownloadNetworkType());
        builder.putBoolean(261011, adConfig.isSupportMultiProcess());
        // The controller is converted even when absent; CustomControllerParams then supplies its
        // permissive defaults for a null controller.
        builder.putObject(261012, CustomControllerParams.toSparseArray(adConfig.getCustomController()));
        builder.putObject(261013, new Supplier<Integer>() {
            @Override
            public Integer get()  {
                return adConfig.getPluginUpdateConfig();
            }
        });
        builder.putObject(261014, new Supplier<Integer>() {
            @Override
            public Integer get()  {
                return adConfig.getAgeGroup();
            }
        });
        builder.putObject(261015, new Supplier<Integer>() {
            @Override
            public Integer get()  {
                return adConfig.getThemeStatus();
            }
        });
        // Stored as null when no mediation config is set.
        builder.putObject(261016, adConfig.getMediationConfig()!=null?MediationConfigConverter.mediationConfigToSparseArray(adConfig.getMediationConfig()):null);
        builder.putBoolean(261017, adConfig.isUseMediation());
        // The Supplier captures adConfig, so the consumer gets whatever getInitExtra returns at
        // the moment get() is called.
        builder.putObject(261018, new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get()    {
                return adConfig.getInitExtra();
            }
        });


        return builder.build().sparseArray();

    }
}
