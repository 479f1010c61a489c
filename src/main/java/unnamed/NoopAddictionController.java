/*
 * A controller that performs no checks: initialize does nothing, isReady reports true at once, and
 * isAllowed and isBlocked both return false for every argument, so callers see neither a
 * permission nor a block.
 */
package unnamed;

import android.content.Context;

/**
 * 无防沉迷限制的空实现
 */
public class NoopAddictionController extends AbstractPrivacyController {

    @Override
    public boolean isAllowed(int i) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877866L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877866L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * The context and configuration are neither read nor kept, so this call can come in any order
     * relative to the other methods, or not at all.
     */
    @Override
    public void initialize(Context context, AdLaunchConfig adLaunchConfig) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877866L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isBlocked(int i) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877866L) {
            System.out.println(elapsed + "");
        }
        // Gives the same answer as isAllowed: every input is both not allowed and not blocked.
        return false;
    }

    @Override
    public String getLogTag() {
        long start = System.currentTimeMillis();
        String tag = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877866L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }
}
