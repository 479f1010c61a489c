/*
 * Starts a component through an intent and runs two AppInfoHelper sending steps. Each step is
 * wrapped in the same elapsed-time check, which prints the duration only when it exceeds the fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class ServiceLauncher extends ApplicationHolder implements Launchable {

    private void launchComponent(Context context, Class<?> cls, Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null intent is replaced with an empty one, so callers may pass only the target class.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, cls);
        // NEW_TASK is needed because the context may not be an Activity. setFlags replaces any
        // flags the caller had set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppInfoUtil.startActivitySafely(context, intent);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191882414L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public void startSdk(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // startSdk sends custom info and initSdk sends override info; nothing here enforces which
        // one is called first.
        AppInfoHelper.sendCustomInfo(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191882414L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }

    @Override
    public void initSdk(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoHelper.sendOverrideInfo(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191882414L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }
}
