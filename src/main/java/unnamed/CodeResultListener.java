/*
 * Adapts an integer code callback to a result callback. Each onCode value is boxed and passed on,
 * and the request is only held in a field.
 */
package unnamed;

public final class CodeResultListener implements CodeHandler {
     public final ResultCallback2<Integer> callback;
     public final CodeRequest request;
     
     public CodeResultListener(final CodeRequest request, final ResultCallback2<Integer> callback) {
          this.request = request;
          this.callback = callback;
     }
     
     @Override
     public final void onCode(final int n) {
          this.callback.onResult(Integer.valueOf(n));
     }
}
