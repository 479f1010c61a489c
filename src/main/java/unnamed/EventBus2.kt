/*
 * Type alias that lets code here refer to greenrobot's EventBus as EventBus2.
 */
package unnamed

typealias EventBus2 = org.greenrobot.eventbus.EventBus
