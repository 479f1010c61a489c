/*
 * Empty abstract class whose only content is a GWT-emulated compatibility annotation.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class GwtEmulatedMarker {}
