package unnamed;

/**
 * A delegating {@link BaseAnnotationVisitor} that records what it's called.
 */
public final class RecordingAnnotationVisitor extends BaseAnnotationVisitor {

    /**
     * Where to record what happened.
     */
    private final AnnotationRecorder recorder;

    /**
     * Creates an instance that records into the given {@code recorder}.
     *
     * @param recorder non-null; where to record into
     */
    public RecordingAnnotationVisitor(AnnotationRecorder recorder) {
        this(null, recorder);
    }
    
    @Override
    public void visit(String name, Object value) {
        recorder.recordValue(name, value);
        super.visit(name, value);
    }

    @Override
    public BaseAnnotationVisitor visitAnnotation(String name, String descriptor) {
        AnnotationRecorder subRecorder = recorder.recordAnnotation(name, descriptor);
        BaseAnnotationVisitor result = super.visitAnnotation(name, descriptor);
        return new RecordingAnnotationVisitor(result, subRecorder);
    }
    
    @Override
    public BaseAnnotationVisitor visitArray(String name) {
        AnnotationRecorder subRecorder = recorder.recordArray(name);
        BaseAnnotationVisitor result = super.visitArray(name);
        return new RecordingAnnotationVisitor(result, subRecorder);
    }
    
    @Override
    public void visitEnd() {
        recorder.recordEnd();
        super.visitEnd();
    }

    @Override
    public void visitEnum(String name, String descriptor, String value) {
        recorder.recordEnum(name, descriptor, value);
        super.visitEnum(name, descriptor, value);
    }
    
    /**
     * Constructs an instance.
     *
     * @param baseDelegate {@code null-ok;} base delegated-to visitor
     * @param recorder non-null; where to record what happens to this object
     */
    public RecordingAnnotationVisitor(BaseAnnotationVisitor baseDelegate, AnnotationRecorder recorder) {
        super(458752, baseDelegate);

        this.recorder = recorder;
    }

}
