/*
 * Builds paths for, writes and reads Java service-provider files under META-INF/services.
 * readServiceFile turns a stream into the set of declared class names, and writeLines writes names
 * one per line in UTF-8. A set read back and written out again keeps its entries but not their
 * order.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import com.google.common.base.Charsets;
import com.google.common.io.Closer;

/**
 * Utility methods for working with files under the {@code META-INF/services} directory.
 */
public final class ServiceFiles {

    private ServiceFiles() {}

    public static final String SERVICES_DIR = "META-INF/services";

    /** Returns the path of a service file given its class name. */
    public static String servicePath(String className) {
      // For example, servicePath("a.B") gives "META-INF/services/a.B".
      return SERVICES_DIR + "/" + className;
    }

    /** Writes the collection of names to the given stream, one per line. */
    public static void writeLines(
            Collection<String> lines, OutputStream out) throws IOException {
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, Charsets.UTF_8));
        for (String line : lines) {
            writer.write(line);
            writer.newLine();
        }
        // Flushes without closing, so the caller still owns the stream; newLine writes the
        // platform line separator.
        writer.flush();
    }

    /** Reads a UTF-8 services file from the given stream, skipping comments and blank lines. */
    public static Set<String> readServiceFile(InputStream inputStream) throws IOException {
        // The HashSet drops duplicate names and does not keep the file's order.
        HashSet<String> serviceClasses = new HashSet<>();
        Closer closer = Closer.create();
        try {
            BufferedReader reader =
                    closer.register(new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8)));
            String line;
            while ((line = reader.readLine()) != null) {
                int commentStart = line.indexOf('#');
                if (commentStart >= 0) {
                    // Everything from the first '#' onward is dropped, so "  a.Impl # note"
                    // becomes "a.Impl" after trimming, and a comment-only line becomes empty and
                    // is skipped.
                    line = line.substring(0, commentStart);
                }
                line = line.trim();
                if (!line.isEmpty()) {
                    serviceClasses.add(line);
                }
            }
            return serviceClasses;
        } catch (Throwable t) {
            // rethrow together with close in the finally block makes sure the registered reader,
            // and through it the input stream, is closed whether reading succeeds or fails.
            throw closer.rethrow(t);
        } finally {
            closer.close();
        }
    }
}
