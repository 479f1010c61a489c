/*
 * Deprecated contract for appending an instruction's text, with label names, to a buffer.
 */
package unnamed;

import java.util.Map;

import org.objectweb.asm.Label;

@Deprecated
public interface DescriptorWriter {

    void appendTo(final StringBuffer stringBuffer, final String insnNode, final Map<Label, String> labelNames);
}
