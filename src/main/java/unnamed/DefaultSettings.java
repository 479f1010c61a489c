/*
 * Declares DefaultSettings, a final class that adds no members of its own.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.CryptoConfig;

public final class DefaultSettings implements CryptoConfig {}
