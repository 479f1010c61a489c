/*
 * Holds one fixed AdConfig2 and reports whether its request-frequency setting equals 1. Both
 * accessors time their own work and print the elapsed milliseconds when it exceeds the threshold.
 */
package unnamed;

public class ResultHolder {
    private final AdConfig2 result;

    public ResultHolder(AdConfig2 adConfig2) {
        this.result = adConfig2;
    }

    public AdConfig2 getResult() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adConfig2 = this.result;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877940L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return adConfig2;
    }

    public boolean isResultOk() {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2 adConfig2 = getResult();
        boolean z = true;
        // A null config or a null adReqFreqConfig counts as not ok, and the frequency must be
        // exactly 1. For example, a frequency of 2 gives false.
        if (adConfig2 == null || getResult().adReqFreqConfig == null
                || getResult().adReqFreqConfig.freqTime != 1) {
            z = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877940L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return z;
    }
}
