package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import org.eclipse.jgit.diff.RawText;

public class CrlfOutputStream extends OutputStream {
    /** Default buffer size. */
    public static final int BUFFER_SIZE = 8000;

    /** The output stream to write to. */
    private final OutputStream out;

    /** The last byte written or -1. */
    private int lastByte = -1;

    /** The buffer used to detect the first bytes if text. */
    private byte[] buffer = new byte[BUFFER_SIZE];

    /** A singleton to avoid repeated allocations. */
    private byte[] singleByte = new byte[1];

    /** The index of the next byte to write in the buffer. */
    private int count = 0;

    /** Should the content be checked on the first flush? */
    private boolean detecting;

    /** Are we transforming the stream or writing it straight? */
    private boolean isText;

    /**
     * @param out the OutputStream to write to.
     */
    public CrlfOutputStream(OutputStream out)
    {
        this(out, true);
    }

    /**
     * @param out the OutputStream to write to.
     * @param firstword whether to check the buffered content on the first flush.
     */
    public CrlfOutputStream(
            OutputStream out,
            boolean firstword)
    {
        this.out = out;
        this.detecting = firstword;
    }

    private int fillBuffer(byte[] buf, int off, int len)
            throws IOException
    {
        if (count > buffer.length) // out of buffer mode
        {
            return len;
        }

        int fillen = Math.min(buffer.length - count, len);
        System.arraycopy(buf, off, buffer, count, fillen);
        count += fillen;

        if ((len - fillen) > 0) // buffer full, data left
        {
            flushBuffer();
        }

        return (len - fillen);
    }

    private void flushBuffer()
            throws IOException
    {
        // detection on first flush only
        if (detecting)
        {
            isText = !RawText.isBinary(buffer, count);
            detecting = false;
        }

        int tmpc = count;
        count = buffer.length + 1;
        write(buffer, 0, tmpc);
    }

    @Override
    public void close()
            throws IOException
    {
        flush();
        out.close();
    }

    @Override
    public void flush()
            throws IOException
    {
        // if still in buffering mode buffer remaining flush
        if (count <= buffer.length)
        {
            flushBuffer();
        }
        lastByte = -1; // no carry over
        out.flush();
    }

    @Override
    public void write(int b)
            throws IOException
    {
        singleByte[0] = (byte) (b & 0xff);
        write(singleByte, 0, 1);
    }

    @Override
    public void write(byte[] b)
            throws IOException
    {
        int buflen = fillBuffer(b, 0, b.length);

        if (buflen > 0)
        {
            write(b, b.length - buflen, buflen);
        }
    }

    @Override
    public void write(byte[] b, int off,
            int len)
            throws IOException
    {
        int buflen = fillBuffer(b, off, len);

        if (buflen < 0)
        {
            return;
        }

        off += len - buflen;
        len = buflen;
        if (len == 0) // buffered, not detected
        {
            return;
        }

        // straight pass without conversion
        if (isText)
        {
            out.write(b, off, len);
            return;
        }

        int last = off;
        int count = off;

        for (; count < (off + len); ++count)
        {
            byte current = b[count];

            switch (current)
            {
                case 0x0A: // LF
                    if (lastByte != 13)
                    {
                        // bare LF: write pending bytes, then insert CR before it
                        if (last < count)
                            out.write(b, last, count - last);
                        out.write(13);
                        last = count;
                    }
                    lastByte = -1;
                    break;
                case 0x0D: // CR
                    lastByte = 13;
                    break;
                default:
                    lastByte = -1;
                    break;
            }
        }

        if (last < (off + len)) // something left hanging
        {
            out.write(b, last, (off + len) - last);
        }

        if (b[off + len - 1] == 13)
        {
            lastByte = 13;
        }
    }
}
