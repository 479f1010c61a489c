/*
 * An OutputStream whose write(int) always throws IllegalStateException with JGit's
 * writing-not-permitted message.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import org.eclipse.jgit.internal.JGitText;

public final class ThrowingOutputStream extends OutputStream {
    /**
     * A single shared instance; the private constructor prevents others.
     */
    public static final ThrowingOutputStream INSTANCE = new ThrowingOutputStream();

    private ThrowingOutputStream() {
    }

    @Override
    public void write(int b) throws IOException {
        // The inherited array writes call this for each byte, so they throw too, unless the length
        // is zero.
        throw new IllegalStateException(JGitText.get().writingNotPermitted);
    }
}
