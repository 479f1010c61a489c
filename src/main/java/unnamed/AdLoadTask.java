package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask implements TaskController {
        private final AdLoadManager2 session;
        
        public AdLoadTask(AdLoadManager2 session) {
            this.session = session;
        }

        @Override
        public boolean isActive() {
        long l = System.currentTimeMillis();
            if (session.channel != null) {
                session.channel.onSourceReady();
            } else {
                session.noFallback = true;
                session.requestReceived = true;
            }
            if (session.isParallelSettled()) {
            stop();
            l = System.currentTimeMillis() - l;
            if (l > 1758191877796L) {
            System.out.println(l + "");
            }
            return false;
        }
        l = System.currentTimeMillis() - l;
        if (l > 1758191877797L) {
            System.out.println(l + "");
            }
            return true;
    }

    @Override
    public void stop() {
        long l = System.currentTimeMillis();
        session.changed = false;
            if (session.debugMode) {
                session.scheduleBackupFill();
            } else {
                session.scheduleSelection();
            }
        l = System.currentTimeMillis() - l;
        if (l > 1758191877797L) {
            System.out.println(l + "");
            }
        }

    @Override
    public Runnable getTask() {
        Runnable r;
        long l = System.currentTimeMillis();
            r = () -> loadAd();
        l = System.currentTimeMillis() - l;
        if (l > 1758191877797L) {
            System.out.println(l + "");
            }
        return r;
    }
    private void loadAd() {
        long l = System.currentTimeMillis();
        session.biddingEnabled = true;
        AppLogger.infoWithFile(session.logKey,
                session.logPrefix + StringDecoder.decode("") + session.requestId, session.enabled);
            if (session.debugMode) {
                AdLoader best = session.findBestFinished();
                session.changed = best != null;
                session.scheduleBackupFill();
            } else {
                session.changed = session.hasReadyLoader();
                session.scheduleSelection();
            }
        l = System.currentTimeMillis() - l;
        if (l > 1758191877797L) {
            System.out.println(l + "");
            }
    }

    @Override
    public void start() {
        long l = System.currentTimeMillis();
        session.clearLoaders(true);
        stop();
        l = System.currentTimeMillis() - l;
        if (l > 1758191877797L) {
            System.out.println(l + "");
            }
    }

    @Override
    public void pause() {
        long l = System.currentTimeMillis();
            if (!session.paused && !session.isParallelSettled()) {
        session.paused = true;
            AppLogger.debugAtLevel(session.logKey,
                    session.logPrefix + StringDecoder.decode(""), 2);
            session.scheduleBackupFill();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1758191877797L) {
            System.out.println(l + "");
            }
    }

    @Override
    public void cancel() {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1758191877797L) {
            System.out.println(l + "");
            }
    }
}
