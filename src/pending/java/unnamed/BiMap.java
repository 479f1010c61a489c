/*
 * Map type combining BaseMap and ReversibleMap, with inverse() returning a ReversibleMap.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface BiMap<K, V> extends BaseMap<K, V>,
    ReversibleMap<K, V> {


    @Override
    ReversibleMap<K, V> inverse();
}
