/*
 * Builds a hash function that feeds the same input to several underlying strategies at once and
 * leaves turning their results into one `HashCode` to the subclass's `combine`. `newHasher` asks
 * every strategy for its own sink and wraps those sinks in one anonymous `HashSink`. Each `put`
 * call on the wrapper is forwarded, in array order, to every inner sink. `hash()` then passes the
 * whole sink array to `combine`.
 */
package unnamed;

import com.google.common.hash.Funnel;
import com.google.common.hash.HashCode;
import com.google.errorprone.annotations.Immutable;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

@Immutable
public abstract class CompositeHashFunction extends BaseHashFunction {
    
    private static final long serialVersionUID = 0L;

    /**
     * Holds the varargs array by reference, in the order given; that order is the order sinks are
     * created, fed and passed to `combine`.
     */
    public final HashStrategy[] hashFunctions;

    /**
     * Every element is null-checked before the field is assigned, so a null strategy fails
     * construction; an empty argument list is accepted and yields zero sinks.
     */
    public CompositeHashFunction(HashStrategy... strategies) {
        for (HashStrategy s : strategies) {
            Checks.checkNotNull(s);
        }
        this.hashFunctions = strategies;
    }

    /**
     * Receives one sink per strategy, in the same order as `hashFunctions`, each already fed the
     * full input; it alone decides how their hashes merge.
     */
    public abstract HashCode combine(HashSink[] sinks);

    /**
     * The sinks array is captured by the anonymous class, so every method below shares the same
     * inner sinks for the life of this hasher.
     */
    private HashSink combineSinks(final HashSink[] sinks) {
        return new HashSink() {
            @Override
            public HashCode hash() {
                // No hashing happens until here; the inner sinks are finished only when `combine`
                // calls on them.
                return combine(sinks);
            }

            @Override
            public HashSink putByte(byte b) {
                for (HashSink s : sinks) s.putByte(b);
                return this;
            }

            @Override
            public HashSink putBytes(byte[] bytes) {
                for (HashSink s : sinks) s.putBytes(bytes);
                return this;
            }

            @Override
            public HashSink putBytes(byte[] bytes, int off, int len) {
                for (HashSink s : sinks) s.putBytes(bytes, off, len);
                return this;
            }

            @Override
            public HashSink putBytes(ByteBuffer buffer) {
                // Each sink must see the same bytes, so read relative to a known offset
                int startPos = buffer.position();
                // The position is restored before every sink, so each one reads the same range;
                // otherwise a sink that advances the buffer would leave the next sink starting
                // past the bytes already read.
                for (HashSink s : sinks) {
                    BufferCompat.position(buffer, startPos);
                    s.putBytes(buffer);
                }
                return this;
            }

            @Override
            public HashSink putShort(short v) {
                for (HashSink s : sinks) s.putShort(v);
                return this;
            }

            @Override
            public HashSink putInt(int v) {
                for (HashSink s : sinks) s.putInt(v);
                return this;
            }

            @Override
            public HashSink putLong(long v) {
                for (HashSink s : sinks) s.putLong(v);
                return this;
            }

            @Override
            public HashSink putFloat(float v) {
                for (HashSink s : sinks) s.putFloat(v);
                return this;
            }

            @Override
            public HashSink putDouble(double v) {
                for (HashSink s : sinks) s.putDouble(v);
                return this;
            }

            @Override
            public HashSink putBoolean(boolean v) {
                for (HashSink s : sinks) s.putBoolean(v);
                return this;
            }

            @Override
            public HashSink putChar(char v) {
                for (HashSink s : sinks) s.putChar(v);
                return this;
            }

            @Override
            public HashSink putUnencodedChars(CharSequence c) {
                for (HashSink s : sinks) s.putUnencodedChars(c);
                return this;
            }

            @Override
            public HashSink putString(CharSequence c, Charset charset) {
                for (HashSink s : sinks) s.putString(c, charset);
                return this;
            }

            @Override
            public <T> HashSink put(T instance, Funnel<? super T> funnel) {
                // The funnel runs once per inner sink, so it is invoked as many times as there are
                // strategies.
                for (HashSink s : sinks) s.put(instance, funnel);
                return this;
            }
        };
    }

    @Override
    public HashSink newHasher() {
        int n = hashFunctions.length;
        HashSink[] sinks = new HashSink[n];
        for (int i = 0; i < n; i++) {
            // Each hasher gets fresh inner sinks, so separate hashers never share state.
            sinks[i] = hashFunctions[i].newHasher();
        }
        return combineSinks(sinks);
    }

    @Override
    public HashSink newHasher(int expectedInputSize) {
        // A negative size hint is rejected before any inner sink is made; a valid hint is passed
        // unchanged to every strategy.
        Checks.checkArgument(expectedInputSize >= 0);
        int n = hashFunctions.length;
        HashSink[] sinks = new HashSink[n];
        for (int i = 0; i < n; i++) {
            sinks[i] = hashFunctions[i].newHasher(expectedInputSize);
        }
        return combineSinks(sinks);
    }
}
