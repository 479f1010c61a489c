/*
 * Declares no members; it exists only to carry the NonNullApi annotation.
 */
package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

@NonNullApi
public interface NullSafetyMarker {}
