/*
 * Gathers failure data for the current process: the process error state formatted as text, and the
 * main thread's current stack as JSON.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds report data about the process error state and the main thread.
 */
public class AnrReport {


  public static String formatProcessError(Context context, int applicationPid) {
    ActivityManager.ProcessErrorStateInfo processError =
        ActivityManagerHelper.getProcessErrorState(context, applicationPid);
    // Only report errors that belong to this process.
    if (processError != null && android.os.Process.myPid() == processError.pid) {
      return ErrorStateFormatter.format(processError);
    }
    // Null means either no error state was returned or it belonged to another pid.
    return null;
  }


  public static JSONObject buildMainThreadReport(boolean mainThreadBlocked) throws JSONException {
    // The stack is captured from the main looper's thread at the moment this runs, even when it is
    // called from another thread; the thread number is always 1.
    StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
    JSONObject thread = new JSONObject();
    thread.put("thread_number", 1);
    thread.put("mainStackFromTrace", StackTraceFormatter.formatStackTrace(stackTrace));
    return thread;
  }


}
