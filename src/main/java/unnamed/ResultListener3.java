package unnamed;

/**
 * An {@link AdListener} that also receives a result object.
 */
public interface ResultListener3 extends AdListener {
    /**
     * @param result the delivered result
     */
    void onResult(Object result);
}
