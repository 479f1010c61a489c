/*
 * Carries an ad event's fixed name together with a mutable weight and the AdWaterfall it came
 * from; the four key constants are decoded once when the class loads.
 */
package unnamed;

public class AdEvent {
    public final String name;
    public static final String KEY_1 = StringDecoder.decode("");
    public static final String KEY_2 = StringDecoder.decode("");
    public static final String KEY_3 = StringDecoder.decode("");
    public static final String KEY_4 = StringDecoder.decode("");
    public double weight;
    public AdWaterfall source;

    public AdEvent(String name) {
        this.name = name;
    }
}
