/*
 * Resolves a key by handing it, together with a JsonMethodInvoker strategy, to an LruCache4 built
 * with 8. The call is timed, and the elapsed milliseconds are printed above a threshold.
 */
package unnamed;

import org.json.JSONObject;

public class JsonResultCache implements Resolver {
    private final Transformer2<JSONObject> cache = new LruCache4(8);
    private final Extractor2<JSONObject> strategy = new JsonMethodInvoker();

    @Override // unnamed.Resolver
    public Object fetch(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // The cache and the strategy are shared by every fetch on this instance.
        Object obj2 = this.cache.transform(obj, this.strategy);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191877949L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return obj2;
    }
}
