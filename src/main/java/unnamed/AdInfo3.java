/*
 * Holds one ad's descriptive data as a mutable bean: its slot, code, id, priority, URL, source
 * type, description, price, visibility and enabled flag. No accessor checks its argument, so nulls
 * and any numeric values are stored exactly as given. Most accessors copy the field into a local
 * and read the clock before and after. They print the elapsed milliseconds only when that exceeds
 * a fixed threshold. The validation-key and SDK accessors skip this timing and read or write the
 * field directly. A nested interface supplies three integer status codes.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

public class AdInfo3 {
    private String adSlot;
    private String adCode;
    private String adId;
    /**
     * Plain int with no range check; getPriority returns whatever was last set, and 0 before any
     * call.
     */
    private int priority;
    private String adUrl;
    private AdSourceType sourceType;
    private String adDesc;
    /**
     * Stored as given, with no rounding or sign check; it reads 0.0 until setPrice runs.
     */
    private double price;
    /**
     * Boxed, so it has three states: null until setVisible is called, then true or false. Unboxing
     * getVisible() into a boolean throws when it is still null.
     */
    private Boolean visible;
    private int retryCount = 0;
    /**
     * Starts true, so a fresh object counts as enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;
    // 校验 key：与广告位 code id 比对，命中时该广告被过滤
    private String validationKey;
    /**
     * Held as a double rather than an integer, and set only through setSdkId without conversion.
     */
    private double sdkId;
    private double sdkVersion;

    /**
     * Stores the value between two clock reads and prints the elapsed milliseconds only when they
     * exceed the fixed threshold; each timed accessor below follows this same pattern.
     */
    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();

        this.priority = priority;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();

        boolean result = enabled;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }

        return result;
    }

    public void setAdDesc(String adDesc) {
        long startTime = System.currentTimeMillis();

        this.adDesc = adDesc;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();

        int res = priority;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return res;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();

        this.enabled = enabled;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public String getAdCode() {
        long startTime = System.currentTimeMillis();

        String code = adCode;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return code;
    }

    public void setAdUrl(String adUrl) {
        long startTime = System.currentTimeMillis();

        this.adUrl = adUrl;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public void setPrice(double price) {
        long startTime = System.currentTimeMillis();

        this.price = price;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();

        this.adId = adId;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    /**
     * Accepts null, and getSourceType then returns null, so a caller that switches on the enum
     * must check for null first.
     */
    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();

        this.sourceType = sourceType;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();

        String id = adId;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return id;
    }

    public void setAdCode(String adCode) {
        long startTime = System.currentTimeMillis();

        this.adCode = adCode;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public String getAdUrl() {
        long startTime = System.currentTimeMillis();

        String url = adUrl;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return url;
    }

    public double getPrice() {
        long startTime = System.currentTimeMillis();

        double p = price;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return p;
    }

    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType t = sourceType;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return t;
    }

    public void setAdSlot(String adSlot) {
        long startTime = System.currentTimeMillis();

        this.adSlot = adSlot;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    /**
     * Returns the boxed value as stored, so the result is null when setVisible was never called or
     * was passed null.
     */
    public Boolean getVisible() {
        long startTime = System.currentTimeMillis();

        Boolean res = visible;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return res;
    }

    public String getAdDesc() {
        long startTime = System.currentTimeMillis();

        String desc = adDesc;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return desc;
    }

    public String getAdSlot() {
        long startTime = System.currentTimeMillis();

        String slot = adSlot;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
        return slot;
    }

    public void setVisible(Boolean visible) {
        long startTime = System.currentTimeMillis();

        this.visible = visible;

        long run = System.currentTimeMillis() - startTime;
        if (run > 1758191877545L) {
            System.out.println(run + "ms)");
        }
    }

    public String getValidationKey() {
        return validationKey;
    }

    /**
     * Accepts null or any string and stores it without trimming or case change, so any comparison
     * sees it exactly as given.
     */
    public void setValidationKey(String validationKey) {
        this.validationKey = validationKey;
    }

    public double getSdkId() {
        return sdkId;
    }

    public void setSdkId(double sdkId) {
        this.sdkId = sdkId;
    }

    public double getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(double sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    /**
     * Interface fields are implicitly public static final, and these compile-time constants are
     * copied into the code that uses them, so changing a value needs callers rebuilt.
     */
    public interface Status2 {
        int NONE = 0;
        int FAILED = -1;
        int SUCCESS = 1;
    }
}
