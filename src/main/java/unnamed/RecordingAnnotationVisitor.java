package unnamed;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.util.Printer;

/**
 * A delegating {@link BaseAnnotationVisitor} that records what it's called.
 */
public final class RecordingAnnotationVisitor extends AnnotationVisitor {

    /**
     * Where to record what happened.
     */
    private final Printer recorder;

    /**
     * Creates an instance that records into the given {@code recorder}.
     *
     * @param recorder non-null; where to record into
     */
    public RecordingAnnotationVisitor(Printer recorder) {
        this(null, recorder);
    }
    
    @Override
    public void visit(String name, Object value) {
        recorder.visit(name, value);
        super.visit(name, value);
    }

    @Override
    public AnnotationVisitor visitAnnotation(String name, String descriptor) {
        Printer subRecorder = recorder.visitAnnotation(name, descriptor);
        AnnotationVisitor result = super.visitAnnotation(name, descriptor);
        return new RecordingAnnotationVisitor(result, subRecorder);
    }
    
    @Override
    public AnnotationVisitor visitArray(String name) {
        Printer subRecorder = recorder.visitArray(name);
        AnnotationVisitor result = super.visitArray(name);
        return new RecordingAnnotationVisitor(result, subRecorder);
    }
    
    @Override
    public void visitEnd() {
        recorder.visitAnnotationEnd();
        super.visitEnd();
    }

    @Override
    public void visitEnum(String name, String descriptor, String value) {
        recorder.visitEnum(name, descriptor, value);
        super.visitEnum(name, descriptor, value);
    }
    
    /**
     * Constructs an instance.
     *
     * @param baseDelegate {@code null-ok;} base delegated-to visitor
     * @param recorder non-null; where to record what happens to this object
     */
    public RecordingAnnotationVisitor(AnnotationVisitor baseDelegate, Printer recorder) {
        super(458752, baseDelegate);

        this.recorder = recorder;
    }

}
