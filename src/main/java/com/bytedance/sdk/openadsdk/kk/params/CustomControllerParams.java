/*
 * Flattens a TTCustomController's privacy switches and device identifiers into a keyed sparse
 * array. Almost every entry is a Supplier, so the controller is queried each time a consumer calls
 * get(), not when the array is built, and later changes in the controller are seen. A null
 * controller is allowed: permission flags then report true and identifiers report null. Only the
 * mediation privacy config under 262113 is converted at once.
 */
package com.bytedance.sdk.openadsdk.kk.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.params.PrivacyConfigConverter;

import java.util.Map;
import java.util.function.Supplier;

import unnamed.ValueSetBuilder;

public class CustomControllerParams {

    /**
     * The anonymous Suppliers capture the controller, so it stays referenced for as long as the
     * returned array is held.
     */
    public static final SparseArray<Object> toSparseArray(TTCustomController customController)  {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // Every Boolean permission entry follows the same rule: a null controller yields true,
        // otherwise the controller's own answer; e.g. with no controller, get() on 262101 returns
        // true.
        builder.putObject(262101, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.isCanUseLocation();
            }
        });
        builder.putObject(262102, new Supplier<SparseArray<Object>>() {
            @Override
            public SparseArray<Object> get()  {
                // Location is nested as its own sparse array from LocationParams; with no
                // controller, or when getTTLocation returns null, this supplier returns null.
                return LocationParams.toSparseArray(customController == null ? null : customController.getTTLocation());
            }
        });
        builder.putObject(262103, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.alist();
            }
        });
        builder.putObject(262104, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.isCanUsePhoneState();
            }
        });
        builder.putObject(262105, new Supplier<String>() {
            @Override
            public String get()  {
                // Identifier entries return null when there is no controller rather than a default
                // value.
                return customController == null ? null : customController.getDevImei();
            }
        });
        builder.putObject(262106, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.isCanUseWifiState();
            }
        });
        builder.putObject(262107, new Supplier<String>() {
            @Override
            public String get()  {
                return customController == null ? null : customController.getMacAddress();
            }
        });
        builder.putObject(262108, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.isCanUseWriteExternal();
            }
        });
        builder.putObject(262109, new Supplier<String>() {
            @Override
            public String get()  {
                return customController == null ? null : customController.getDevOaid();
            }
        });
        builder.putObject(262110, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.isCanUseAndroidId();
            }
        });
        // Computed eagerly: the privacy config is read and converted once, here, and null is
        // stored when the controller or its config is absent.
        builder.putObject(262113, customController == null || customController.getMediationPrivacyConfig()==null ? null : PrivacyConfigConverter.privacyConfigToSparseArray(customController.getMediationPrivacyConfig()));
        builder.putObject(262112, new Supplier<String>() {
            @Override
            public String get()  {
                return customController == null ? null : customController.getAndroidId();
            }
        });
        builder.putObject(262111, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.isCanUsePermissionRecordAudio();
            }
        });
        builder.putObject(262119, new Supplier<Map>() {
            @Override
            public Map get()  {
                return customController == null ? null : customController.userPrivacyConfig();
            }
        });
        builder.putObject(262120, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null || customController.isCanUseMessage();
            }
        });
        // Unlike the other flags, this one is true only when no controller was given and false
        // whenever one exists.
        builder.putObject(262121, new Supplier<Boolean>() {
            @Override
            public Boolean get()  {
                return customController == null;
            }
        });


        return builder.build().sparseArray();
    }

}
