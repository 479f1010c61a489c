/*
 * Adds the bundle header constant to the PackTransport interface.
 */
package unnamed;
import org.eclipse.jgit.transport.PackTransport;

public interface GitBundleConstants extends PackTransport {
    String GIT_BUNDLE_HEADER = "# v2 git bundle";
}
