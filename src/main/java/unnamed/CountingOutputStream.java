/*
 * Wraps another OutputStream and counts the bytes passed to it, while writes, flush and close go
 * straight to the delegate.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends OutputStream {
    private final OutputStream delegate;
    private long bytesWritten;

    /**
     * 构造方法
     *
     * @param delegate 外部输出流
     */
    public CountingOutputStream(OutputStream delegate) {
        this.delegate = delegate;
    }

    /**
     * 获取写字节数
     */
    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
    }

    @Override
    public void write(int b) throws IOException {
        delegate.write(b);
        // The count rises only after the delegate write returns, so a write that throws is not
        // counted.
        bytesWritten++;
    }

    @Override
    public void write(byte[] b, int o, int l) throws IOException {
        delegate.write(b, o, l);
        // The requested length l is added. OutputStream.write(byte[]) routes through this
        // overload, so whole-array writes are counted too.
        bytesWritten += l;
    }
}
