/*
 * Holds the advertised refs, remote URI and message sink of one transport connection, and allows
 * only one operation per connection. Subclasses fill the refs through setRefs, and every lookup
 * and listing reads that single map. The message writer can be set only once, either explicitly or
 * lazily as a StringWriter on first read, so a custom writer must be installed before anything
 * calls getMessageWriter.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.io.StringWriter;
import java.io.Writer;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.lib.Ref;

public abstract class AbstractRefTransport implements RefRepository {
    private Map<String, Ref> refs;
    private Writer messageWriter;
    private String remoteUri;
    private boolean started;

    public AbstractRefTransport() {
        // Starts empty, so findRef returns null and getRefList is empty until setRefs runs.
        refs = Collections.emptyMap();
    }

    @Override
    public abstract void close();

    @Override
    public String getName() {
        // With the lazily created StringWriter, this is all message text written so far.
        return messageWriter != null ? messageWriter.toString() : "";
    }

    @Override
    public final Collection<Ref> getRefList() {
        return refs.values();
    }

    @Override
    public final Ref findRef(String name) {
        return refs.get(name);
    }

    @Override
    public Map<String, Ref> getRefMap() {
        return refs;
    }

    public void setRefs(Map<String, Ref> refs) {
        // Wraps the map as a read-only view, so later changes to the caller's map still show
        // through.
        this.refs = Collections.unmodifiableMap(refs);
    }

    @Override
    public String getPath() {
        return remoteUri;
    }

    public void setRemoteUri(String uri) {
        remoteUri = uri;
    }

    public Writer getMessageWriter() {
        if (messageWriter == null) {
            setMessageWriter(new StringWriter());
        }
        return messageWriter;
    }

    public void setMessageWriter(Writer out) {
        if (messageWriter != null) {
            throw new IllegalStateException(JGitText.get().writerAlreadyInitialized);
        }
        messageWriter = out;
    }

    public void start() throws TransportException {
        // A second call fails even if the first operation has finished.
        if (started) {
            throw new TransportException(JGitText.get().onlyOneOperationCallPerConnectionIsSupported);
        }
        started = true;
    }
}
