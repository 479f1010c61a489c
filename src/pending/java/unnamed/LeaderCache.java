/*
 * Caches one KetchLeader per repository key and creates it through LeaderFactory on first request.
 * getLeader tries a lock-free map read and falls back to getOrCreateLeader. That method re-checks
 * the map under a fair lock, so concurrent callers for one key share a single leader.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.internal.ketch.KetchLeader;

public class LeaderCache {
    private final LeaderFactory leaderFactory;

    private final ConcurrentMap<String, KetchLeader> leaderMap;

    private final Lock lock;

    public LeaderCache(LeaderFactory leaderFactory) {
        this.leaderFactory = leaderFactory;
        this.leaderMap = new ConcurrentHashMap<>();
        this.lock = new ReentrantLock(true);
    }

    /**
     * A BaseGitRepository is keyed by its configured URI and any other repository by its
     * directory's URI. A repository with no directory is rejected with IllegalArgumentException.
     */
    private static String keyOf(Repository repository) {
        if (repository instanceof BaseGitRepository)
            return ((BaseGitRepository)repository).getConfig().getUri();
        if (repository.getDirectory() == null)
            throw new IllegalArgumentException();
        return repository.getDirectory().toURI().toString();
    }

    private KetchLeader getOrCreateLeader(String key, Repository repository) throws URISyntaxException {
        this.lock.lock();
        try {
            // Read again under the lock because another thread may have stored a leader after
            // getLeader's unlocked miss.
            KetchLeader leader = leaderMap.get(key);
            if (leader != null) {
                return leader;
            }
            leader = leaderFactory.createLeader(repository);
            leaderMap.put(key, leader);
            return leader;
        } finally {
            this.lock.unlock();
        }
    }

    public KetchLeader getLeader(Repository repository) throws URISyntaxException {
        String key = keyOf(repository);
        KetchLeader leader = leaderMap.get(key);
        if (leader != null)
            return leader;
        return getOrCreateLeader(key, repository);
    }
}
