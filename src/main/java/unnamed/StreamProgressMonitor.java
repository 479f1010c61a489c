/*
 * Prints task progress as text lines to an OutputStream. The start and finish hooks print a task
 * name with a count. The yield and final hooks print a padded percentage with done and total.
 * Lines that are still in progress end in "\r", so the next one overwrites them, while finish and
 * final lines end in "\n". After the first write error the monitor goes quiet.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A simple progress reporter printing on an OutputStream
 */
public class StreamProgressMonitor extends TimedProgressMonitor {
    private final OutputStream out;
    /**
     * Cleared on the first IOException. After that, all output is dropped without reporting.
     */
    private boolean write;

    /**
     * Initialize a new progress monitor.
     *
     * @param out
     *            stream for progress messages.
     */
    public StreamProgressMonitor(OutputStream out) {
        this.out = out;
        write = true;
    }

    private void write(StringBuilder s) {
        if (write) {
            try {
                // Flushes after each message so partial lines show up at once.
                out.write(Constants.encode(s.toString()));
                out.flush();
            } catch (IOException e) {
                write = false;
            }
        }
    }

    private void appendProgress(StringBuilder s, String task, int done,
                                int total, int pDone) {
        s.append(task);
        s.append(": "); //$NON-NLS-1$
        // Pads the percentage to three characters so the columns stay aligned. For example, 7
        // gives "  7%", 42 gives " 42%" and 100 gives "100%", as in "Counting:  42% (21/50)".
        if (pDone < 100)
            s.append(' ');
        if (pDone < 10)
            s.append(' ');
        s.append(pDone);
        s.append("% (") //$NON-NLS-1$
                .append(done);
        s.append("/") //$NON-NLS-1$
                .append(total);
        s.append(")"); //$NON-NLS-1$
    }

    private void appendCount(StringBuilder s, String task, int count) {
        s.append(task);
        s.append(": ") //$NON-NLS-1$
                .append(count);
    }

    @Override
    public void onStart(String taskName, int totalWork) {
        StringBuilder s = new StringBuilder();
        appendCount(s, taskName, totalWork);
        // The trailing spaces before "\r" cover leftover characters when a shorter line overwrites
        // a longer one.
        s.append("   \r"); //$NON-NLS-1$
        write(s);
    }

    @Override
    public void onYield(String taskName, int completed, int totalWork,
                              int percentDone) {
        StringBuilder s = new StringBuilder();
        appendProgress(s, taskName, completed, totalWork, percentDone);
        s.append("   \r"); //$NON-NLS-1$
        write(s);
    }

    @Override
    public void onFinish(String taskName, int totalWork) {
        StringBuilder s = new StringBuilder();
        appendCount(s, taskName, totalWork);
        // Ends the line with ", done\n", so the next task starts on a fresh line instead of
        // overwriting this one.
        s.append(", done\n"); //$NON-NLS-1$
        write(s);
    }

    @Override
    public void onFinal(String taskName, int completed, int totalWork,
                                   int percentDone) {
        StringBuilder s = new StringBuilder();
        appendProgress(s, taskName, completed, totalWork, percentDone);
        // Ends the final percentage line with a newline, so it stays visible.
        s.append("\n"); //$NON-NLS-1$
        write(s);
    }
}
