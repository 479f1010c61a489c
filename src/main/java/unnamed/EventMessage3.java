/*
 * Immutable; the constructor accepts any int, not just the documented states.
 */
package unnamed;

/**
 * 数据请求状态消息：1 开始请求，2 收到响应，3 请求失败。
 */
public class EventMessage3 {

    private final int state;

    public EventMessage3(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
