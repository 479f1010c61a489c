/*
 * Extends WidgetListener, adding no members of its own.
 */
package unnamed

interface ExtendedWidgetListener : WidgetListener {
}
