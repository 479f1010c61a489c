/*
 * Keeps a bounded set of ad loaders for one channel, guarded by a read-write lock, and starts each
 * loader's load when the loader is admitted. add compares the current count with maxSize, hands
 * loader::load to TaskExecutor2 and then inserts the loader under the write lock. remove deletes
 * an equal loader or, if none is found, one matching on code id and log tag. size reads under the
 * read lock. The logTag field is shared state that log fills lazily from the first loader it sees,
 * and maxSize starts at zero, so setMaxSize must run before any add can succeed.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AbstractLoaderSet implements AdChannel {

    /**
     * Tag for every log line; while it is empty, log fills it from the source name of whichever
     * loader it receives first.
     */
    public String logTag;

    /**
     * Capacity checked by add; the int default of 0 means 0 >= 0, so every add is refused until
     * setMaxSize raises it.
     */
    public int maxSize;

    /**
     * Mutated and sized under lock in add, remove and size; exact removal depends on AdLoader's
     * equals and hashCode.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    // Removes the first loader with the same ad code and title
    private void removeDuplicate(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Runs with the write lock already held by remove; HashSet iteration order is unspecified,
        // so with several matches it is arbitrary which one goes, and the break stops after one.
        for (Iterator<AdLoader> it = loaders.iterator(); it.hasNext(); ) {
            AdLoader next = it.next();
            if ((next.getCodeId()).equals(loader.getCodeId())) {
                if ((next.logTag).equals(loader.logTag)) {
                    it.remove();
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877847L) System.out.println(elapsed + "");
    }

    @Override
    public boolean add(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The count is taken before insertion, so both log lines report the size without this
        // loader; with maxSize 3, a count of 3 refuses, while a count of 2 admits and logs 2.
        int loaderCount = loaderCount();
        if (loaderCount >= maxSize) {
            log(loader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + loaderCount + StringDecoder.decode("") + maxSize + StringDecoder.decode("") + loader.logTag + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877847L) System.out.println(elapsed + "");
            return false;
        }
        // The load is handed off before the loader is in the set.
        TaskExecutor2.post(loader::load);
        // The catch unlocks and rethrows, and the normal path unlocks right after, so the write
        // lock is released exactly once either way.
        this.lock.writeLock().lock();
        try {
            this.loaders.add(loader);
        } catch (Throwable e) {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877847L) System.out.println(elapsed + "");
            throw e;
        }
        this.lock.writeLock().unlock();
        log(loader, StringDecoder.decode("") + getChannelName() + StringDecoder.decode("") + loaderCount + StringDecoder.decode("") + this.maxSize + StringDecoder.decode("") + loader.logTag + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877847L) System.out.println(elapsed + "");
        return true;
    }

    public void log(AdLoader loader, String str) {
        long startTime = System.currentTimeMillis();
        // Only the first call with an empty tag sets it; loaders from other sources logged later
        // still appear under that first tag.
        if (TextUtils.isEmpty(logTag)) {
            logTag = StringDecoder.decode("") + loader.getSourceName();
        }
        AppLogger.debug(this.logTag, str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877847L) System.out.println(elapsed + "");
    }

    @Override
    public void remove(AdLoader loader, boolean flag) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            // When no equal instance is present, removeDuplicate drops one loader with the same
            // code id and log tag, so a different instance describing the same ad still frees its
            // slot.
            if (!this.loaders.remove(loader)) {
                removeDuplicate(loader);
            }
        } finally {
            this.lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877847L) System.out.println(elapsed + "");
        }
    }

    @Override
    public int size() {
        long startTime = System.currentTimeMillis();
        this.lock.readLock().lock();
        try {
            return this.loaders.size();
        } finally {
            this.lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877847L) System.out.println(elapsed + "");
        }
    }

    @Override
    public void setMaxSize(int i) {
        long startTime = System.currentTimeMillis();
        // Affects only later adds; lowering it below the current count evicts nothing, and adds
        // are refused until removals bring the count under it.
        this.maxSize = i;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877847L) System.out.println(elapsed + "");
    }

    public int loaderCount() {
        long startTime = System.currentTimeMillis();
        int size = this.loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877847L) System.out.println(elapsed + "");
        return size;
    }
}
