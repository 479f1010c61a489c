/*
 * Forwards capture callbacks to one delegate, which the constructor builds with
 * GraphFactory.create from a new SessionHandler, CaptureSink and FrameProcessor; getDelegate
 * returns that same instance on every call.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(21)
public class ModelHolder extends ForwardingCaptureCallback {
    private final CaptureCallback delegate;

    public ModelHolder() {
        SessionHandler moduleDeps = new SessionHandler();
        CaptureSink sink = new CaptureSink();
        FrameProcessor processor = new FrameProcessor();
        delegate = GraphFactory.create(moduleDeps, sink, processor);
    }

    @NonNull
    @Override
    public CaptureCallback getDelegate() {
        return delegate;
    }

}
