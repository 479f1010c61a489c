package unnamed;

import java.io.OutputStream;

public class NullOutputStream extends OutputStream {
    /** A shared instance. */
    public static final NullOutputStream INSTANCE = new NullOutputStream();

    private NullOutputStream() {
    }

    @Override
    public void write(int b) {
        // Sink (i.e. discard) the data.
    }

    @Override
    public void write(byte[] b) {
        // Sink the data.
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // Sink the data.
    }
}
