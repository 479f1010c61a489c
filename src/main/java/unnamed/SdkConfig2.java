/*
 * Holds four string config values, with instances obtained through ObjectCreator.create instead of
 * a constructor.
 */
package unnamed;

public class SdkConfig2 extends BaseConfig {
    public String firstValue;
    public String secondValue;
    public String thirdValue;
    public String fourthValue;

    public static SdkConfig2 getInstance() {
        return ObjectCreator.create(SdkConfig2.class);
    }

}
