/*
 * A base for EventBus subscriber indexes that builds SubscriberMethod entries by looking up
 * handler methods through reflection on the subscriber class. The convenience creators fill in
 * defaults and delegate to findSubscriberMethod, which turns a failed lookup into an
 * EventBusException. A parent info is reached by creating a fresh instance of the stored
 * SubscriberInfo class, and a null class ends the chain.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SubscriberInfo;

public abstract class AbstractSubscriberInfo implements SubscriberInfo {
    private final Class subscriberClass;
    private final Class<? extends SubscriberInfo> subscriberInfoClass;
    private final boolean usesIndex;
    public AbstractSubscriberInfo(Class subscriberClass, Class<? extends SubscriberInfo> subscriberInfoClass,
                                  boolean usesIndex) {
        this.subscriberClass = subscriberClass;
        this.subscriberInfoClass = subscriberInfoClass;
        this.usesIndex = usesIndex;
    }
    @Override
    public boolean shouldCheckSuperclass() {
        return usesIndex;
    }
    /**
     * getDeclaredMethod finds only a method declared on subscriberClass itself whose single
     * parameter has exactly the type eventType; an inherited method or a parameter of a supertype
     * is not found, and the resulting NoSuchMethodException is rethrown as EventBusException with
     * the cause attached.
     */
    public SubscriberMethod findSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode,
                                                 int priority, boolean sticky) {
        try {
            Method method = subscriberClass.getDeclaredMethod(methodName, eventType);
            return new SubscriberMethod(method, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + subscriberClass +
                    ". Maybe a missing ProGuard rule?", e);
        }
    }
    /**
     * Uses the POSTING thread mode, priority 0 and sticky false.
     */
    public SubscriberMethod createPostingSubscriberMethod(String methodName, Class<?> eventType) {
        return findSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
    }
    /**
     * Keeps the caller's thread mode but still fixes priority at 0 and sticky at false.
     */
    public SubscriberMethod createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return findSubscriberMethod(methodName, eventType, threadMode, 0, false);
    }
    @Override
    public Class getSubscriberClass() {
        return subscriberClass;
    }
    /**
     * Each call builds a new instance through the no-argument constructor, so the info class needs
     * an accessible one; instantiation failures surface as unchecked RuntimeException.
     */
    @Override
    public SubscriberInfo getSuperSubscriberInfo() {
        if (subscriberInfoClass == null) {
            return null;
        }
        try {
            return subscriberInfoClass.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
