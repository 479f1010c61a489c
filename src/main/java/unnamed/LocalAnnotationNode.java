/*
 * Stores a type annotation over local variable ranges as three parallel lists of start labels, end
 * labels and indices, built from arrays by ListConverter. accept replays it to a MethodVisitor.
 */
package unnamed;

import java.util.List;

import org.objectweb.asm.TypePath;

/**
 * A node that represents a type annotation on a local or resource variable.
 *
 */
public class LocalAnnotationNode extends AnnotationBase {

    public List<LabelNode> starts;

    public List<LabelNode> ends;

    public List<Integer> indices;

    public LocalAnnotationNode(
            int typeRef,
            TypePath typePath,
            LabelNode[] start,
            LabelNode[] end,
            int[] index,
            String descriptor) {
        // Delegates with a fixed api value of 458752.
        this(458752, typeRef, typePath, start, end, index, descriptor);
    }

    public LocalAnnotationNode(
            final int api,
            final int typeRef,final TypePath typePath,
            final LabelNode[] start,
            final LabelNode[] end,
            final int[] index,
            final String descriptor) {
        super(api, typeRef, typePath, descriptor);
        // Entry i of starts, ends and indices together describes one range.
        this.starts = ListConverter.toList(start);
        this.ends = ListConverter.toList(end);
        this.indices = ListConverter.toIntegerList(index);
    }

    /**
     * Rebuilds plain arrays, taking each LabelNode's Label, and calls
     * visitLocalVariableAnnotation. It then passes the visitor returned by that call to the
     * inherited accept to emit the annotation's values. The loop runs to starts.size(), so ends
     * and indices must have at least that many entries.
     */
    public void accept(final MethodVisitor methodVisitor, final boolean visible) {
        int numEntries = starts.size();
        Label[] startLabels = new Label[numEntries];
        Label[] endLabels = new Label[ends.size()];
        int[] indicesArray = new int[indices.size()];
        for (int i = 0; i < numEntries; ++i) {
            startLabels[i] = starts.get(i).getLabel();
            endLabels[i] = ends.get(i).getLabel();
            indicesArray[i] = indices.get(i);
        }
        accept(methodVisitor.visitLocalVariableAnnotation(typeRef, typePath, startLabels, endLabels, indicesArray, descriptor, visible));
    }
}
