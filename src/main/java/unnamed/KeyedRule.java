/*
 * A privacy controller whose only state is a key string. It answers false to both isAllowed and
 * isBlocked for every status, so it neither permits nor blocks anything, ignores initialization,
 * and reports the key as its log tag. Each method wraps its fixed result in the same elapsed-time
 * check, which only prints when the measured interval exceeds the constant and never alters what
 * is returned.
 */
package unnamed;

import android.content.Context;

public class KeyedRule extends AbstractPrivacyController {
    private String key;

    public KeyedRule(String key) {
        this.key = key;
    }

    /**
     * Returns false for every status, including 0 and negative values; the argument is never read.
     */
    @Override
    public boolean isAllowed(int status) {
        long st = System.currentTimeMillis();
        boolean res = false;
        long et = System.currentTimeMillis();
        if (et - st > 1758191877867L) System.out.println((et - st) + "ms)");
        return res;
    }

    /**
     * Does nothing with the context or config, so calling it before or after other methods changes
     * no result.
     */
    @Override
    public void initialize(Context context, AdLaunchConfig config) {
        long st = System.currentTimeMillis();
        long et = System.currentTimeMillis();
        if (et - st > 1758191877867L) System.out.println((et - st) + "ms)");
    }

    /**
     * Also false for every status, so this rule treats a status as neither allowed nor blocked.
     */
    @Override
    public boolean isBlocked(int status) {
        long st = System.currentTimeMillis();
        boolean res = false;
        long et = System.currentTimeMillis();
        if (et - st > 1758191877867L) System.out.println((et - st) + "ms)");
        return res;
    }

    /**
     * Returns the key exactly as passed to the constructor, which is null if null was given.
     */
    @Override
    public String getLogTag() {
        long st = System.currentTimeMillis();
        String res = key;
        long et = System.currentTimeMillis();
        if (et - st > 1758191877867L) System.out.println((et - st) + "ms)");
        return res;
    }
}
