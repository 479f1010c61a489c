/*
 * Captures a target, byte array, offset and length so the write can run later through
 * Callable.call, which always returns null.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class WriteTask2 implements Callable {
    public final AdTask target;
    public final byte[] data;
    public final int offset;
    public final int length;

    public WriteTask2(AdTask target, byte[] data, int offset, int length) {
        this.target = target;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object call() {
        this.target.write(this.data, this.offset, this.length);
        return null;
    }
}
