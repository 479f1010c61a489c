/*
 * Keeps one boolean in a PrefsStore2 opened on SdkFacade's application during construction, so
 * that application must already be set; reads and writes go straight through.
 */
package unnamed;

/**
 * 持久化的单个布尔标志位（与 TimedStore 一样存放在 PrefsStore2 中）
 */
public class FlagStore {
    private final PrefsStore2 store = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));

    public boolean isFlagSet() {
        return this.store.getBoolean(StringDecoder.decode(""));
    }

    public void setFlag(boolean flag) {
        this.store.putBoolean(StringDecoder.decode(""), flag);
    }
}
