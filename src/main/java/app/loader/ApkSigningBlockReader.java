/*
 * Finds the APK Signing Block and returns its ID-value pairs as strings. findCentralDirectory
 * scans backwards from the end of the file for the ZIP end-of-central-directory record and reads
 * the central directory offset. It then checks the 24-byte trailer just before that offset and
 * reads the whole block into one heap buffer. parseIdValuePairs slices the pair region of that
 * buffer into per-ID views that share its backing array. readSigningBlockValues copies each view's
 * bytes out through arrayOffset and keys the resulting String by ID.
 */
package app.loader;

import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 读取 APK Signing Block 中 ID-Value 对的工具类。
 */
public final class ApkSigningBlockReader {

    /**
     * 读取 APK 签名块中的所有 ID-Value 对。
     *
     * @param apkPath APK 路径。
     * @return ID → 内容 的映射；路径为空时返回 null。
     */
    public static HashMap readSigningBlockValues(String apkPath) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        HashMap result = new HashMap();
        RandomAccessFile raf = null;
        try {
            // The open mode is whatever this call returns; it is only passed to RandomAccessFile.
            String mode = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{103});
            raf = new RandomAccessFile(apkPath, mode);
            // When no valid block is found, the returned pair is null and getFirst throws. The
            // outer catch then returns the map that is still empty.
            Pair pair = findCentralDirectory(raf.getChannel());
            ByteBuffer directory = (ByteBuffer) pair.getFirst();
            LinkedHashMap parsed = parseIdValuePairs(directory);
            for (Map.Entry entry : (Set<Map.Entry>) parsed.entrySet()) {
                // Each entry gets its own try, so a failed cast or copy drops only that entry and
                // the loop goes on.
                try {
                    if (entry == null || entry.getKey() == null) {
                        continue;
                    }
                    // 过滤掉不需要的块类型
                    if (((Integer) entry.getKey()).intValue() == 1896449818) {
                        continue;
                    }
                    ByteBuffer buffer = (ByteBuffer) entry.getValue();
                    // Each value is a slice of the heap buffer from findCentralDirectory, so
                    // array() gives the whole block. For example, arrayOffset 20, position 0 and
                    // limit 5 copy block bytes 20 to 24.
                    byte[] bytes = buffer.array();
                    int offset = buffer.arrayOffset();
                    int start = offset + buffer.position();
                    int end = offset + buffer.limit();
                    byte[] clipped = Arrays.copyOfRange(bytes, start, end);
                    // Decodes with the platform default charset, so non-text values may not
                    // round-trip.
                    String valueText = new String(clipped);
                    result.put((Integer) entry.getKey(), valueText);
                } catch (Throwable ignored) {
                }
            }
            // Keys keep the order parseIdValuePairs gave them, but HashMap does not preserve that
            // order for callers.
            return result;
        } catch (Throwable t) {
            // Any failure, including an unreadable file or a bad format, yields the entries
            // gathered so far instead of an exception.
            return result;
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 在 APK 文件中定位 Signing Block。
     *
     * @param channel APK 文件通道。
     * @return (Signing Block 缓冲, 签名块在文件中的偏移) 的配对；没有有效签名块时返回 null。
     * @throws IOException 文件读写失败或找不到 EOCD。
     * @throws SigningBlockException 格式异常。
     */
    public static Pair<ByteBuffer, Long> findCentralDirectory(FileChannel channel)
            throws IOException, SigningBlockException {
        ByteBuffer tempBuffer;
        ByteBuffer centralDirBuffer;
        long fileSize = channel.size();
        // The EOCD record without a comment is 22 bytes long, so a smaller file cannot hold one.
        if (fileSize < 22) {
            String msg = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            throw new IOException(msg);
        }
        // EOCD 最小长度 22 字节
        long eocdStart = fileSize - 22;
        // The ZIP comment length is a 16-bit field, so at most 65535 earlier positions need
        // checking. The eocdStart bound keeps every probed offset at or above zero.
        long maxComment = Math.min(eocdStart, 65535L);
        int attempts = 0;
        while (true) {
            // attempts is the comment length being tried: a record starting at eocdStart -
            // attempts would be followed by exactly that many comment bytes.
            long i = attempts;
            if (i > maxComment) {
                String msg = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
                throw new IOException(msg);
            }
            long offset = eocdStart - i;
            tempBuffer = ByteBuffer.allocate(4);
            channel.position(offset);
            channel.read(tempBuffer);
            tempBuffer.order(ByteOrder.LITTLE_ENDIAN);
            // 检查 EOCD 魔数 PK\x05\x06
            if (tempBuffer.getInt(0) == 101010256) {
                tempBuffer = ByteBuffer.allocate(2);
                // EOCD 偏移 20 处为注释长度
                channel.position(offset + 20L);
                channel.read(tempBuffer);
                tempBuffer.order(ByteOrder.LITTLE_ENDIAN);
                short commentLength = tempBuffer.getShort(0);
                // A magic match counts only if the record's own comment length reaches exactly to
                // the end of the file. For a 1000-byte file at attempts 10, the probe is at 968
                // and needs a length of 10. On a mismatch the loop moves one byte earlier.
                if (commentLength == attempts) {
                    // 注释长度匹配，继续解析中央目录偏移
                    tempBuffer = ByteBuffer.allocate(4);
                    tempBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // (size - commentLength) - 6 equals the record start plus 16, the central
                    // directory offset field. With size 1000 and comment 10 this reads at 984,
                    // which is 968 + 16.
                    channel.position((channel.size() - commentLength) - 6);
                    channel.read(tempBuffer);
                    // getInt is signed, so offsets at or above 2^31 come out negative and fail the
                    // next check.
                    long centralDirOffset = tempBuffer.getInt(0);
                    // A block needs its 8-byte leading size plus the 24-byte trailer, so anything
                    // under 32 bytes before the central directory cannot hold one.
                    if (centralDirOffset < 32) {
                        String msg = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{42});
                        throw new SigningBlockException(msg);
                    }
                    // Trailer layout: the block size as a long at 0, then the two magic longs at 8
                    // and 16.
                    channel.position(centralDirOffset - 24);
                    ByteBuffer trailerBuffer = ByteBuffer.allocate(24);
                    channel.read(trailerBuffer);
                    trailerBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    long magicLow = trailerBuffer.getLong(8);
                    long magicHigh = trailerBuffer.getLong(16);
                    // 验证 Signing Block 魔数
                    if (magicLow == 2334950737559900225L
                            && magicHigh == 3617552046287187010L) {
                        long blockSizeValue = trailerBuffer.getLong(0);
                        // The size must at least cover the trailer. Once 8 is added it must still
                        // fit an int buffer, since 2147483639 + 8 = 2147483647.
                        if (blockSizeValue < trailerBuffer.capacity() || blockSizeValue > 2147483639) {
                            return null;
                        }
                        // 分配整块缓冲并读取
                        int totalSize = (int) (blockSizeValue + 8);
                        // The size field does not count the leading 8-byte copy of itself. A size
                        // of 100 gives 108 bytes, starting at 4892 when the central directory is
                        // at 5000.
                        long blockOffset = centralDirOffset - totalSize;
                        if (blockOffset < 0) {
                            return null;
                        }
                        channel.position(blockOffset);
                        centralDirBuffer = ByteBuffer.allocate(totalSize);
                        channel.read(centralDirBuffer);
                        centralDirBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        long trailingSize = centralDirBuffer.getLong(0);
                        // The leading and trailing size fields must agree before the buffer is
                        // returned with its file offset.
                        if (trailingSize == blockSizeValue) {
                            return Pair.of(centralDirBuffer, blockOffset);
                        }
                        return null;
                    }
                    // A matching EOCD with no block magic ends the search with null rather than
                    // scanning further back.
                    return null;
                }
            }
            attempts++;
        }
    }

    /**
     * 将签名块内部的 ID-Value 区反序列化为映射表。
     *
     * @param blockBuffer 完整的签名块缓冲（含首部长度字段及尾部长度与魔数）。
     * @return ID → 内容 的有序映射。
     * @throws SigningBlockException 格式异常。
     */
    public static LinkedHashMap parseIdValuePairs(ByteBuffer blockBuffer) throws SigningBlockException {
        // A buffer in any byte order other than little-endian is rejected with
        // IllegalArgumentException before any parsing.
        if (blockBuffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{33}));
        }
        // 计算 ID-Value 区在缓冲中的边界
        int headLen = blockBuffer.capacity() - 24;
        // Dropping the 24-byte trailer must still leave the 8-byte leading size field.
        if (headLen < 8) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{113}));
        }
        int capacity = blockBuffer.capacity();
        if (headLen > capacity) {
            throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{39}));
        }
        // 保存原缓冲状态
        int oldLimit = blockBuffer.limit();
        int oldPos = blockBuffer.position();
        ByteBuffer payload;
        try {
            // 临时设定 limit/position 以切片出纯 ID-Value 区
            ((Buffer) blockBuffer).position(0);
            ((Buffer) blockBuffer).limit(headLen);
            ((Buffer) blockBuffer).position(8);
            // The slice covers bytes 8 up to headLen. A 108-byte block gives bytes 8 to 83, 76
            // bytes of pairs.
            payload = blockBuffer.slice();
            // slice() always starts out big-endian, so the parent's order must be copied for the
            // getLong and getInt calls below.
            payload.order(blockBuffer.order());
        } finally {
            // 恢复原缓冲状态
            ((Buffer) blockBuffer).position(0);
            ((Buffer) blockBuffer).limit(oldLimit);
            ((Buffer) blockBuffer).position(oldPos);
        }
        LinkedHashMap pairs = new LinkedHashMap();
        // Each pair is an 8-byte length, then a 4-byte ID, then length minus 4 value bytes. Too
        // few bytes for a length field is a format error.
        while (payload.hasRemaining()) {
            if (payload.remaining() < 8) {
                throw new SigningBlockException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{36}));
            }
            // 读取 8 字节 LE 的 ID-Value 长度
            long entryLen = payload.getLong();
            // The length must cover at least the ID and must fit an int, or the block is rejected.
            if (entryLen < 4 || entryLen > 2147483647L) {
                throw new SigningBlockException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{36}));
            }
            // The end is taken right after the length field, so skipping to it works whatever
            // happens to position while the value is sliced. For example, a length of 12 means a
            // 4-byte ID and an 8-byte value.
            int entryEnd = payload.position() + ((int) entryLen);
            if (((int) entryLen) > payload.remaining()) {
                throw new SigningBlockException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{113}));
            }
            // 读取 4 字节 LE 的 ID
            Integer id = payload.getInt();
            // 剩余为 value 长度
            int valueLen = ((int) entryLen) - 4;
            if (valueLen < 0) {
                throw new IllegalArgumentException((String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{118}));
            }
            int oldLim = payload.limit();
            int oldPos2 = payload.position();
            int newLim = oldPos2 + valueLen;
            if (newLim < oldPos2 || newLim > oldLim) {
                throw new BufferUnderflowException();
            }
            ((Buffer) payload).limit(newLim);
            ByteBuffer valueBuffer;
            try {
                valueBuffer = payload.slice();
                valueBuffer.order(payload.order());
                ((Buffer) payload).position(newLim);
            } finally {
                ((Buffer) payload).limit(oldLim);
            }
            // 将 ID → value 存入映射结果
            pairs.put(id, valueBuffer);
            // 跳到下一个 ID-Value 对
            ((Buffer) payload).position(entryEnd);
        }
        return pairs;
    }

    /**
     * 简单二元组，用于返回签名块缓冲与其在文件中的偏移。
     *
     * @param <A> 第一个值的类型。
     * @param <B> 第二个值的类型。
     */
    public static final class Pair<A, B> {
        /** 签名块缓冲。 */
        private final A first;
        /** 签名块在文件中的偏移。 */
        private final B second;

        /**
         * 私有构造。
         * @param first 签名块缓冲。
         * @param second 偏移。
         */
        private Pair(ByteBuffer first, Long second) {
            // Both values are stored through unchecked casts, so A and B match what is stored only
            // when they are ByteBuffer and Long.
            this.first = (A) first;
            this.second = (B) second;
        }

        /**
         * 工厂方法创建元组。
         * @param first 第一个值。
         * @param second 第二个值。
         * @return 二元组实例。
         */
        public static Pair of(ByteBuffer first, Long second) {
            return new Pair<>(first, second);
        }

        /** @return 第一个值。 */
        public final A getFirst() {
            // second has no getter; it is read only by equals and hashCode.
            return this.first;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            Class otherClass = o.getClass();
            // Exact class comparison ignores type arguments, so any two Pairs with equal contents
            // are equal.
            if (Pair.class != otherClass) {
                return false;
            }
            Pair other = (Pair) o;
            A firstValue = this.first;
            if (firstValue == null) {
                if (other.first != null) {
                    return false;
                }
            } else if (!firstValue.equals(other.first)) {
                return false;
            }
            B secondValue = this.second;
            Object otherSecond = other.second;
            if (secondValue == null) {
                return otherSecond == null;
            }
            return secondValue.equals(otherSecond);
        }

        @Override
        public final int hashCode() {
            A firstValue = this.first;
            int zero = 0;
            int hash;
            if (firstValue == null) {
                hash = 0;
            } else {
                hash = firstValue.hashCode();
            }
            // The result is (h1 + 31) * 31 + h2, with 0 for a null value. Hashes 1 and 2 give 32 *
            // 31 + 2 = 994.
            hash += 31;
            int scaled = hash * 31;
            B secondValue = this.second;
            return scaled + (secondValue != null ? secondValue.hashCode() : zero);
        }
    }

    /**
     * Signing Block 解析失败的异常。
     */
    public static final class SigningBlockException extends Exception {
        /**
         * 携带消息的构造。
         * @param message 异常消息。
         */
        public SigningBlockException(String message) {
            // Thrown for a malformed pair region or a central directory offset too small to leave
            // room for a block.
            super(message);
        }
    }
}
