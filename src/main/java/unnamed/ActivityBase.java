package unnamed;

public interface ActivityBase {
}
