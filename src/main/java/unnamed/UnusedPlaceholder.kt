/*
 * Declares an empty class with no state or behavior.
 */
package unnamed

class UnusedPlaceholder {
}
