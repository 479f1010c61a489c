/*
 * Plain data model for a real-time-bidding request, serialized with fastjson under the
 * OpenRTB-style keys named in each @JSONField annotation. The root object holds a request id, a
 * list of impressions (ad slots), an optional currency list, and app, device and extension blocks.
 * Device in turn nests optional geo data and a device extension with platform identifiers. The
 * classes only hold data: there is no validation, and no field is filled in except os, which has a
 * default.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidRequest {

    @JSONField(name = "id")  // bid request id
    public String requestId;

    @JSONField(name = "imp")
    public List<Impression> imps; // 广告位信息

    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies = null;

    @JSONField(name = "app")
    public App app;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public BidRequestExt ext;

    /**
     * One element of the "imp" array; video stays null for slots that are not video.
     */
    public static class Impression {

        @JSONField(name = "id")
        public String impId;

        @JSONField(name = "tagid")
        public String tagId; // 广告位id

        @JSONField(name = "video")
        @Nullable
        public Video video;

        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * The two durations are boxed Integers, so they can be absent, but width and height are
         * ints that default to 0 and are always written.
         */
        public static class Video {

            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;

            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;

            @JSONField(name = "w")
            public int width;    // 视频宽

            @JSONField(name = "h")
            public int height;   // 视频高
        }
    }

    public static class App {

        @JSONField(name = "id")
        public String appId;

        @JSONField(name = "name")
        @Nullable
        public String appName;

        @JSONField(name = "bundle")
        public String bundle;   // 包名
    }

    public static class Device {

        @JSONField(name = "ip")
        public String ip; // ipv4.

        /**
         * Set by the field initializer, so an instance deserialized from JSON without an "os" key
         * keeps this default rather than null.
         */
        @Nullable
        @JSONField(name = "os")
        public String os = StringDecoder.decode("");

        @Nullable
        @JSONField(name = "osv")
        public String osVersion; // 系统版本号

        @JSONField(name = "ua")
        public String userAgent; // 系统ua

        @JSONField(name = "ifa")
        public String advertisingId;

        @JSONField(name = "didmd5")
        public String didMd5;

        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;

        @Nullable
        @JSONField(name = "model")
        public String model; // 设备型号

        @JSONField(name = "ipv6")
        public String ipv6;

        /**
         * A primitive, so it is 0 when never assigned and is always written.
         */
        @JSONField(name = "connectiontype")
        public int connectionType; // 联网类型

        @Nullable
        @JSONField(name = "language")
        public String language;

        @JSONField(name = "w")
        public int width;

        @JSONField(name = "h")
        public int height;

        @Nullable
        @JSONField(name = "make")
        public String make; // 厂商

        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        @JSONField(name = "geo")
        @Nullable
        public Geo geo;

        /**
         * Latitude and longitude are kept as strings, not numbers.
         */
        public static class Geo {

            @JSONField(name = "country")
            public String country;

            @JSONField(name = "lat")
            public String latitude;

            /**
             * The JSON key "long" is a Java keyword, so the field carries a different name.
             */
            @JSONField(name = "long")
            public String longitude;
        }

        /**
         * Serialized as the "ext" object inside "device", separate from the top-level request ext.
         */
        public static class DeviceExt {

            @JSONField(name = "android_id")
            public String androidId;

            @JSONField(name = "oaid")
            public String oaid;

            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    /**
     * The Boolean flags are boxed so that each can be true, false or left out.
     */
    public static class BidRequestExt {

        @JSONField(name = "buyer_id")
        public String buyerId;

        @JSONField(name = "sdk_info")
        @Nullable
        public String sdkInfo;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean supportSplashZoomout;

        @JSONField(name = "support_h265") // 是否支持H265
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;
    }
}
