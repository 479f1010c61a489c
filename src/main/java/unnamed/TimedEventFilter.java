/*
 * Forwards accept to a wrapped JsonFilter, timing the call and printing the elapsed milliseconds
 * only above a fixed threshold.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 委托给另一个过滤器的过滤器；未设置被委托者时返回 false。
 */
public class TimedEventFilter implements JsonFilter {

    private final JsonFilter delegate;

    public TimedEventFilter(JsonFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String json, JSONObject object) {
        long startTime = System.currentTimeMillis();
        // Short-circuits, so a null delegate rejects every input without being called.
        boolean b = delegate != null && delegate.accept(json, object);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1758191892979L) {
            System.out.println(l + "ms)");
        }
        return b;
    }

}
