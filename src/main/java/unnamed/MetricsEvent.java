/*
 * Mutable record of one metrics event: the constructor fills all seven fields, and each field then
 * has a plain getter and setter with no validation, copying or derived values. Objects can change
 * after creation, so every holder of a reference sees later updates.
 */
package unnamed;

import com.bytedance.android.metrics.ActionType;
import com.bytedance.android.metrics.EnterFromMerge;
import com.bytedance.android.metrics.EnterMethod;

public class MetricsEvent {
    /**
     * Stored as given; no unit or range is enforced, so zero or negative timestamps and durations
     * pass through unchanged.
     */
    private long timestamp;
    private String eventName;
    private String pageName;
    private EnterFromMerge enterFrom;
    private EnterMethod enterMethod;
    private ActionType actionType;
    private long duration;

    /**
     * Argument order matches field order; String and enum references, null included, are kept as
     * passed.
     */
    public MetricsEvent(long timestamp, String eventName, String pageName, EnterFromMerge enterFrom, EnterMethod enterMethod, ActionType actionType, long duration) {
        this.timestamp = timestamp;
        this.eventName = eventName;
        this.pageName = pageName;
        this.enterFrom = enterFrom;
        this.enterMethod = enterMethod;
        this.actionType = actionType;
        this.duration = duration;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setEnterFrom(EnterFromMerge enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getPageName() {
        return pageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setEnterMethod(EnterMethod enterMethod) {
        this.enterMethod = enterMethod;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getEventName() {
        return eventName;
    }

    public EnterFromMerge getEnterFrom() {
        return enterFrom;
    }

    public EnterMethod getEnterMethod() {
        return enterMethod;
    }

    /**
     * Overwrites with no checks, so setting null here makes getActionType return null afterwards.
     */
    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
