/*
 * Reports the request record of one ad position's controller through ErrorReporter3. It does
 * nothing when there is no position or no controller.
 */
package unnamed;

/**
 * 广告位请求上报：瀑布流开始加载时，上报该广告位当前的请求记录。
 */
public class Reporter {

    private final AdPositionLoader position;

    public Reporter(AdPositionLoader position) {
        this.position = position;
    }

    public void report() {
        if (position == null) {
            return;
        }
        // getEventDispatcher may yield null; nothing is reported in that case.
        AdPositionController controller = AdPositionLoader.getEventDispatcher(position);
        if (controller != null) {
            ErrorReporter3.reportRequest(controller.getRecord());
        }
    }
}
