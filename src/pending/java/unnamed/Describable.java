package unnamed;

public interface Describable {

    void describeTo(Description2 description);
}
