/*
 * Declares one success callback carrying a typed result.
 */
package unnamed;

public interface BoolCallback<T> {

    void onSuccess(T result);
}
