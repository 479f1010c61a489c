/*
 * Pairs a subscriber object with one handler method and an active flag that starts true; equality
 * and hashing combine both, so registering the same pair twice gives equal subscriptions.
 */
package unnamed;

/** 订阅关系封装：将订阅对象 target 与订阅方法 SubscriberMethod 封装到一个 Subscription 中 */
final public class Subscription {

    /** 订阅者对象 */
    public final Object target;
    public final SubscriberMethod handler;

    /** 订阅是否有效，创建时为 true */
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod handler) {
        this.target = subscriber;
        this.handler = handler;
        active = true;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Subscription) {
            Subscription otherSubscription = (Subscription) o;
            // The subscriber is compared by identity and the handler by equals, so two equal but
            // distinct subscriber objects make distinct subscriptions.
            return target == otherSubscription.target
                    && handler.equals(otherSubscription.handler);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return target.hashCode() + handler.methodString.hashCode();
    }
}
