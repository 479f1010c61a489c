package unnamed;

/**
 * 加载到的广告的详情：推广的应用、公司、包名、描述及网络返回的附加信息
 */
public class AdDetail {
    private String appName;
    private String corporationName;
    private String packageName;
    private String description;
    private String extras;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }
}
