/*
 * Provides the run, timeout, pause and resume hooks of a dialog task, but none of them changes any
 * state. Each one only reads the clock twice and prints the gap between the readings when it is
 * above a fixed threshold.
 */
package unnamed;

public class AdLifecycleTask extends BaseDialogTask {

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1758191881820L) System.out.println(totalTime + "ms)");
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1758191881820L) System.out.println(totalTime + "ms)");
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1758191881820L) System.out.println(totalTime + "ms)");
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1758191881820L) System.out.println(totalTime + "ms)");
    }
}
