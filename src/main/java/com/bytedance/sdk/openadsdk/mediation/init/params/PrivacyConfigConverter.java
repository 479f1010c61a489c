/*
 * Turns a privacy config into a SparseArray whose five entries, under keys 262114 to 262118, are
 * Supplier objects rather than values. Each supplier calls the matching config getter only when
 * get() is called, so the receiver sees the config's state at read time. The config therefore
 * stays referenced for as long as the array is held. A null config returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;
import java.util.function.Supplier;

import unnamed.ValueSetBuilder;

/**
 * 隐私配置参数以SparseArray结构为标准进行传输<br>
 * 这个类用于转换传参结构
 *
 */
public class PrivacyConfigConverter {

    public static final SparseArray<Object> privacyConfigToSparseArray(IMediationPrivacyConfig config) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (config == null) return null;
        // Each anonymous Supplier is raw-typed; value() has the getter's declared type and get()
        // returns it as Object, so get() is the only method reachable through the Supplier
        // interface.
        builder.putObject(262114, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public List<String> value() {
                        return config.getCustomAppList();
                    }
                });
        builder.putObject(262115, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public List<String> value() {
                        return config.getCustomDevImeis();
                    }
                });
        builder.putObject(262116, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.isCanUseOaid();
                    }
                });
        builder.putObject(262117, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.isLimitPersonalAds();
                    }
                });
        builder.putObject(262118, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.isProgrammaticRecommend();
                    }
                });
        // The array comes from the built value set, and the suppliers inside it are still
        // unevaluated.
        return builder.build().sparseArray();
    }

}
