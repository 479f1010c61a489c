package unnamed;

import com.google.common.annotations.GwtCompatible;

/**
 * Emulated base class.
 *
 */
@GwtCompatible(emulated = true)
public abstract class EmulatedBase {}
