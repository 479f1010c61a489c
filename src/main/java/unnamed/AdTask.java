/*
 * A unit of work that a callable wrapper runs through execute(), or hands bytes through write().
 */
package unnamed;

public interface AdTask {
    void execute();

    void write(byte[] data, int offset, int length);
}
