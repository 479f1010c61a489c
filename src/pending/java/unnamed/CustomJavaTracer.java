/*
 * Adds an extra SpanBuilder to each span it decorates. The superclass decorates first, then a
 * builder filled with the global service manager, the global mode and default tags is attached,
 * and the parent-decorated span is returned.
 */
package unnamed;

import android.content.Context;
import com.bytedance.vf.s.m;

@Deprecated
public class CustomJavaTracer extends AbstractTracer {
    public CustomJavaTracer(final Context context, final TracerConfig config, final TraceSink sink) {
        super(m.CUSTOM_JAVA, context, config, sink);
    }

    @Override
    public TraceSpan decorateSpan(final TraceSpan span) {
        final TraceSpan parentDecoration = super.decorateSpan(span);
        final SpanBuilder builder = SpanBuilder.create(this.context);
        builder.setService(GlobalState.getService().getManager());
        builder.setMode(GlobalState.getManager().getMode());
        builder.setTags(SpanTags.defaults());
        parentDecoration.addBuilder(builder);
        return parentDecoration;
    }
}
