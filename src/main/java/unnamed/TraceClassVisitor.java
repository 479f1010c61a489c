/*
 * Mirrors each class-level visit event into an AnnotationRecorder and then forwards it to the
 * wrapped ClassEventVisitor, so the delegate chain sees the same calls while a trace builds up.
 * Annotation, field, method and module visits get a child recorder from the parent recorder. The
 * visitor returned for that nested element feeds both the delegate's own visitor and that child
 * recorder. At visitEnd the finished trace is printed to the writer, when one is present, before
 * the delegate's visitEnd runs.
 */
package unnamed;

import java.io.PrintWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.ModuleVisitor;
import org.objectweb.asm.TypePath;
import org.objectweb.asm.util.Printer;
import org.objectweb.asm.util.Textifier;
import org.objectweb.asm.util.TraceFieldVisitor;
import org.objectweb.asm.util.TraceMethodVisitor;
import org.objectweb.asm.util.TraceModuleVisitor;

public final class TraceClassVisitor extends ClassVisitor {
    private final java.io.PrintWriter printWriter;
    /**
     * Root of the recorder tree: every nested visit asks it for a child recorder, which the
     * matching trace visitor then feeds.
     */
    public final Printer recorder;

    public TraceClassVisitor(PrintWriter printWriter) {
        this(null, printWriter);
    }

    public TraceClassVisitor(ClassVisitor classEventVisitor, PrintWriter printWriter) {
        // Uses a new DefaultTraceRecorder when no recorder is supplied.
        this(classEventVisitor, new Textifier(), printWriter);
    }

    public TraceClassVisitor(ClassVisitor classEventVisitor, Printer recorder, PrintWriter printWriter) {
        super(458752, classEventVisitor);
        this.printWriter = printWriter;
        this.recorder = recorder;
    }

    @Override
    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
        // The event is recorded before it is forwarded, and every override below keeps that order.
        recorder.visit(version, access, name, signature, superName, interfaces);
        super.visit(version, access, name, signature, superName, interfaces);
    }

    @Override
    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
        // The child recorder is obtained first so that values visited on the returned annotation
        // visitor reach both it and the delegate's visitor.
        Printer annotationRecorder = recorder.visitClassAnnotation(descriptor, visible);
        return new RecordingAnnotationVisitor(super.visitAnnotation(descriptor, visible), annotationRecorder);
    }

    @Override
    public void visitAttribute(Attribute attribute) {
        recorder.visitClassAttribute(attribute);
        super.visitAttribute(attribute);
    }

    @Override
    public void visitEnd() {
        // Closing the recorder before printing lets the printed trace include the end of the
        // class.
        recorder.visitClassEnd();
        // Output is only written when a writer was supplied
        if (printWriter != null) {
            recorder.print(printWriter);
            printWriter.flush();
        }

        // Forwarded only after printing, so the trace has been flushed before the delegate
        // finishes.
        super.visitEnd();
    }

    @Override
    public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
        Printer fieldRecorder = recorder.visitField(access, name, descriptor, signature, value);
        // Field-level events go to fieldRecorder and to whatever visitor the delegate returned.
        return new TraceFieldVisitor(super.visitField(access, name, descriptor, signature, value), fieldRecorder);
    }

    @Override
    public void visitInnerClass(String name, String outerName, String innerName, int access) {
        recorder.visitInnerClass(name, outerName, innerName, access);
        super.visitInnerClass(name, outerName, innerName, access);
    }

    @Override
    public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
        Printer methodRecorder = recorder.visitMethod(access, name, descriptor, signature, exceptions);
        // Instructions and other method events reach methodRecorder through this wrapper as well
        // as the delegate's method visitor.
        return new TraceMethodVisitor(super.visitMethod(access, name, descriptor, signature, exceptions), methodRecorder);
    }

    @Override
    public ModuleVisitor visitModule(String name, int access, String version) {
        Printer moduleRecorder = recorder.visitModule(name, access, version);
        // Module directives are recorded in moduleRecorder through this wrapper.
        return new TraceModuleVisitor(super.visitModule(name, access, version), moduleRecorder);
    }

    @Override
    public void visitNestHost(String nestHost) {
        recorder.visitNestHost(nestHost);
        super.visitNestHost(nestHost);
    }

    @Override
    public void visitNestMember(String nestMember) {
        recorder.visitNestMember(nestMember);
        super.visitNestMember(nestMember);
    }

    @Override
    public void visitOuterClass(String owner, String name, String descriptor) {
        recorder.visitOuterClass(owner, name, descriptor);
        super.visitOuterClass(owner, name, descriptor);
    }

    @Override
    public void visitSource(String source, String debug) {
        recorder.visitSource(source, debug);
        super.visitSource(source, debug);
    }

    @Override
    public AnnotationVisitor visitTypeAnnotation(int typeRef, TypePath typePath, String descriptor, boolean visible) {
        // Works like visitAnnotation, but typeRef and typePath are passed to the recorder as well.
        Printer typePrinter = recorder.visitClassTypeAnnotation(typeRef, typePath, descriptor, visible);
        return new RecordingAnnotationVisitor(super.visitTypeAnnotation(typeRef, typePath, descriptor, visible), typePrinter);
    }
}
