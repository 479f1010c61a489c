/*
 * A unit of work that a callable wrapper runs through execute().
 */
package unnamed;

public interface AdTask {
    void execute();
}
