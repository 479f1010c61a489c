/*
 * Booster Klass model that matches only by exact qualified name; string-based assignability checks
 * always return false.
 */
package unnamed

import com.didiglobal.booster.transform.Klass as ClassModel

class QualifiedClassRef(
    override val qualifiedName: String,
) : ClassModel {
    override fun isAssignableFrom(type: String): Boolean = false

    override fun isAssignableFrom(klass: ClassModel): Boolean = klass.qualifiedName == qualifiedName
}
