/*
 * Holds nine public string settings on top of BaseConfig; getInstance obtains the object through
 * ObjectCreator.create instead of a constructor.
 */
package unnamed;

public class SdkConfig3 extends BaseConfig {
    public String configValueOne;
    public String configValueTwo;
    public String configValueThree;
    public String configValueFour;
    public String configValueFive;
    public String configValueSix;
    public String configValueSeven;
    public String configValueEight;
    public String configValueNine;

    public static SdkConfig3 getInstance() {
        return ObjectCreator.create(SdkConfig3.class);
    }
}
