/*
 * Adds ASM method-node helpers: annotation lookups by type descriptor, the raw argument part of
 * the method descriptor, and access-flag tests.
 */
package unnamed

import org.objectweb.asm.Opcodes.ACC_ABSTRACT
import org.objectweb.asm.Opcodes.ACC_NATIVE
import org.objectweb.asm.Opcodes.ACC_PRIVATE
import org.objectweb.asm.Opcodes.ACC_PROTECTED
import org.objectweb.asm.Opcodes.ACC_PUBLIC
import org.objectweb.asm.Opcodes.ACC_STATIC
import org.objectweb.asm.tree.MethodNode

fun MethodNode.hasVisibleAnnotation(vararg annotations: String): Boolean {
    return hasVisibleAnnotation(annotations.asIterable())
}

fun MethodNode.hasInvisibleAnnotation(vararg annotations: String): Boolean {
    return hasInvisibleAnnotation(annotations.asIterable())
}

/**
 * Matches raw descriptors such as "Lfoo/Bar;". A method with no visible annotations has a null
 * list and yields false.
 */
fun MethodNode.hasVisibleAnnotation(annotations: Iterable<String>): Boolean {
    return visibleAnnotations?.map { it.desc }?.any { it in annotations } ?: false
}

fun MethodNode.hasInvisibleAnnotation(annotations: Iterable<String>): Boolean {
    return invisibleAnnotations?.map { it.desc }?.any { it in annotations } ?: false
}

/**
 * Takes the text between the parentheses, so "(ILjava/lang/String;)V" gives "ILjava/lang/String;".
 */
fun MethodNode.getArgs(): String {
    val begin = desc.indexOf('(') + 1
    val end = desc.lastIndexOf(')')
    return desc.substring(begin, end)
}

/**
 * Each test masks one access bit, so several can hold at once, such as public and static.
 */
fun MethodNode.isPublic() = (access and ACC_PUBLIC) != 0

fun MethodNode.isPrivate() = (access and ACC_PRIVATE) != 0

fun MethodNode.isStatic() = (access and ACC_STATIC) != 0

fun MethodNode.isAbstract() = (access and ACC_ABSTRACT) != 0

fun MethodNode.isNative() = (access and ACC_NATIVE) != 0

fun MethodNode.isProtected() = (access and ACC_PROTECTED) != 0
