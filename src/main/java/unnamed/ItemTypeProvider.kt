/*
 * Declares a read-only integer item type that every implementer must supply.
 */
package unnamed

interface ItemTypeProvider {
    val itemType: Int
}
