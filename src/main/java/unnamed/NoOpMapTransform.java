/*
 * Returns the given map itself after passing it to RefMapper.identity.
 */
package unnamed;

import java.util.Map;

public final class NoOpMapTransform implements RefMapper {
    @Override
    public final Map mapRefs(Map orig) {
        RefMapper.identity(orig);
        Map res = orig;
        return res;
    }

    public static final NoOpMapTransform INSTANCE2 = new NoOpMapTransform();
}
