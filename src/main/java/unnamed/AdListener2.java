/*
 * Mutable request object for one platform ad. The loader factory fills in the source, ad ID,
 * price, priority flag, container and error listener, and an AdItem's create methods read it to
 * build an AdViewController. Each field keeps its Java default until set, so an unset price reads
 * 0.0 and an unset priority flag reads false.
 */
package unnamed;

import android.view.ViewGroup;

/**
 * 平台广告请求：广告位来源、广告 ID、价格、容器及错误监听，由广告加载器工厂按广告参数配置构建
 */
public class AdListener2 {
    private String adSource;
    private String adSourceTag;
    private String adId;
    /**
     * Filled by onSlotKey rather than a setter, so it stays null until the slot's state is known.
     */
    private String slotKey;
    private double ecpmPrice;
    private boolean priorityZero;
    private ViewGroup container;
    private AdErrorListener errorListener;

    public String getAdSource() {
        return adSource;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public String getAdSourceTag() {
        return adSourceTag;
    }

    public void setAdSourceTag(String adSourceTag) {
        this.adSourceTag = adSourceTag;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    /**
     * 广告位状态确定后记下其 key
     */
    public void onSlotKey(String slotKey) {
        this.slotKey = slotKey;
    }

    public double getEcpmPrice() {
        return ecpmPrice;
    }

    public void setEcpmPrice(double ecpmPrice) {
        this.ecpmPrice = ecpmPrice;
    }

    public boolean isPriorityZero() {
        return priorityZero;
    }

    public void setPriorityZero(boolean priorityZero) {
        this.priorityZero = priorityZero;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public AdErrorListener getErrorListener() {
        return errorListener;
    }

    public void setErrorListener(AdErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
