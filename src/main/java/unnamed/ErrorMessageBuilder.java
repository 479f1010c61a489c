/*
 * Holds settings for turning exceptions into user-facing messages: title and fallback resource
 * ids, a mapping from exception classes to message ids, the event bus to post on, and a few flags.
 * getMessageId asks the mapping first and falls back to fallbackMessageId, logging when nothing
 * matches. mapException returns this, so mappings can be chained.
 */
package unnamed;

import android.content.res.Resources;
import android.util.Log;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.ExceptionToResourceMapping;

public class ErrorMessageBuilder {
    /** Exception to resource mapping */
    public final ExceptionToResourceMapping exceptionMappings;
    /** Handler; the default one is used when none is set */
    public EventBus errorHandler;
    public int messageId;
    /** Title */
    public final int titleId;

    public final Resources resources;

    /** Cleared by disable() */
    public boolean enabled = true;
    public Class<?> errorClass;
    /** Fallback message id. */
    public final int fallbackMessageId;

    /** An identifying tag */
    public String tag;

    public ErrorMessageBuilder(Resources resources, int titleId, int fallbackMessageId) {
        this.resources = resources;
        this.titleId = titleId;
        this.fallbackMessageId = fallbackMessageId;
        this.exceptionMappings = new ExceptionToResourceMapping();
    }

    public ErrorMessageBuilder mapException(final Class<? extends Throwable> class1,
                                                         final int res) {
        this.exceptionMappings.addMapping(class1, res);
        return this;
    }


    public void setErrorClass(Class<?> errorClass) {
        this.errorClass = errorClass;
    }

    public EventBus getErrorHandler() {
        // Falls back to the default EventBus without storing it, so a later setErrorHandler call
        // still takes effect.
        return errorHandler != null ? errorHandler : EventBus.getDefault();
    }

    public void setErrorHandler(EventBus handler) {
        this.errorHandler = handler;
    }

    public void disable() {
        enabled = false;
    }
    public int getMessageId(final Throwable throwable) {
        // mapThrowable yields null when no registered class fits; the Integer is unboxed only
        // after this null check.
        final Integer value = exceptionMappings.mapThrowable(throwable);
        if (value != null)
            return value;

        Log.d(EventBus.TAG, "No specific message ressource ID found for " + throwable);
        return fallbackMessageId;
    }

    public void setMessageId(final int resId) {
        this.messageId = resId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
