package unnamed;

/** What hosts an SDK web page. */
public interface WebContainer {
}
