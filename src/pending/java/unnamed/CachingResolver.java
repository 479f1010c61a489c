/*
 * Resolves a source object through an LruCache4 transformer, built with size 10, that is given a
 * JsonParser. Each call prints the elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import org.json.JSONObject;

public class CachingResolver implements Resolver {
    private final Transformer2<JSONObject> cache;
    private final Extractor2<JSONObject> parser;

    public CachingResolver(){
        int cacheSize = 10;
        this.cache = new LruCache4(cacheSize);
        this.parser = new JsonParser();
    }

    @Override
    public Object resolve(Object source){
        // Holds milliseconds from currentTimeMillis, so the difference below is in milliseconds.
        long startNanos = System.currentTimeMillis();
        Object result = cache.transform(source, parser);
        long elapsedMillis = System.currentTimeMillis() - startNanos;
        if(elapsedMillis > 1758191877950L) {
            System.out.println(elapsedMillis+"ms)");
        }
        return result;
    }
}
