/*
 * A pattern node of kind 8 that holds a Label, creates it lazily and hands it to a MethodVisitor
 * when visited. Copying does not build a new node: it looks up the replacement in a
 * caller-supplied map.
 */
package unnamed;

import java.util.Map;

public class LabelNode extends PatternNode {
    private Label label;

    @Override
    public void accept(MethodVisitor visitor) {
        // Goes through getLabel, so visiting a node that has no label yet creates one first.
        visitor.visitLabel(this.getLabel());
    }

    @Override
    public int getKind() {
        return 8;
    }

    public Label getLabel() {
        // Creates the label on first use and then returns the same instance until resetLabel
        // clears it.
        if (this.label == null) {
            this.label = new Label();
        }
        return this.label;
    }

    @Override
    public PatternNode copy(Map<LabelNode, LabelNode> labelMap) {
        // The map must already hold an entry for this node; Map.get returns null for a missing
        // key, and the copy is then null.
        return labelMap.get(this);
    }

    public void resetLabel() {
        // The next getLabel call creates a fresh Label, so earlier references to the old one no
        // longer match this node.
        this.label = null;
    }

    public LabelNode() {
        super(-1);
    }

    public LabelNode(Label label) {
        super(-1);
        this.label = label;
    }
}
