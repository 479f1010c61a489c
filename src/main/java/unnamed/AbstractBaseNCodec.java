/*
 * Provides the shared buffering and dispatch for a block-based binary-to-text codec and leaves the
 * alphabet test and the per-block encoding and decoding to subclasses. encode and decode clear the
 * state, call the subclass block method once with the whole input and once with a negative length
 * to flush, then copy out what was collected in buffer through readBuffered. buffer, bufferLength,
 * currentLinePos, workArea and eof are public so subclasses can update them. Every operation
 * resets this per-instance state, so one instance is not suited to overlapping calls.
 */
package unnamed;

import org.apache.commons.codec.BinaryDecoder;
import org.apache.commons.codec.BinaryEncoder;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.binary.StringUtils;

public abstract class AbstractBaseNCodec implements BinaryEncoder, BinaryDecoder {
    public static final int MASK_8BITS = 0xff;
    public static final byte PAD = '=';
    private static final int DEFAULT_BUFFER_SIZE = 8192;
    public static final int MASK_SIZE = 64;
    public static final int LINE_LENGTH = 76;
    private static final int RESERVED_COUNT = 2;

    private final int unencodedBlockSize;
    private final int encodedBlockSize;
    public final int lineLength;
    private final int lineSeparatorLength;

    private int readPos;
    public int bufferLength;
    public final byte padByte = PAD;
    public byte[] buffer;
    public int currentLinePos;
    public int workArea;
    public boolean eof;

    public AbstractBaseNCodec(int unencodedBlockSize, int encodedBlockSize, int lineLength, int lineSeparatorLength) {
        this.unencodedBlockSize = unencodedBlockSize;
        this.encodedBlockSize = encodedBlockSize;
        // Line length is rounded down to a whole number of encoded blocks. It is 0, meaning no
        // line breaks, unless both the length and the separator are positive. With
        // encodedBlockSize 4, a length of 76 stays 76 and 75 becomes 72.
        this.lineLength = (lineLength > 0 && lineSeparatorLength > 0) ? (lineLength / encodedBlockSize) * encodedBlockSize : 0;
        this.lineSeparatorLength = lineSeparatorLength;
    }

    private void reset() {
        buffer = null;
        bufferLength = 0;
        readPos = 0;
        currentLinePos = 0;
        workArea = 0;
        eof = false;
    }

    private void allocateOrGrowBuffer() {
        if (buffer == null) {
            buffer = new byte[getDefaultBufferSize()];
            bufferLength = 0;
            readPos = 0;
        } else {
            // Doubling keeps copies rare, and the old contents are copied to the same offsets, so
            // bufferLength and readPos stay valid.
            final byte[] newBuffer = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
            buffer = newBuffer;
        }
    }

    public int available() {
        return buffer != null ? bufferLength - readPos : 0;
    }

    public boolean hasBuffer() {
        return buffer != null;
    }

    public String encodeBytesToString(final byte[] obj) {
        return StringUtils.newStringUtf8(encode(obj));
    }

    public boolean isValidBytes(final byte[] baseNCodeMixedHex, final boolean strict) {
        byte b;
        for (int i = 0; i < baseNCodeMixedHex.length; i++) {
            b = baseNCodeMixedHex[i];
            // With strict true, PAD and whitespace bytes are accepted as well as alphabet bytes;
            // with strict false, any byte outside the alphabet returns false.
            if (!isInAlphabet(b) && (!strict || (b != PAD && !isWhiteSpace(b)))) {
                return false;
            }
        }
        return true;
    }

    public boolean isValidEncodedString(final String obj) {
        return isValidBytes(StringUtils.getBytesUtf8(obj), true);
    }

    /**
     * Copies at most buffersize bytes from readPos into decoderBuffer at start, and drops the
     * buffer once it is fully read. After that, a call returns -1 if eof is set and 0 otherwise.
     * With 10 bytes buffered and buffersize 4, it returns 4 and readPos becomes 4.
     */
    public int readBuffered(byte[] decoderBuffer, int start, int buffersize) {
        if (buffer != null) {
            final int len = Math.min(available(), buffersize);
            System.arraycopy(buffer, readPos, decoderBuffer, start, len);
            readPos += len;
            if (readPos >= bufferLength) {
                buffer = null;
            }
            return len;
        }
        return eof ? -1 : 0;
    }
    public abstract boolean isInAlphabet(byte octet);
    public abstract void decodeBlock(byte[] index, int representation, int bytesRead);
    public abstract void encodeBlock(byte[] index, int representation, int bytesRead);

    @Override
    public Object decode(Object obj) throws DecoderException {
        if (obj instanceof byte[]) {
            return decode((byte[]) obj);
        }
        if (obj instanceof String) {
            return decodeString((String) obj);
        }
        throw new DecoderException("Parameter supplied to Base-N decode is not a byte[] or a String");
    }

    @Override
    public Object encode(Object obj) throws EncoderException {
        if (!(obj instanceof byte[])) {
            throw new EncoderException("Parameter supplied to Base-N encode is not a byte[]");
        }
        return encode((byte[]) obj);
    }

    public long getEncodedLength(final byte[] pArray) {
        // Rounds the input up to whole blocks before scaling. With 3-byte blocks encoded as 4
        // characters, 10 bytes give (10+2)/3=4 blocks, or 16 characters. When lines are on, one
        // separator is added for each started line.
        long len = ((pArray.length + unencodedBlockSize - 1) / unencodedBlockSize) * (long) encodedBlockSize;
        if (lineLength > 0) {
            len += ((len + lineLength - 1) / lineLength) * lineSeparatorLength;
        }
        return len;
    }

    public String encodeBytesToStringUtf8(final byte[] obj) {
        return StringUtils.newStringUtf8(encode(obj));
    }

    public byte[] decodeString(final String pArray) {
        return decode(StringUtils.getBytesUtf8(pArray));
    }

    public void ensureBufferSpace(final int size) {
        // Grows the buffer when none exists or when the room after bufferLength is less than size;
        // a first buffer has getDefaultBufferSize() bytes.
        if((buffer == null) || (buffer.length < bufferLength + size)){
            allocateOrGrowBuffer();
        }
    }

    @Override
    public byte[] encode(final byte[] pArray){
        reset();
        if(pArray == null || pArray.length == 0){
            return pArray;
        }
        encodeBlock(pArray, 0, pArray.length);
        // a negative length marks the end of input
        encodeBlock(pArray, 0, -1);

        final int encodedSize = bufferLength - readPos;
        final byte[] encodedMessage = new byte[encodedSize];
        readBuffered(encodedMessage, 0, encodedMessage.length);
        return encodedMessage;
    }

    @Override
    public byte[] decode(final byte[] pArray){
        reset();
        if(pArray == null || pArray.length == 0){
            return pArray;
        }
        decodeBlock(pArray, 0, pArray.length);
        // a negative length marks the end of input
        decodeBlock(pArray, 0, -1);
        final int encodedSize = bufferLength;
        final byte[] decodedMessage = new byte[encodedSize];
        readBuffered(decodedMessage, 0, decodedMessage.length);
        return decodedMessage;
    }

    /**
     * Returns false for null; the loop stops at the first PAD or alphabet byte.
     */
    public boolean containsAlphabetOrPad(final byte[] arrayOctet) {
        if (arrayOctet == null) {
            return false;
        }
        for (final byte element : arrayOctet) {
            if (PAD == element || isInAlphabet(element)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWhiteSpace(final byte octet) {
        return octet == '\n' || octet == '\r' || octet == ' ' || octet == '\t';
    }

    public int getDefaultBufferSize() {
        return DEFAULT_BUFFER_SIZE;
    }
}
