/*
 * Runs a two-stage lookup against the shuzilm Main SDK and holds app work back until each stage
 * finishes. init starts getQueryID. Its callback checks the returned ID, retries once on failure,
 * may switch the prefs file and send the ID to LoginService, then marks the manager ready, drains
 * queued Runnables and starts getDeviceLabel. The label callback stores resolvedValue and drains
 * queued BidCallbacks. runWhenReady and whenResolved queue work until their stage completes and
 * post it to TaskExecutor2 afterwards; all this state lives in the single instance from
 * getInstance.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.json.JSONObject;

// Resolves the query ID and the device label through the shuzilm SDK and queues work until they are available.
public class DeviceIdManager {
   /**
    * Label from getDeviceLabel; it stays null until that callback brings a non-null value, and
    * whenResolved keeps queuing callbacks while it is null. Volatile so a value written in the SDK
    * callback is seen by callers on other threads.
    */
   private volatile String resolvedValue = null;
   /**
    * Tasks waiting for ready; the copy-on-write list lets runPendingTasks walk a snapshot while
    * runWhenReady may still add to it.
    */
   private List<Runnable> pendingTasks = new CopyOnWriteArrayList();
   /**
    * Callbacks waiting for resolvedValue, emptied by notifyPendingCallbacks.
    */
   private List<BidCallback<String>> pendingCallbacks = new CopyOnWriteArrayList();
   /**
    * Query ID held back by updateAccount while no user is logged in; flushPendingLabel sends it
    * and resets this to null.
    */
   private String deviceLabel;
   /**
    * Set only by init when the host is non-empty; the query and prefs calls use it, so they rely
    * on init having taken that branch.
    */
   private Context context;
   /**
    * Counts invalid query results: the first failure makes it 1 and triggers a retry, a second
    * makes it 2 and the flow goes on with valid false.
    */
   private int retryCount = 0;
   /**
    * Becomes true once the first query outcome is handled, valid or not; from then on runWhenReady
    * posts tasks instead of queuing them.
    */
   private AtomicBoolean ready = new AtomicBoolean(false);
   /**
    * Volatile so the double-checked locking in getInstance never hands out a partly built object.
    */
   private static volatile DeviceIdManager instance = null;

   /**
    * The start is taken before the SDK call so onQueryResult can report how long this attempt
    * took; a retry takes a new start, so the reported duration covers only the last attempt.
    */
   private void requestQueryId() {
      long startTime = System.currentTimeMillis();
      long startRealtime = SystemClock.elapsedRealtime();

      // buildQueryId returns null if building the ID threw, and that null is passed on to the SDK.
      Main.getQueryID(this.context, SdkFacade.getSafeDeviceId(), this.buildQueryId(), 1, (result) -> {
         this.onQueryResult(startRealtime, result);
      });
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Acts only when the ID differs from the label in the prefs helper: it selects the prefs file
    * for the new ID, then stashes the ID or sends it to LoginService depending on whether user
    * info exists. An unchanged ID is only logged.
    */
   private void updateAccount(String result) {
      long startTime = System.currentTimeMillis();
      if (!result.equals(SdkFacade.getPrefsHelper().getLabel())) {
         // The file is switched before the login check, so it changes even when the upload is
         // deferred.
         SdkFacade.selectPrefsFile(result);
         if (ServiceLocator2.get(LoginService.class).getUserInfo() == null) {
            // Not logged in yet: keep the ID until flushPendingLabel is called.
            this.deviceLabel = result;
            AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1758191878109L) {
               System.out.println(elapsed + "");
            }

            return;
         }

         this.submitLabel(result);
      } else {
         AppLogger.warnAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Stores the label even when isInvalidLabel flags it, so waiting callbacks receive such labels
    * too; invalidity only changes the log line. The duration is elapsed realtime since
    * requestDeviceLabel.
    */
   private void onDeviceLabelReceived(long start, String deviceLabel) {
      long startTime = System.currentTimeMillis();
      this.resolvedValue = deviceLabel;
      long duration = SystemClock.elapsedRealtime() - start;
      boolean invalid = this.isInvalidLabel(deviceLabel);
      AppLogger.debug(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode("")).append(StringDecoder.decode(invalid ? "" : "")).append(StringDecoder.decode("")).append(deviceLabel).append(StringDecoder.decode("")).append(duration).append(StringDecoder.decode("")).toString());
      EventReporter2.reportEvent(StringDecoder.decode(""), deviceLabel, duration);
      // Callbacks run on TaskExecutor2, not inside the SDK callback.
      TaskExecutor2.post(() -> {
         this.notifyPendingCallbacks(deviceLabel);
      });
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Sends the ID through LoginService.queryDetail. On success storeResponse saves it; on error
    * only the network response is logged and the ID is not kept.
    */
   private void submitLabel(String deviceLabel) {
      long startTime = System.currentTimeMillis();
      LoginService loginService = (LoginService)ServiceLocator2.get(LoginService.class);
      loginService.queryDetail(deviceLabel, (userInfo) -> {
         this.storeResponse(deviceLabel, userInfo);
      }, (error) -> {
         long errorStart = System.currentTimeMillis();
         AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + error.networkResponse);
         long endTime = System.currentTimeMillis();
         long elapsed = endTime - errorStart;
         if (elapsed > 1758191878109L) {
            System.out.println(elapsed + "");
         }

      });
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Reads resolvedValue when the posted task runs, not when whenResolved was called.
    */
   private void notifyCallback(BidCallback<String> callback) {
      long startTime = System.currentTimeMillis();
      callback.onSuccess(this.resolvedValue);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Each queued callback receives the label given here, walked over a copy-on-write snapshot;
    * clear then empties the queue.
    */
   private void notifyPendingCallbacks(String result) {
      long startTime = System.currentTimeMillis();
      if (this.pendingCallbacks.size() > 0) {
         Iterator iterator = this.pendingCallbacks.iterator();

         while(iterator.hasNext()) {
            BidCallback<String> af = (BidCallback)iterator.next();
            af.onSuccess(result);
         }

         this.pendingCallbacks.clear();
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Example: " 000 " trims to "000", every char is '0', so it is invalid; "0a0" contains 'a' and
    * is valid. Null or empty is invalid without the loop. A first invalid result re-requests and
    * returns early; a second falls through with valid false, so ready is still set and the
    * listener is still told.
    */
   private void onQueryResult(long start, String result) {
      long startTime = System.currentTimeMillis();
      // An ID made only of zeros counts as invalid.
      boolean valid = false;
      if (!TextUtils.isEmpty(result)) {
         char[] chars = result.trim().toCharArray();
         int length = chars.length;

         for(int i = 0; i < length; ++i) {
            char c = chars[i];
            if (c != '0') {
               valid = true;
               break;
            }
         }
      }

      AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + result);
      if (!valid) {
         String message = StringDecoder.decode("");
         AppLogger.error(StringDecoder.decode(""), message);
         // The toast appears only in debug config with a network connection.
         if (SdkFacade.isDebugConfig() && AdvertisingIdUtils.isNetworkConnected(this.context)) {
            ToastHelper.INSTANCE.show(this.context, message, 3500L);
         }

         // Retry the query once before giving up.
         ++this.retryCount;
         if (this.retryCount <= 1) {
            this.requestQueryId();
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1758191878109L) {
               System.out.println(elapsed + "");
            }

            return;
         }
      } else {
         AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
         // Only a valid ID reaches updateAccount, so an invalid ID never switches the prefs file.
         this.updateAccount(result);
      }

      long duration = SystemClock.elapsedRealtime() - start;
      AppLogger.infoAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + duration + StringDecoder.decode(""), 2);
      // The label reported here and passed to the listener comes from the prefs helper, which
      // updateAccount may just have switched.
      EventReporter2.reportEvent(StringDecoder.decode(""), SdkFacade.getPrefsHelper().getLabel(), duration);
      // ready is set before the drain is posted, so runWhenReady calls from here on post directly.
      this.ready.set(true);
      AdCallback2 listener = SdkFacade.getConfig().getListener();
      if (listener != null) {
         listener.onResult(valid, SdkFacade.getPrefsHelper().getLabel());
      }

      TaskExecutor2.post(() -> {
         this.runPendingTasks();
      });
      AdReporter2.reportSwitchState(valid);
      // The label lookup starts only after the query stage ends, whatever its validity.
      this.requestDeviceLabel();
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Saves the ID to a PrefsStore2 once queryDetail succeeds.
    */
   private void storeResponse(String deviceLabel, JSONObject response) {
      long startTime = System.currentTimeMillis();
      PrefsStore2 sharedPrefs = new PrefsStore2(this.context, StringDecoder.decode(""));
      sharedPrefs.put(StringDecoder.decode(""), deviceLabel);
      AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * The start is taken before the SDK call so onDeviceLabelReceived measures the round trip.
    */
   private void requestDeviceLabel() {
      long startTime = System.currentTimeMillis();
      long startRealtime = SystemClock.elapsedRealtime();
      Main.getDeviceLabel(1, (label) -> {
         this.onDeviceLabelReceived(startRealtime, label);
      });
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * True for null, empty, or a label equal to one fixed decoded string.
    */
   private boolean isInvalidLabel(String label) {
      long startTime = System.currentTimeMillis();
      boolean invalid = TextUtils.isEmpty(label) || StringDecoder.decode("").equals(label);
      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

      return invalid;
   }

   /**
    * The outer check skips the lock once the instance exists; the inner check inside the lock
    * stops two threads from each creating one.
    */
   public static DeviceIdManager getInstance() {
      long startTime = System.currentTimeMillis();
      if (instance == null) {
         synchronized(DeviceIdManager.class) {
            if (instance == null) {
               instance = new DeviceIdManager();
            }
         }
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

      return instance;
   }

   // Builds the ID as its CRC32 checksum followed by the app key and device ID.
   private String buildQueryId() {
      long startTime = System.currentTimeMillis();

      String queryId;
      try {
         // Any exception here, including from the SdkFacade getters, makes the method return null.
         String raw = SdkFacade.getAppKey() + SdkFacade.getDeviceId(this.context);
         CRC32 crc = new CRC32();
         // getBytes uses the platform default charset, so the checksum of non-ASCII input depends
         // on it.
         crc.update(raw.getBytes());
         long checksum = crc.getValue();
         // CRC32.getValue gives the unsigned 32-bit checksum in a long; it is formatted,
         // lowercased, and then the raw text is appended.
         queryId = String.format(StringDecoder.decode(""), checksum).toLowerCase() + raw + StringDecoder.decode("");
      } catch (Exception e) {
         long endTime = System.currentTimeMillis();
         long elapsed = endTime - startTime;
         if (elapsed > 1758191878109L) {
            System.out.println(elapsed + "");
         }

         return null;
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

      return queryId;
   }

   /**
    * Runs each queued task in order on the posting thread, then empties the queue.
    */
   private void runPendingTasks() {
      long startTime = System.currentTimeMillis();
      if (this.pendingTasks.size() > 0) {
         Iterator iterator = this.pendingTasks.iterator();

         while(iterator.hasNext()) {
            Runnable task = (Runnable)iterator.next();
            task.run();
         }

         this.pendingTasks.clear();
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * With an empty redirect host it reports failure to the listener and stops, leaving context
    * unset and the query unstarted. Otherwise it selects a cached prefs file if one is stored,
    * initialises and configures Main, and only then starts the query.
    */
   public void init(Application app, AdLaunchConfig config) {
      long startTime = System.currentTimeMillis();
      String apiHost = config.getRedirectUrlWithFallback();
      if (TextUtils.isEmpty(apiHost)) {
         AdCallback2 listener = config.getListener();
         if (listener != null) {
            listener.onResult(false, (String)null);
         }

         AppLogger.warn((String)null, StringDecoder.decode(""));
         long endTime = System.currentTimeMillis();
         long elapsed = endTime - startTime;
         if (elapsed > 1758191878109L) {
            System.out.println(elapsed + "");
         }

      } else {
         this.context = app;
         PrefsStore2 sharedPrefs = new PrefsStore2(app, StringDecoder.decode(""));
         String cachedUserId = sharedPrefs.getString(StringDecoder.decode(""));
         // A cached ID selects its prefs file before the SDK starts, so the prefs helper points at
         // that file before any query result arrives.
         if (!TextUtils.isEmpty(cachedUserId)) {
            SdkFacade.selectPrefsFile(cachedUserId);
         }

         Main.init(app, apiHost);
         Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
         Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
         Main.setConfig(StringDecoder.decode(""), StringDecoder.decode(""));
         this.requestQueryId();
         long endTime = System.currentTimeMillis();
         long elapsed = endTime - startTime;
         if (elapsed > 1758191878109L) {
            System.out.println(elapsed + "");
         }

      }
   }

   /**
    * Before ready the task is queued and later run by runPendingTasks; after ready a non-null task
    * is posted to TaskExecutor2 right away.
    */
   public void runWhenReady(Runnable task) {
      long startTime = System.currentTimeMillis();
      if (this.ready.get()) {
         if (task != null) {
            TaskExecutor2.post(task);
         }
      } else {
         this.pendingTasks.add(task);
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Queues the callback until a label arrives; once resolvedValue is set, a non-null callback is
    * posted and gets the value current when it runs.
    */
   public void whenResolved(BidCallback<String> callback) {
      long startTime = System.currentTimeMillis();
      if (this.resolvedValue != null) {
         if (callback != null) {
            TaskExecutor2.post(() -> {
               this.notifyCallback(callback);
            });
         }
      } else {
         this.pendingCallbacks.add(callback);
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }

   /**
    * Sends a query ID that updateAccount held back for lack of a logged-in user; it does nothing
    * when none is stashed. The field is cleared once the request is sent, not on success.
    */
   public void flushPendingLabel() {
      long startTime = System.currentTimeMillis();
      if (!TextUtils.isEmpty(this.deviceLabel)) {
         this.submitLabel(this.deviceLabel);
         this.deviceLabel = null;
      }

      long endTime = System.currentTimeMillis();
      long elapsed = endTime - startTime;
      if (elapsed > 1758191878109L) {
         System.out.println(elapsed + "");
      }

   }
}
