package unnamed;

import com.google.android.exoplayer2.util.NonNullApi;

/**
 * Denotes that default annotation behavior for nullness is NonNull.
 */
@NonNullApi
public interface NonNullDefaults {}
