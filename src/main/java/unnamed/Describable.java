/*
 * Re-declares hamcrest's describeTo so implementers write their own description.
 */
package unnamed;
import org.hamcrest.Description;
import org.hamcrest.SelfDescribing;

public interface Describable extends SelfDescribing {

    void describeTo(Description description);
}
