/*
 * Base class for a node in a doubly linked list of method instructions, each with a type passed in
 * by the subclass, a position, neighbour links and two annotation lists. Subclasses supply accept,
 * copy and getKind. Copying takes a map from original to cloned labels, which mapLabel and
 * mapLabels consult so that copies point at the cloned labels. copyAnnotations and
 * visitAnnotations carry instruction annotations through copying and through emission to a
 * MethodVisitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class PatternNode {

    public static final int KIND_0 = 0;
    public static final int KIND_1 = 1;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    public static final int KIND_9 = 9;
    public static final int KIND_10 = 10;
    public static final int KIND_11 = 11;
    public static final int KIND_12 = 12;
    public static final int KIND_13 = 13;

    public static final int KIND_14 = 14;

    public static final int KIND_15 = 15;

    /**
     * Set by the constructor and returned by getType.
     */
    public int type;

    /**
     * Starts at -1 in the constructor; no code in this class assigns it another value.
     */
    public int position;

    /**
     * Both links start as null and are returned unchanged by previous() and next().
     */
    public PatternNode previous;

    public PatternNode next;

    /**
     * Null until annotations are copied in; this list is emitted with the visible flag set to
     * true, the invisible list with false.
     */
    public List<AnnotationBase> visibleAnnotations;

    public List<AnnotationBase> invisibleAnnotations;


    public PatternNode(final int type) {
        this.type = type;
        this.position = -1;
    }


    public abstract void accept(MethodVisitor methodVisitor);

    /**
     * Returns null when the label has no entry in the map, so a copy needs every referenced label
     * mapped first.
     */
    public static LabelNode mapLabel(final LabelNode label, final Map<LabelNode, LabelNode> clonedLabels) {
        return clonedLabels.get(label);
    }

    /**
     * Keeps list order, e.g. [a, b] with the map {a to a2, b to b2} gives [a2, b2]; any unmapped
     * label becomes a null entry.
     */
    public static LabelNode[] mapLabels(final List<LabelNode> labels, final Map<LabelNode, LabelNode> clonedLabels) {
        final int labelsSize = labels.size();
        LabelNode[] newLabels = new LabelNode[labelsSize];
        for (int i = 0; i < labelsSize; i++) {
            newLabels[i] = clonedLabels.get(labels.get(i));
        }
        return newLabels;
    }

    /**
     * Each source annotation is replayed into a new AnnotationBase, so the copies are separate
     * objects. A null source list leaves this node's list unchanged, a non-null one replaces it,
     * and the node itself is returned for chaining.
     */
    public final PatternNode copyAnnotations(final PatternNode source) {
        if (source.visibleAnnotations != null) {
            visibleAnnotations = new ArrayList<>();
            final int visibleAnnotationsSize = source.visibleAnnotations.size();
            for (int i = 0; i < visibleAnnotationsSize; ++i) {
                AnnotationBase sourceAnnotation = source.visibleAnnotations.get(i);
                AnnotationBase newAnnotation = new AnnotationBase(sourceAnnotation.typeRef, sourceAnnotation.typePath, sourceAnnotation.descriptor);
                sourceAnnotation.accept(newAnnotation);
                visibleAnnotations.add(newAnnotation);
            }
        }
        if (source.invisibleAnnotations != null) {
            invisibleAnnotations = new ArrayList<>();
            final int invisibleAnnotationsSize = source.invisibleAnnotations.size();
            for (int i = 0; i < invisibleAnnotationsSize; ++i) {
                AnnotationBase sourceAnnotation = source.invisibleAnnotations.get(i);
                AnnotationBase newAnnotation = new AnnotationBase(sourceAnnotation.typeRef, sourceAnnotation.typePath, sourceAnnotation.descriptor);
                sourceAnnotation.accept(newAnnotation);
                invisibleAnnotations.add(newAnnotation);
            }
        }
        return this;
    }

    public PatternNode previous() {
        return previous;
    }

    public int getType() {
        return type;
    }

    public PatternNode next() {
        return next;
    }

    /**
     * The list an annotation comes from decides the boolean passed to visitInsnAnnotation, and
     * visible annotations are emitted first.
     */
    public final void visitAnnotations(final MethodVisitor methodVisitor) {
        if (visibleAnnotations != null) {
            int annotationsSize = visibleAnnotations.size();
            for (int i = 0; i < annotationsSize; ++i) {
                AnnotationBase annotation = visibleAnnotations.get(i);
                annotation.accept(methodVisitor.visitInsnAnnotation(annotation.typeRef, annotation.typePath, annotation.descriptor, true));
            }
        }
        if (invisibleAnnotations != null) {
            int invisibleAnnotationsSize = invisibleAnnotations.size();
            for (int i = 0; i < invisibleAnnotationsSize; ++i) {
                AnnotationBase annotation = invisibleAnnotations.get(i);
                annotation.accept(methodVisitor.visitInsnAnnotation(annotation.typeRef, annotation.typePath, annotation.descriptor, false));
            }
        }
    }


    public abstract PatternNode copy(Map<LabelNode, LabelNode> clonedLabels);

    public abstract int getKind();
}
