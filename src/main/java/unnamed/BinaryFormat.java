/*
 * Declares abstract record types for a binary format. Reader2 carries public position and layout
 * fields and leaves block, seek and segment reads, each able to throw IOException, to subclasses.
 * Cursor2, Header2 and Segment are plain field holders.
 */
package unnamed;

import java.io.IOException;

public interface BinaryFormat {

    /**
     * Classes nested in an interface are implicitly public and static, so they can be subclassed
     * without an enclosing instance.
     */
    abstract class Reader2 {

        public long position;

        public int version;

        public int width;

        public long total;

        public int count;

        public int flags;

        public int height;

        public boolean eof;

        public int depth;
        public static final int READ_ONE = 1;
        public static final int READ_TWO = 2;
        public static final int READ_THREE = 2;
        public abstract Header2 readBlock(long offset, int length) throws IOException;
        public abstract Cursor2 seek(int position) throws IOException;
        public abstract Segment readSegment(long offset) throws IOException;
    }

    abstract class Cursor2 {

        public long position;
    }

    abstract class Header2 {

        public long end;

        public long start;
        public static final int KIND_ZERO = 0;
        /**
         * Evaluates to 0 + 1 = 1 at compile time.
         */
        public static final int KIND_ONE = KIND_ZERO + 1;
        public static final int KIND_FIVE = 5;
    }

    abstract class Segment {

        public long offset;

        public long length;

        public long size;

        public long checksum;
        public static final int TYPE_A = 1;
        public static final int TYPE_B = 2;
    }
}
