/*
 * Collects characters written through the Writer API as UTF-8 bytes in an in-memory buffer, and
 * toString turns the buffered bytes back into a String through ByteStringUtil.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.util.RawParseUtils;

public class Utf8StringWriter extends Writer {

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    /**
     * This must be declared after buffer because field initializers run in order; otherwise
     * getOutputStream would return null and constructing the OutputStreamWriter would fail.
     */
    private final OutputStreamWriter encoder = new OutputStreamWriter(getOutputStream(),StandardCharsets.UTF_8);

    public OutputStream getOutputStream(){
        return buffer;
    }

    @Override
    public String toString() {
        byte[] bytes = buffer.toByteArray();
        return RawParseUtils.decode(bytes);
    }

    @Override
    public void write(char[] chars, int offset, int length) throws IOException {
        synchronized (buffer){
                    // Flushing after every write moves the encoder's pending bytes into buffer, so
                    // toString sees everything written so far; holding buffer's lock keeps
                    // concurrent writes from interleaving.
                    encoder.write(chars, offset, length);
                    encoder.flush();
        }
    }

    @Override
    public void flush() throws IOException {

    }

    @Override
    public void close() throws IOException {

    }
}
