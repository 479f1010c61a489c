/*
 * Splits chunks of equal-size samples into batches of at most MAX_BATCH_BYTES and returns their
 * offsets, sizes, timestamps and flags as parallel arrays. buildTable first counts the batches so
 * that every array is sized exactly. It then walks each chunk, placing consecutive batches back to
 * back from the chunk offset. Each batch's timestamp is the number of samples before it times
 * timestampDeltaInTimeUnits, and every batch gets flag 1.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * Utility methods for building {@link SampleTable}s.
 */
public final class SampleTableBuilder {

    // 8 KB at a time.
    private static final int MAX_BATCH_BYTES = 8 * 1024;

    private SampleTableBuilder() {
    }

    public static SampleTable buildTable(int fixedSampleSize, long[] chunkOffsets, int[] chunkSampleCounts, long timestampDeltaInTimeUnits) {
        int totalCount = 0;
        // Assumes chunkOffsets.length == chunkSampleCounts.length.
        int maxSamplesInChunk = MAX_BATCH_BYTES / fixedSampleSize;
        for (int numSamples : chunkSampleCounts) {
            totalCount += Util.ceilDivide(numSamples, maxSamplesInChunk);
        }

        long[] offsets = new long[totalCount];
        int[] sizes = new int[totalCount];
        int timestampTimeUnits = 0;
        long[] timestamps = new long[totalCount];
        int[] flags = new int[totalCount];
        int maximumSize = 0;
        int index = 0;
        for (int chunk = 0; chunk < chunkSampleCounts.length; chunk++) {
            // divide the chunk into batches
            int numSamples = chunkSampleCounts[chunk];
            long batchOffset = chunkOffsets[chunk];
            // Example: size 2 and a 10000-sample chunk at offset 0 give batches of 4096, 4096 and
            // 1808 samples, with sizes 8192, 8192 and 3616 at offsets 0, 8192 and 16384.
            while (numSamples > 0) {
                int batchSampleCount = Math.min(maxSamplesInChunk, numSamples);
                offsets[index] = batchOffset;
                sizes[index] = fixedSampleSize * batchSampleCount;
                maximumSize = Math.max(maximumSize, sizes[index]);
                // The int counter is widened to long for the multiplication, so the product cannot
                // overflow int.
                timestamps[index] = timestampTimeUnits * timestampDeltaInTimeUnits;
                flags[index] = 1;
                batchOffset += sizes[index];
                timestampTimeUnits += batchSampleCount;
                index++;
                numSamples -= batchSampleCount;
            }
        }
        // Duration spans every sample in every chunk.
        long duration = timestampDeltaInTimeUnits * timestampTimeUnits;
        return new SampleTable(offsets, sizes, maximumSize, timestamps, flags, duration);
    }

    public static final class SampleTable {

        public final long[] offsets;
        public final int[] sizes;
        public final int maximumSize;
        public final long[] timestamps;
        public final int[] flags;
        public final long duration;

        private SampleTable(long[] offsets, int[] sizes, int maximumSize, long[] timestamps,
                int[] flags, long duration) {
            this.offsets = offsets;
            this.sizes = sizes;
            this.maximumSize = maximumSize;
            this.timestamps = timestamps;
            this.flags = flags;
            this.duration = duration;
        }
    }
}
