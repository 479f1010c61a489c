/*
 * A point in time exposed in several forms, all derived from the subclass's getTimeIn. It also
 * serves as a waitable resource whose close does nothing. awaitAll waits on a series of resources
 * under one overall timeout.
 */
package unnamed;

import java.sql.Timestamp;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TimedResource implements java.lang.AutoCloseable
{






    public abstract void await( Duration timeout ) throws InterruptedException, TimeoutException;

    public static void awaitAll(Iterable<TimedResource> resources, Duration timeout)
            throws TimeoutException, InterruptedException {

        Iterator<TimedResource> iterator = resources.iterator();

        // An empty iterable returns at once without reading the clock.
        if (!iterator.hasNext())
        {
            return;
        }

        long now = System.currentTimeMillis();

        // one deadline shared by all resources
        long ms = now + timeout.toMillis();

        while (true)
        {
            // Each resource receives whatever time is left. For example, with a 1000 ms timeout,
            // if the first await takes 700 ms, the next one gets about 300 ms. If the deadline has
            // already passed, a TimeoutException is thrown before the next await.
            long remainingTime = ms - now;
            if (remainingTime < 0) {
                throw new TimeoutException();
            }

            TimedResource timedResource = iterator.next();
            timedResource.await(Duration.ofMillis(remainingTime));
            if (iterator.hasNext()) {
                now = System.currentTimeMillis();
                continue;
            }
            break;
        }
    }



    public Date getDate() {
        return new Date( getMillis() );
    }



    public Timestamp getTimestamp() {
        return Timestamp.from(getInstant());
    }


    public long getMicros() {
        return getTimeIn( TimeUnit.MICROSECONDS );
    }



    public long getMillis() {
        return getTimeIn( TimeUnit.MILLISECONDS );
    }



    @Override
    public String toString() {
        return getInstant().toString();
    }


    public Instant getInstant() {

        long micros = getMicros();
        // Micros are split into whole seconds and nanoseconds. For example, 1,500,000 µs becomes 1
        // s plus 500,000,000 ns.
        long seconds = micros / 1_000_000;
        long microsComponent = micros % 1_000_000;
        return Instant.ofEpochSecond( seconds, microsComponent * 1_000 );

    }


    public abstract long getTimeIn( TimeUnit unit );


    public void close() {
    }
}
