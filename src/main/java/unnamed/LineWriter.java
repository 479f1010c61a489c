/*
 * Wraps another Writer and forwards all output to it, adding print helpers on top. Every print
 * overload turns its argument into a String with String.valueOf and routes it through
 * print(Object), which is the single point that writes to the wrapped writer. The line separator
 * is read once in the constructor from SystemReader's "line.separator" property inside a
 * privileged block, so println and newLine use that stored value instead of querying the platform
 * each time.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.security.AccessController;
import java.security.PrivilegedAction;
import org.eclipse.jgit.util.SystemReader;

public class LineWriter extends Writer {

    private final Writer writer;
    private final String lineSeparator;

    public LineWriter(Writer writer) {
        this.writer = writer;
        this.lineSeparator = (String) AccessController.doPrivileged(
                (PrivilegedAction<Object>) () -> SystemReader.getInstance().getProperty("line.separator"));
    }

    @Override
    public void write(char[] buffer, int offset, int count)
            throws IOException {
        writer.write(buffer, offset, count);
    }

    public void print(char c) throws IOException {
        print(String.valueOf(c));
    }

    public void print(short i) throws IOException {
        print(String.valueOf(i));
    }

    public void print(int i) throws IOException {
        print(String.valueOf(i));
    }

    public void print(long l) throws IOException {
        print(String.valueOf(l));
    }

    /**
     * A null argument is written as the text "null", because String.valueOf turns null into that
     * string.
     */
    public void print(Object obj) throws IOException {
        writer.write(String.valueOf(obj));
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }

    @Override
    public void close() throws IOException {
        writer.close();
    }

    /**
     * Prints the string followed by the line separator.
     */
    public void println(String str) throws IOException {
        // Concatenates before writing, so a null str is written as "null" followed by the
        // separator.
        print(str + lineSeparator);
    }

    public void newLine() throws IOException {
        print(lineSeparator);
    }

    /**
     * String.format without a Locale uses the default format locale, so number formatting can
     * differ between devices.
     */
    public void printf(String formatStr, Object... args) throws IOException {
        print(String.format(formatStr, args));
    }
}
