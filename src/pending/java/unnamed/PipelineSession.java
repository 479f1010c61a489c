/*
 * Opens one ChannelStream per DfsChannelReader from a shared CacheConfigSource and keeps readers
 * and streams in two lists that line up by index once open returns. If any open fails, the streams
 * opened so far are closed and the error is rethrown, so a failed open leaves nothing to release.
 * close() closes every stream and ignores IOExceptions, so one bad stream does not stop the rest
 * from closing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PipelineSession implements AutoCloseable {
    private final List<DfsChannelReader> stages;
    private final List<ChannelStream> resources;

    private PipelineSession(int size) {
        this.stages = new ArrayList<>(size);
        this.resources = new ArrayList<>(size);
    }

    public static PipelineSession open(CacheConfigSource source, List<DfsChannelReader> dfsChannelReaderWrappers) throws IOException {
        PipelineSession session = new PipelineSession(dfsChannelReaderWrappers.size());

        try {
            Iterator<DfsChannelReader> iterator = dfsChannelReaderWrappers.iterator();
            while (iterator.hasNext()) {
                DfsChannelReader dfsChannelReader = iterator.next();
                // The reader is added before its channel is opened, so after a failed open the
                // stages list can hold one more entry than resources.
                session.stages.add(dfsChannelReader);
                session.resources.add(dfsChannelReader.openChannel(source));
            }

            return session;
        } catch (Throwable e) {
            // Release any channels already opened before propagating
            session.close();
            // Rethrowing the caught Throwable is allowed here because the try block can only throw
            // IOException or unchecked exceptions.
            throw e;
        }
    }

    public List<DfsChannelReader> getStages() {
        return Collections.unmodifiableList(this.stages);
    }

    @Override
    public void close() {

        for (ChannelStream resource : this.resources) {
            try {
                resource.close();
            } catch (IOException ignored) {
            }
        }
    }

    public List<ChannelStream> getResources() {
        return Collections.unmodifiableList(this.resources);
    }
}
