/*
 * Gives ImageWidgetProvider a second name; both names refer to the same type.
 */
package unnamed

typealias PlainWidgetFactory = ImageWidgetProvider
