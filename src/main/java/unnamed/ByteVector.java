/*
 * Growable big-endian byte buffer that starts at 64 bytes; each write goes at index buffer.
 */
package unnamed;

/**
 * 可增长的字节数组，按大端序写入 int / short（字节码写出用）；buffer 为已写入的长度。
 */
public class ByteVector {

    public byte[] data;

    public int buffer;

    public ByteVector() {
        data = new byte[64];
    }

    /**
     * Only the low 16 bits are kept; e.g. 0x1234 writes 0x12 then 0x34.
     */
    public ByteVector writeShort(int value) {
        ensureCapacity(2);
        data[buffer++] = (byte) (value >>> 8);
        data[buffer++] = (byte) value;
        return this;
    }

    public ByteVector writeInt(int value) {
        ensureCapacity(4);
        data[buffer++] = (byte) (value >>> 24);
        data[buffer++] = (byte) (value >>> 16);
        data[buffer++] = (byte) (value >>> 8);
        data[buffer++] = (byte) value;
        return this;
    }

    private void ensureCapacity(int size) {
        if (buffer + size > data.length) {
            // Grows to twice the length or to exactly what is needed, whichever is larger; e.g. 64
            // bytes with 63 used and an int coming gives 128.
            byte[] newData = new byte[Math.max(2 * data.length, buffer + size)];
            System.arraycopy(data, 0, newData, 0, buffer);
            data = newData;
        }
    }
}
