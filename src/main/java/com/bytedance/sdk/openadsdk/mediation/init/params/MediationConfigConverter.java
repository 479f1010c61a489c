/*
 * Packs a mediation config into a SparseArray under keys 264101 to 264111. Most entries are
 * Supplier objects that call the matching config getter only when get() is invoked, so the
 * receiver reads current values and the config stays referenced by the array. The segment user
 * info at 264103 is the exception: SegmentParamsConverter converts it right away into a nested
 * SparseArray. A null config returns null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;

import unnamed.ValueSetBuilder;

/**
 * 聚合配置参数以SparseArray结构为标准进行传输<br>
 * 这个类用于转换传参结构
 *
 */
public class MediationConfigConverter {

    public static final SparseArray<Object> mediationConfigToSparseArray(IMediationConfig config) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        if (config == null) return null;
        // Each Supplier is raw-typed, with a typed value() that get() forwards to; for example, a
        // later get() on the 264101 entry returns whatever getPublisherDid() gives at that moment.
        builder.putObject(264101, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public String value() {
                        return config.getPublisherDid();
                    }
                });
        builder.putObject(264102, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.isOpenAdnTest();
                    }
                });
        // Evaluated now, not lazily: getMediationConfigUserInfoForSegment() is called twice here,
        // and a null segment stores null at 264103. Changes to the segment object after this call
        // are not reflected.
        builder.putObject(264103, config.getMediationConfigUserInfoForSegment() == null ? null : SegmentParamsConverter.segmentToSparseArray(config.getMediationConfigUserInfoForSegment()));
        builder.putObject(264104, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Map<String, Object> value() {
                        return config.getLocalExtra();
                    }
                });
        builder.putObject(264105, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.getHttps();
                    }
                });
        builder.putObject(264106, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public JSONObject value() {
                        return config.getCustomLocalConfig();
                    }
                });
        builder.putObject(264107, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public String value() {
                        // A null from any getter is not filtered here; get() returns it unchanged.
                        return config.getOpensdkVer();
                    }
                });
        builder.putObject(264108, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.isWxInstalled();
                    }
                });
        builder.putObject(264109, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.isSupportH265();
                    }
                });
        builder.putObject(264110, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public Boolean value() {
                        return config.isSupportSplashZoomout();
                    }
                });
        builder.putObject(264111, new Supplier() {
                    @Override
                    public Object get() {
                        return value();
                    }

                    public String value() {
                        return config.wxAppId();
                    }
                });
        // In the returned array, every entry except 264103 holds a supplier, not a value.
        return builder.build().sparseArray();
    }

}
