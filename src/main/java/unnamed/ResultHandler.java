/*
 * A handler contract: accepts reports whether an object is taken, and dispatch then receives that
 * object along with its Description.
 */
package unnamed;
import org.hamcrest.Description;

public interface ResultHandler<T> extends Describable{

    /**
     * @return {@literal true} if this handler accepts the given object,
     * {@literal false} otherwise.
     */
    boolean accepts(Object image);

    /**
     * Handles the given object with its description.
     */
    void dispatch(Object image,Description description);

    @Deprecated
    void release();
}
