/*
 * Named text constants whose values are produced by StringDecoder.decode when the interface is
 * initialized, on the first read of any of these fields, since none of them is a compile-time
 * constant.
 */
package unnamed;

/**
 * Interface fields are implicitly public, static and final, so each value is decoded once and then
 * shared.
 */
public interface StringConstants {
    String FIRST = StringDecoder.decode("");
    String SECOND = StringDecoder.decode("");
    String THIRD = StringDecoder.decode("");
    String FOURTH = StringDecoder.decode("");
    String FIFTH = StringDecoder.decode("");
    String SIXTH = StringDecoder.decode("");
    String SEVENTH = StringDecoder.decode("");
    String EIGHTH = StringDecoder.decode("");
    String NINTH = StringDecoder.decode("");
    String TENTH = StringDecoder.decode("");
    String ELEVENTH = StringDecoder.decode("");
    String TWELFTH = StringDecoder.decode("");
    String THIRTEENTH = StringDecoder.decode("");
    String FOURTEENTH = StringDecoder.decode("");
    String FIFTEENTH = StringDecoder.decode("");
    String PRIMARY_TEXT = StringDecoder.decode("");
    String QUATERNARY_TEXT = StringDecoder.decode("");
    String SECONDARY_TEXT = StringDecoder.decode("");
    String TERTIARY_TEXT = StringDecoder.decode("");
}
