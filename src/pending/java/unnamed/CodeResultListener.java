package unnamed;

public final class CodeResultListener implements ResultCallback {
     public final TypedHandler callback;
     public final CodeRequest request;
     
     public CodeResultListener(final CodeRequest request, final TypedHandler callback) {
          this.request = request;
          this.callback = callback;
     }
     
     @Override
     public final void onCode(final int n) {
          this.callback.onResult(new IntBox(n));
     }
}
