/*
 * Declares a single accessor that supplies an AuthHelper.
 */
package unnamed;

public interface DataProvider {
    AuthHelper getSource();
}
