/*
 * Declares DownloadCallback as its bound type, and on accept hands itself to that callback's
 * onDownloadResult.
 */
package unnamed;

public class TypeVisitable extends TypeBinderBase<DownloadCallback> {
    @Override
    public Class<DownloadCallback> getType() {
        return DownloadCallback.class;
    }

    @Override
    public void accept(DownloadCallback callback) {
        callback.onDownloadResult(this);
    }
}
