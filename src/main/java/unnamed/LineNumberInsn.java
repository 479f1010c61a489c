package unnamed;

import java.util.Map;

/**
 * A line number declaration.
 */
public class LineNumberInsn extends PatternNode {

    /** The line number. */
    public int line;

    /** The first instruction corresponding to this line number. */
    public LabelNode label;

    public LineNumberInsn(final int line, final LabelNode label) {
        super(-1);
        this.line = line;
        this.label = label;
    }


    @Override
    public int getKind() {
        // Node type of a line number entry.
        return 15;
    }

    @Override
    public void accept(final MethodVisitor methodVisitor) {
        methodVisitor.visitLineNumber(line, label.getLabel());
    }


    @Override
    public PatternNode copy(final Map<LabelNode, LabelNode> clonedLabels) {
        return new LineNumberInsn(line, PatternNode.mapLabel(label, clonedLabels));
    }
}
