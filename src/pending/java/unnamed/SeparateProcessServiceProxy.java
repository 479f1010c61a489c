/*
 * Forwards download-manager operations over Binder to a service running in another process, and
 * falls back to LocalDownloadFallback whenever isConnected is false. Every operation has the same
 * shape: check the connection, call the interface from getService(), and on RemoteException print
 * the stack trace and return a default such as 0 or false. ServiceProxyBase supplies the
 * connection state and uses createService, newCallback and the register and unregister methods to
 * wire up ProcessCallback, whose messages go to the shared event bus.
 */
package unnamed;

import android.app.Notification;
import android.os.IBinder;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.services.FileDownloadService;

public class SeparateProcessServiceProxy extends ServiceProxyBase<SeparateProcessServiceProxy.ProcessCallback, ProcessService> {

    public SeparateProcessServiceProxy() {
        // Identifies the service class for the base class; every remote call below goes through
        // the interface that createService builds from its binder.
        super(FileDownloadService.SeparateProcessService.class);
    }

    @Override
    public byte getStatus(int downloadId) {
        // When disconnected, the local fallback answers and the remote call is never attempted, so
        // no RemoteException can arise on that path.
        if (!isConnected()) {
            return LocalDownloadFallback.getStatus(downloadId);
        }

        // Stays 0 if the remote call throws; getSofar and getTotal fall back to 0 in the same way.
        byte status = 0;
        try {
            status = getService().getStatus(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return status;


    }

    @Override
    public ProcessService createService(final IBinder service) {
        // The generated Stub turns the raw binder into the typed interface, giving a local object
        // in the same process or a proxy otherwise.
        return
                ProcessService.Stub.asInterface(service);
    }

    @Override
    public boolean isPathValid(final String path, final String temp) {
        if (!isConnected()) {
           return LocalDownloadFallback.isPathValid(path, temp);
        }

        try {
            return getService().isPathValid(path, temp);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public ProcessCallback newCallback() {
        return new ProcessCallback();
    }

    @Override
    public void registerCallback(ProcessService iManager, ProcessCallback callback) throws RemoteException {
        // Registers on the interface passed in rather than on getService(), and any
        // RemoteException propagates to the caller instead of being swallowed; unregisterCallback
        // mirrors this.
        iManager.registerCallback(callback);
    }

    @Override
    public boolean isIdle() {
        if (!isConnected()) {
            return LocalDownloadFallback.isIdle();
        }

        try {
            return getService().isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return true;
    }

    @Override
    public long getSofar(final int downloadId) {
        if (!isConnected()) {
            return LocalDownloadFallback.getSofar(downloadId);
        }

        long value = 0;
        try {
            value = getService().getSofar(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void pauseAllTasks() {
        if (!isConnected()) {
            LocalDownloadFallback.pauseAllTasks();
            return;
        }
        try {
            getService().pauseAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startForeground(final int id, final Notification notification) {
        if (!isConnected()) {
            LocalDownloadFallback.startForeground(id, notification);
            return;
        }
        try {
            getService().startForeground(id, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopForeground(final boolean removeNotification) {
        if (!isConnected()) {
            LocalDownloadFallback.stopForeground(removeNotification);
            return;
        }
        try {
            getService().stopForeground(removeNotification);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            // Runs only on the connected path, because the disconnected path returns before the
            // try, and it clears inForeground even when the remote call throws.
            inForeground = false;
        }
    }

    @Override
    public void clearAllTasks() {
        if (!isConnected()) {
            LocalDownloadFallback.clearAllTasks();
            return;
        }
        try {
            getService().clearAllTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean startDownload(final String url, final String path, final boolean pathAsDirectory, final int callbackProgressTimes, final int callbackProgressMinIntervalMillis,
                                 final int autoRetryTimes, final boolean isWifiRequired, final FileDownloadHeader header, final boolean isForceReDownload) {
        if (!isConnected()) {
            // The local fallback receives only the URL, path and directory flag, so
            // progress-callback, retry, Wi-Fi, header and force-redownload options have no effect
            // while disconnected.
            return LocalDownloadFallback.startDownload(url, path, pathAsDirectory);
        }

        try {
            getService().
                    startDownload(url, path, pathAsDirectory,
                    callbackProgressTimes,
                    callbackProgressMinIntervalMillis,
                    autoRetryTimes,
                    isWifiRequired,
                    header,
                    isForceReDownload);
            // True means only that the remote call returned without a RemoteException.
            return true;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isRunning(final int downloadId) {
        if (!isConnected()) {
            return LocalDownloadFallback.isRunning(downloadId);
        }

        try {
            return getService().isRunning(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void unregisterCallback(final ProcessService iManager,final ProcessCallback callback) throws RemoteException {
        iManager.unregisterCallback(callback);
    }

    @Override
    public long getTotal(final int downloadId) {
        if (!isConnected()) {
            return LocalDownloadFallback.getTotal(downloadId);
        }

        long value = 0;
        try {
            value = getService().getTotal(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public boolean isTaskActive(final int downloadId) {
        if (!isConnected()) {
            return LocalDownloadFallback.isTaskActive(downloadId);
        }

        try {
            return getService().isTaskActive(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean pauseTask(final int downloadId) {
        if (!isConnected()) {
            return LocalDownloadFallback.pauseTask(downloadId);
        }

        try {
            return getService().pauseTask(downloadId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Receives messages from the remote service and republishes each snapshot on the
     * FileDownloadEventBus singleton, so listeners subscribe to the bus rather than to this
     * callback.
     */
    public static class ProcessCallback extends CallbackStub.Base {

        public ProcessCallback() {

        }

        @Override
        public void onMessage(final MessageSnapshot snapshot) throws RemoteException {
            FileDownloadEventBus.getInstance().post(snapshot);
        }
    }
}
