package unnamed;

import java.util.Map;

@Deprecated
public interface DescriptorWriter {

    void appendTo(final StringBuffer stringBuffer, final String insnNode, final Map<g52, String> labelNames);
}
