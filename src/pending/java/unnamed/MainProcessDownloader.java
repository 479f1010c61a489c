/*
 * Routes download-service calls to a connected remote service, and falls back to
 * LocalDownloadFallback for each call made while no connection exists. startServiceAndNotify
 * queues an optional runnable and starts the service, in foreground mode when ProcessChecker says
 * so. onConnected later stores the service, drains the queue and posts a connected event, and
 * onDisconnected clears it and posts a disconnected event. Connection state is simply whether
 * remoteService is non-null, so stopService also makes every later call use the fallback.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.List;

public class MainProcessDownloader implements MainProcessServiceApi, RemoteDownloadService.RemoteConnectionListener {
    
    private static final Class<?> serviceClass = FileDownloadService.SharedMainProcessService.class;
    /**
     * Runnables waiting for the next onConnected; the contains check when adding keeps duplicates
     * out.
     */
    private final ArrayList<Runnable> pendingTasks = new ArrayList<>();
    private RemoteDownloadService remoteService = null;
    
    /**
     * Last mode chosen by startServiceAndNotify; stopForeground resets it only when connected.
     */
    private boolean foreground = false;
    
    @Override
    public void onConnected(RemoteDownloadService downloadService) {
        this.remoteService = downloadService;
        // The queue is copied and cleared before any runnable runs, so a runnable that calls
        // startServiceAndNotify again adds to the now-empty live list instead of changing the list
        // being iterated; such additions wait for the next onConnected.
        List<Runnable> clonedList = (List) pendingTasks.clone();
        pendingTasks.clear();
        
        for (Runnable runnable : clonedList) {
            runnable.run();
        }
        
        // The event is posted only after all queued runnables have run, with remoteService already
        // set.
        EventBus.getInstance().post(new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus.connected, serviceClass));
    }
    
    @Override
    public boolean isConnected() {
        return remoteService != null;
    }
    
    @Override
    public void startServiceAndNotify(Context context, Runnable runnable) {
        // Queued runnables are run once the service reports it is connected.
        if (runnable != null && !pendingTasks.contains(runnable)) {
            pendingTasks.add(runnable);
        }
        
        Intent intent = new Intent(context, serviceClass);
        // The mode is stored on this instance before starting, so isForeground reflects the latest
        // request even before the connection completes.
        boolean foreground = ProcessChecker.shouldStartForeground(context);
        this.foreground = foreground;
        // The chosen mode travels with the Intent under a key produced by StringDecoder.
        intent.putExtra(StringDecoder.decode(""), foreground);
        if (foreground) {
            if (DebugFlags.enabled) {
                DebugFlags.log(this, StringDecoder.decode(""));
            }
            // startForegroundService exists only from API level O, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            }
        } else {
            context.startService(intent);
        }
    }
    
    @Override
    public void onDisconnected() {
        this.remoteService = null;
        
        EventBus.getInstance().post(new DownloadServiceConnectChangedEvent(DownloadServiceConnectChangedEvent.ConnectStatus.disconnected, serviceClass));
    }
    
    @Override
    public void start(Context context) {
        startServiceAndNotify(context, null);
    }
    
    @Override
    public byte getStatus(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.getStatus(id);
        }
        return remoteService.getStatus(id);
    }
    
    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return LocalDownloadFallback.isIdle();
        }
        return remoteService.isIdle();
    }
    
    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            LocalDownloadFallback.pauseAllTasks();
            return;
        }
        remoteService.pauseAllTasks();
    }
    
    @Override
    public boolean hasFile(String path, String type) {
        if (!isConnected()) {
            return LocalDownloadFallback.hasFile(path, type);
        }
        return remoteService.hasFile(path, type);
    }
    
    @Override
    public void startForeground(int id, Notification notification) {
        if (!isConnected()) {
            LocalDownloadFallback.startForeground(id, notification);
            return;
        }
        remoteService.startForeground(id, notification);
    }
    
    @Override
    public void clearAll() {
        if (!isConnected()) {
            LocalDownloadFallback.clearAll();
            return;
        }
        remoteService.clearAll();
    }
    
    @Override
    public boolean isPaused(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.isPaused(id);
        }
        return remoteService.isPaused(id);
    }
    
    @Override
    public boolean isRunning(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.isRunning(id);
        }
        return remoteService.isRunning(id);
    }
    
    @Override
    public boolean enqueueTask(String url, String path, boolean forceDownload, int progressInterval, int speedInterval, int retryCount, boolean wifiRequired, FileDownloadHeader header, boolean isWifiRequired) {
        if (!isConnected()) {
            // The fallback receives only url, path and forceDownload; the intervals, retry count,
            // header and Wi-Fi flags are used only on the remote path.
            return LocalDownloadFallback.enqueueTask(url, path, forceDownload);
        }
        remoteService.enqueueTask(url, path, forceDownload, progressInterval, speedInterval, retryCount, wifiRequired, header, isWifiRequired);
        // The remote call's outcome is not consulted; a connected enqueue always reports true.
        return true;
    }
    
    @Override
    public long getSoFar(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.getSoFar(id);
        }
        return remoteService.getSoFar(id);
    }
    
    @Override
    public boolean isForeground() {
        return foreground;
    }
    
    @Override
    public boolean isDownloading(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.isDownloading(id);
        }
        return remoteService.isDownloading(id);
    }
    
    @Override
    public long getTotalBytes(int id) {
        if (!isConnected()) {
            return LocalDownloadFallback.getTotalBytes(id);
        }
        return remoteService.getTotalBytes(id);
    }
    
    @Override
    public void stopForeground(boolean notification) {
        if (!isConnected()) {
            LocalDownloadFallback.stopForeground(notification);
            return;
        }
        remoteService.stopForeground(notification);
        // Cleared only after the remote call; in the fallback branch the flag keeps its value.
        this.foreground = false;
    }
    
    @Override
    public void stopService(Context context) {
        // Dropping the reference here makes isConnected false at once without going through
        // onDisconnected, so no disconnected event is posted and pending runnables stay queued.
        context.stopService(new Intent(context, serviceClass));
        this.remoteService = null;
    }
    
}
