/*
 * Holds eight string constants, each computed once when the interface is initialized by passing a
 * literal through StringDecoder.decode, and read as implicitly static final fields.
 */
package unnamed;

public interface EncodedStringTable {
    String encodedTableConstant1 = StringDecoder.decode("");
    String encodedTableConstant2 = StringDecoder.decode("");
    String encodedTableConstant3 = StringDecoder.decode("");
    String encodedTableConstant4 = StringDecoder.decode("");
    String encodedTableConstant5 = StringDecoder.decode("");
    String encodedTableConstant6 = StringDecoder.decode("");
    String encodedTableConstant7 = StringDecoder.decode("");
    String encodedTableConstant8 = StringDecoder.decode("");
}
