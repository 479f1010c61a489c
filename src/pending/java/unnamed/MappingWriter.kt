/*
 * Rewrites method-call instructions according to the PluginRegistry mapping entries and logs each
 * change to a file. begin opens the log and writes summary lines. visitClass scans every method's
 * instructions and rewrites each one that matches. end writes a closing timestamp and closes the
 * writer, so begin must run before any visitClass call and end must run last.
 */
package unnamed

import java.io.PrintWriter
import unnamed.ClassNode
import unnamed.MethodInsnNode

class MappingWriter(): ClassTransformerAdapter() {
    private val classes:List<MappingEntry> = PluginRegistry.instance.mappingEntries()
    private val mappings = HashMap<String, String>()
    private lateinit var writer: PrintWriter

    override fun begin(context: VariantInfo) {
        super.begin(context)
        // The path includes context.name, which gives each variant its own log file.
        val out = context.tempDir.joinPath(StringDecoder.decode("")).joinPath(context.name).joinPath(StringDecoder.decode(""))
                .ensureFileExists().bufferedWriter(Charsets.UTF_8)

        writer = PrintWriter(out)
        writer.println(StringDecoder.decode("") + System.currentTimeMillis())

        // mappings records only the target owners, each one as both key and value, and is used for
        // the summary lines below.
        for (hunt in PluginRegistry.instance.mappingEntries()) {
            mappings[hunt.targetOwner()] = hunt.targetOwner()
        }

        writer.print(StringDecoder.decode("") + mappings.size + StringDecoder.decode("") + classes.size + "\n\n")
        writer.print(StringDecoder.decode("") + mappings + " \n\n")
        writer.print(StringDecoder.decode("") + classes + " \n\n")
    }

    override fun visitClass(context: VariantInfo, klass: ClassNode): ClassNode {
        // Classes for which isUnnamed returns true are returned untouched and are not logged.
        if (isUnnamed(context, klass)) return klass

        // Ignored classes are listed in the log, but their instructions are left as they are.
        if (PluginRegistry.instance.ignoredClasses().containsKey(klass.name)) {
            writer.print(StringDecoder.decode("") + klass.name + "\n")
            return klass
        }
        for (methodNode in klass.methods) {
            methodNode.instructions ?: continue
            for (ins in methodNode.instructions?.iterator() ?: continue) {
                if (ins is MethodInsnNode) {
                    // Each entry is tested against the instruction's current fields, which an
                    // earlier matching entry may already have rewritten, so entries can chain.
                    classes.forEach { mappingEntry ->
                        if (mappingEntry.originalDesc() == ins.desc
                                && mappingEntry.originalName() == ins.name
                                && ins.opcode == mappingEntry.originalOpcode() &&
                                (ins.owner==mappingEntry.originalOwner()||mappingEntry.originalOwner()== StringDecoder.decode(""))) {
                            writer.print(StringDecoder.decode("")
                                    + ins.opcode + StringDecoder.decode("")
                                    + ins.owner + StringDecoder.decode("") + ins.desc + StringDecoder.decode("")
                                    + klass.name + "#" + ins.name + StringDecoder.decode("") + mappingEntry.targetOpcode() + StringDecoder.decode("") + mappingEntry.targetOwner() + StringDecoder.decode("")
                                    + mappingEntry.targetDesc() + StringDecoder.decode("") + mappingEntry.targetName() + "\n")
                            // The opcode, desc, owner and name are all replaced in place on the
                            // ClassNode, which is then returned.
                            ins.opcode = mappingEntry.targetOpcode()
                            ins.desc = mappingEntry.targetDesc()
                            ins.owner = mappingEntry.targetOwner()
                            ins.name = mappingEntry.targetName()
                        }
                    }
                }
            }
        }
        return klass
    }

    override fun end(context: VariantInfo) {
        writer.println(StringDecoder.decode("") + System.currentTimeMillis())
        // Closing the writer flushes the buffered log text to the file.
        writer.close()
    }
}
