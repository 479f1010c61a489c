/*
 * Output stream that passes each write, flush and close to two underlying streams, first to one
 * and then to the other.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class TeeOutputStream extends OutputStream{

    private final OutputStream first;
    private final OutputStream second;

    public TeeOutputStream(final OutputStream first, final OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void close() throws IOException{
        try{
            this.first.close();
        }finally {
            this.second.close();
        }
    }

    @Override
    public void flush() throws IOException{
        // If the first stream throws, the second is not flushed; the write methods behave the same
        // way.
        this.first.flush();
        this.second.flush();
    }

    @Override
    public void write(final byte[] b) throws IOException{
        this.first.write(b);
        this.second.write(b);
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException{
        this.first.write(b, off, len);
        this.second.write(b, off, len);
    }

    @Override
    public void write(final int b) throws IOException{
        this.first.write(b);
        this.second.write(b);
    }
}
