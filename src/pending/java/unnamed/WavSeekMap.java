/*
 * Maps playback times to byte offsets in the sample data of a WAV stream. Data is treated as
 * fixed-size blocks of blockAlign bytes, each holding framesPerBlock frames. Seeking snaps a time
 * to a block start and may also offer the following block. The duration is computed once, in the
 * constructor, from the number of whole blocks.
 */
package unnamed;

public final class WavSeekMap implements SeekMap {
    private final long blockCount;
    private final long dataStartPosition;
    private final long durationUs;
    private final WavHeader header;
    private final int framesPerBlock;

    public WavSeekMap(WavHeader wavHeader, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.header = wavHeader;
        this.framesPerBlock = framesPerBlock;
        this.dataStartPosition = dataStartPosition;
        // Integer division drops a trailing partial block: for example, 1003 data bytes with
        // blockAlign 4 give 250 blocks.
        this.blockCount = (dataEndPosition - dataStartPosition) / wavHeader.blockAlign;
        this.durationUs = blockIndexToTimeUs(this.blockCount);
    }

    private long blockIndexToTimeUs(long blockIndex) {
        return MathUtil.scaleLong(blockIndex * this.framesPerBlock, 1000000L, this.header.sampleRate);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Divides the requested time by the length of one block and clamps the result to the valid
        // block indexes. With sampleRate 8000, framesPerBlock 1 and timeUs 2500, the index is
        // 8000*2500/1000000 = 20, and the byte position becomes dataStartPosition + 20*blockAlign.
        long targetBlockIndex = MathUtil.clamp((this.header.sampleRate * timeUs) / (this.framesPerBlock * 1000000L), 0L, this.blockCount - 1);
        long targetBlockBytePosition = this.dataStartPosition + (this.header.blockAlign * targetBlockIndex);
        long targetTimeUs = blockIndexToTimeUs(targetBlockIndex);
        SeekPoint seekPoint = new SeekPoint(targetTimeUs, targetBlockBytePosition);
        // Truncation puts the block start at or before the request. When it falls strictly before
        // and a later block exists, the next block is returned too, so the requested time sits
        // between the two points.
        if (targetTimeUs < timeUs && targetBlockIndex != this.blockCount - 1) {
            long nextTargetBlockIndex = targetBlockIndex + 1;
            long nextTargetBlockBytePosition = this.dataStartPosition + (this.header.blockAlign * nextTargetBlockIndex);
            long nextTargetTimeUs = blockIndexToTimeUs(nextTargetBlockIndex);
            SeekPoint nextSeekPoint = new SeekPoint(nextTargetTimeUs, nextTargetBlockBytePosition);
            return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
