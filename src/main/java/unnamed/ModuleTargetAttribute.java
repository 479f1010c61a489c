/*
 * Class-file attribute named "ModuleTarget" whose content is a single constant-pool UTF8 index.
 * read decodes that string at the given offset into a new instance, and write emits the index of
 * moduleName, or 0 when it is null.
 */
package unnamed;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Attribute;
import org.objectweb.asm.ByteVector;
import org.objectweb.asm.Label;

public final class ModuleTargetAttribute extends Attribute {

    public String moduleName;

    /**
     * With a null name this instance can only read or write an empty index.
     */
    public ModuleTargetAttribute() {
        this(null);
    }

    public ModuleTargetAttribute(final String moduleName) {
        super("ModuleTarget");
        this.moduleName = moduleName;
    }

    @Override
    public Attribute read(
            final ClassReader classReader,
            final int offset,
            final int length,
            final char[] charBuffer,
            final int codeOffset,
            final Label[] labels) {
        return new ModuleTargetAttribute(classReader.readUTF8(offset, charBuffer));
    }

    @Override
    public ByteVector write(
            final ClassWriter classWriter,
            final byte[] code,
            final int codeLength,
            final int maxStack,
            final int maxLocals) {
        ByteVector attributeContent = new ByteVector();
        // 0 stands for no name, since an index is never added for a null name.
        attributeContent.putShort(moduleName == null ? 0 : classWriter.newUTF8(moduleName));
        return attributeContent;
    }
}
