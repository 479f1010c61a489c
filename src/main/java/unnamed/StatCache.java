/*
 * Declares recording, removing and inserting statistics records keyed by package, source and
 * timestamp, plus a shared table-name constant.
 */
package unnamed;

public interface StatCache {

    String TABLE_NAME = StringDecoder.decode("");

    void recordEvent(String sdkPackage, String source, String eventType, int count, String timestamp);

    void removeRecord(String sdkPackage, String source, String timestamp);

    int insertRecord(String type, String source, String timestamp, boolean synced, boolean retry);

}
