/*
 * Declares attaching a junit TestResult and reporting an int size.
 */
package unnamed;

import junit.framework.TestResult;

public interface Listener4 {
    void attach(TestResult index);

    int size();

}
