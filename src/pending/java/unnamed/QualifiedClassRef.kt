package unnamed

class QualifiedClassRef(
    override val qualifiedName: String,
) : ClassModel {
    override fun isOfType(type: String): Boolean = false

    override fun isSameClass(klass: ClassModel): Boolean = klass.qualifiedName == qualifiedName
}
