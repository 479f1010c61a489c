package unnamed;
import org.hamcrest.Description;

public interface Describable {

    void describeTo(Description description);
}
