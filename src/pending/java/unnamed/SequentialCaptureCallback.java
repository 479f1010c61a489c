/*
 * Passes capture-session events to one callback from the list at a time, in list order. advance
 * moves the index forward and attaches an IndexListener to the new current callback. When that
 * callback reports Integer.MAX_VALUE, the listener removes itself and advances again. After the
 * last callback reports, this object calls notifyIndex(Integer.MAX_VALUE) itself. Each session
 * override runs the base behaviour first and then forwards only to the current callback.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.List;

/** Special CaptureCallback that keeps executing
* callbacks in sequential order. */
@RequiresApi(21)
public class SequentialCaptureCallback extends CaptureCallback {

   /**
    * Position of the callback now receiving events; -1 means none, and the forwarding methods
    * check for this before indexing.
    */
   private int currentIndex;

   private final List<CaptureCallback> callbacks;

   public SequentialCaptureCallback(@NonNull List<CaptureCallback> callbacks) {
       currentIndex = -1;
       this.callbacks = callbacks;
       // Runs in the constructor so that callback 0 is hooked before any event arrives. With an
       // empty list, size minus 1 equals -1, so isLast is true at once: notifyIndex runs and
       // currentIndex stays -1.
       advance();
   }

   private void advance() {
       boolean isFirst = currentIndex == -1;
       boolean isLast = currentIndex == (callbacks.size() - 1);

       if(isLast) {
           notifyIndex(Integer.MAX_VALUE);
       } else {
           // The pre-increment picks the next callback. For example, with three callbacks, index 0
           // finishing moves on to 1, index 1 moves on to 2, and index 2 finishing reaches the
           // isLast branch.
           callbacks.get(++currentIndex).addListener(
               new IndexListener() {
                   @Override
                   public void onIndexReached(@NonNull Subscription
                                                 subscription, int index) {
                       if(index == Integer.MAX_VALUE) {
                           subscription.remove(this);
                           advance();
                       }
                   }
               }
           );
           // Simulate per callback configure calls
           if(!isFirst) {
               // The first callback gets onConfigured from the real session event, but later ones
               // start after that event has passed, so they are configured here with the session
               // that getCurrentSession returns.
               callbacks.get(currentIndex).onConfigured(getCurrentSession());
           }
       }

   }

   @Override
   public void onConfigured(@NonNull CaptureSession session) {
       super.onConfigured(session);
       if(currentIndex >= 0) {
           callbacks.get(currentIndex).onConfigured(session);
       }
   }

   @Override
   public void onClosed(@NonNull CaptureSession session) {
       super.onClosed(session);
       if(currentIndex >= 0) {
           callbacks.get(currentIndex).onClosed(session);
       }
   }

   @Override
   public void onCaptureProgressed(@NonNull CaptureSession session,
                                   @NonNull CaptureRequest request,
                                   @NonNull CaptureResult partialResult) {
       super.onCaptureProgressed(session, request, partialResult);
       if(currentIndex >= 0) {
           callbacks.get(currentIndex).onCaptureProgressed(session, request, partialResult);
       }
   }

   @Override
   public void onCaptureStarted(@NonNull CaptureSession session, @NonNull CaptureRequest request) {
       super.onCaptureStarted(session, request);
       if(currentIndex >= 0) {
           callbacks.get(currentIndex).onCaptureStarted(session, request);
       }
   }

   @Override
   public void onCaptureCompleted(@NonNull CaptureSession session, @NonNull CaptureRequest request,
                                  @NonNull TotalCaptureResult result) {
       super.onCaptureCompleted(session, request, result);
       if(currentIndex >= 0) {
           callbacks.get(currentIndex).onCaptureCompleted(session, request, result);
       }
   }

}
