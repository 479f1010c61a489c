/*
 * Contract for an ad data source that returns a MarkerFilter response and reports its own source
 * name.
 */
package unnamed;

public interface AdDataSource {
    MarkerFilter getResponse();

    String getSourceName();
}
