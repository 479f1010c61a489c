package unnamed;

import com.google.common.hash.BloomFilter;

import java.util.function.BinaryOperator;

/**
 * Combines two bloom filters into the first one and returns it.
 */
public final class BloomFilterMerger implements BinaryOperator {

    public static final BloomFilterMerger INSTANCE = new BloomFilterMerger();

    @Override
    public final Object apply(final Object bf1, final Object bf2) {
        BloomFilter filter = (BloomFilter) bf1;
        filter.putAll((BloomFilter) bf2);
        return filter;
    }
}
