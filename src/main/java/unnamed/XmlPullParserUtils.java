/*
 * Static helpers that inspect the parser's current event without advancing it. They test whether
 * the event is a start or end tag, optionally with a given name, and look up attribute values by
 * full name or by prefix-stripped name. The local-name variants pass names through stripPrefix,
 * which drops everything up to the first colon, so a lookup of id matches both id and android:id.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Utlities for working with {@link XmlPullParser XmlPullParsers}.
 */
public final class XmlPullParserUtils {

    /**
     * This is private so the class only holds static methods.
     */
    private XmlPullParserUtils() {
    }

    /**
     * Returns the value of the specified attribute for the XML parser's
     * current element, or {@code null} if the current element does not
     * have the specified attribute.
     */
    @Nullable
    public static String getAttributeValue(XmlPullParser xpp, String key) {
        // This is a linear scan over the current element's attributes in which the first exact,
        // case-sensitive match wins. An element with no attributes returns null at once.
        int size = xpp.getAttributeCount();
        for (int i = 0; i < size; i++) {
            // The parser's name is the receiver, so a null key makes equals false and the method
            // returns null.
            if (xpp.getAttributeName(i).equals(key)) {
                return xpp.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Returns whether the current element {@link #isStartTag(XmlPullParser)}
     * and the tag name is equal to {@code name}.
     */
    public static boolean isStartTagWithName(XmlPullParser xpp,
                                             String name) throws XmlPullParserException {
        // The event type is checked first, and because && short-circuits, getName is only read on
        // a start tag.
        return isStartTag(xpp) && xpp.getName().equals(name);
    }

    /**
     * Returns the current event is of type
     * {@link XmlPullParser#END_TAG END_TAG}.
     * This does not depend on the current tag name.
     */
    public static boolean isEndTag(XmlPullParser xpp) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.END_TAG;
    }

    /**
     * Returns whether the current element {@link #isStartTag(XmlPullParser)}
     * and the {@link #stripPrefix(String) stripped tag name} is equal to
     * {@code localName}.
     */
    public static boolean isStartTagWithLocalName(XmlPullParser xpp,
                                                  String localName) throws XmlPullParserException {
        // Only the tag name is stripped, so the tags item and app:item both match the localName
        // item.
        return isStartTag(xpp) && stripPrefix(xpp.getName()).equals(localName);
    }

    /**
     * Returns the value of the attribute with the specified
     * {@link #stripPrefix(String) stripped attribute name},
     * or {@code null} if the current element does not have
     * the specified attribute.
     */
    @Nullable
    public static String getAttributeLocalValue(XmlPullParser xpp,
                                                String localName) {
        int size = xpp.getAttributeCount();
        for (int i = 0; i < size; i++) {
            // Prefixes are ignored, so if both android:id and id are present, whichever comes
            // first in attribute order is returned.
            if (stripPrefix(xpp.getAttributeName(i)).equals(localName)) {
                return xpp.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Returns whether the current event {@link #isEndTag(XmlPullParser)}
     * and the tag name is equal to {@code localName}.
     */
    public static boolean isEndTagWithName(XmlPullParser xpp,
                                           String localName) throws XmlPullParserException {
        // Unlike the start-tag local-name check, this compares the full tag name, so app:item does
        // not match item.
        return isEndTag(xpp) && xpp.getName().equals(localName);
    }

    /**
     * Returns the current event is of type
     * {@link XmlPullParser#START_TAG START_TAG}.
     * This does not depend on the current tag name.
     */
    public static boolean isStartTag(XmlPullParser xpp) throws XmlPullParserException {
        return xpp.getEventType() == XmlPullParser.START_TAG;
    }

    /**
     * Strips the namespace prefix from a name (such as tag name or attribute
     * name).
     * For example, {@code app:layout_width} will be converted to
     * {@code layout_width}.
     */
    private static String stripPrefix(String name) {
        // Only the first colon counts: a:b:c becomes b:c, and :x becomes x.
        int indexOfColon = name.indexOf(':');
        // A name without a colon is returned unchanged.
        if (indexOfColon != -1) {
            name = name.substring(indexOfColon + 1);
        }
        return name;
    }

}
