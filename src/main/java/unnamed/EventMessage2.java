/*
 * Values are fixed at construction; the fields are private and have no getters.
 */
package unnamed;

/**
 * 网页发出的事件消息：消息类型与数据。
 */
public class EventMessage2 {

    private final int message;
    private final String data;

    public EventMessage2(int message, String data) {
        this.message = message;
        this.data = data;
    }

}
