/*
 * Abstract object store that subclasses back with openObject, resolveCandidates, getAllObjectIds,
 * newReader and close; the remaining queries are built on those. Sizes come from opening the
 * object, existence is decided by whether openObject throws MissingObjectException, and the batch
 * iterators walk the given ids one at a time on the calling thread. Abbreviation lengthens a
 * prefix until at most one candidate matches. The nested DelegatingObjectDatabase forwards each
 * overridden call to whatever delegate() returns, so a subclass wraps another database by
 * supplying only that method.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AsyncObjectLoaderQueue;
import org.eclipse.jgit.lib.AsyncObjectSizeQueue;
import org.eclipse.jgit.lib.BitmapIndex;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectLoader;

/** Translates object names into {@link ObjectLoader} instances for reading. */
public abstract class ObjectDatabase implements AutoCloseable {
    public static final int NO_LIMIT = -1;
    /**
     * Plain stored value read and written only through getThreshold and setThreshold; nothing else
     * in this class consults it, and a DelegatingObjectDatabase keeps its own value rather than
     * its delegate's.
     */
    public int threshold;

    /**
     * Every override here calls delegate() and returns its result unchanged, so behaviour,
     * exceptions and null results all come from the wrapped database.
     */
    public abstract static class DelegatingObjectDatabase extends ObjectDatabase{

        @Override
        public AbbreviatedObjectId abbreviate(AnyObjectId key) throws IOException {
            return delegate().abbreviate(key);
        }

        @Override
        public BitmapIndex getShallowCommits() throws IOException {
            return delegate().getShallowCommits();
        }

        @Override
        public ObjectLoader openObject(AnyObjectId k, int typeHint)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return delegate().openObject(k, typeHint);
        }

        @Override
        public ObjectDatabase newReader() {
            // Returns the delegate's reader itself, so calls made on that reader no longer pass
            // through this wrapper.
            return delegate().newReader();
        }

        @Override
        @Nullable
        public ObjectInserter getInserter() {
            return delegate().getInserter();
        }

        /**
         * Called afresh on every forwarded method, so it may return a different database over
         * time; it must not return this wrapper, or each forwarded call would recurse without end.
         */
        public abstract ObjectDatabase delegate();

        @Override
        public long getObjectSize(AnyObjectId k, int typeHint)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return delegate().getObjectSize(k, typeHint);
        }

        @Override
        public void close() {
            delegate().close();
        }

        @Override
        public AbbreviatedObjectId abbreviate(AnyObjectId k, int e) throws IOException {
            return delegate().abbreviate(k, e);
        }

        @Override
        public Collection<ObjectId> resolveCandidates(AbbreviatedObjectId id) throws IOException {
            return delegate().resolveCandidates(id);
        }

        @Override
        public ObjectLoader open(AnyObjectId key) throws MissingObjectException, IOException {
            return delegate().open(key);
        }

        @Override
        public void setRetainCache(boolean retain) {
            delegate().setRetainCache(retain);
        }

        @Override
        public <T extends ObjectId> AsyncObjectLoaderQueue<T> iterateObjectIds(Iterable<T> ids,
                                                                                      boolean doReport)
        {
            return delegate().iterateObjectIds(ids, doReport);
        }

        @Override
        public <T extends ObjectId> AsyncObjectSizeQueue<T> iterateObjectIdsWithSize(
                Iterable<T> ids, boolean doReport) {
            return delegate().iterateObjectIdsWithSize(ids, doReport);
        }

        @Override
        public boolean hasObject(AnyObjectId a) throws IOException {
            return delegate().hasObject(a);
        }

        @Override
        public boolean existsAt(AnyObjectId a, int typeHint)
                throws IOException {
            return delegate().existsAt(a, typeHint);
        }

        @Override
        public Set<ObjectId> getAllObjectIds() throws IOException {
            return delegate().getAllObjectIds();
        }
    }

    public abstract ObjectDatabase newReader();

    /**
     * Get an optional {@link ObjectInserter}.
     *
     * @return an inserter, or null if none is available.
     */
    @Nullable
    public ObjectInserter getInserter() {
        return null;
    }
    public abstract Set<ObjectId> getAllObjectIds() throws IOException;
    public abstract void close();
    public abstract ObjectLoader openObject(AnyObjectId objectId, int typeHint)
            throws MissingObjectException, IncorrectObjectTypeException, IOException;
    /**
     * Default opens the object through its loader only to read the size; a missing object surfaces
     * as MissingObjectException from openObject.
     */
    public long getObjectSize(AnyObjectId objectId, int typeHint)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return openObject(objectId, typeHint).getSize();
    }
    /**
     * s is the requested prefix length in hex digits; a request for 40, the full length, returns
     * the whole id without any store lookup.
     */
    public AbbreviatedObjectId abbreviate(AnyObjectId objectId, int s)
            throws IOException {
        if (s == 40)
            return AbbreviatedObjectId.fromObjectId(objectId);
        AbbreviatedObjectId abbr = objectId.abbreviate(s);
        Collection<ObjectId> candidates = resolveCandidates(abbr);
        // lengthen the abbreviation until it matches at most one object
        while (1 < candidates.size()
                && s < 40) {
            abbr = objectId.abbreviate(++s);
            ArrayList<ObjectId> n = new ArrayList<>(8);
            for (ObjectId id : candidates) {
                if (abbr.prefixCompare(id) == 0)
                    n.add(id);
            }
            // While two or more known candidates still match the longer prefix, no store lookup is
            // made; otherwise resolveCandidates is asked again for the new prefix and its result
            // decides whether the loop continues.
            if (1 < n.size())
                candidates = n;
            else {
                candidates = resolveCandidates(abbr);
            }
        }
        // If objectId is not in the store, candidates is empty from the start and the original
        // s-digit prefix comes back unchanged.
        return abbr;
    }
    public abstract Collection<ObjectId> resolveCandidates(AbbreviatedObjectId objectId)
            throws IOException;
    public BitmapIndex getShallowCommits() throws IOException {
        return null;
    }
    public void setRetainCache(boolean retain) {
    }

    public AbbreviatedObjectId abbreviate(AnyObjectId objectId) throws IOException {
        // Seven hex digits is the starting length; abbreviate(objectId, s) lengthens it when
        // needed.
        return abbreviate(objectId, 7);
    }

    public ObjectLoader open(AnyObjectId key) throws MissingObjectException, IOException {
        // Passes -1 as the type hint, the same value hasObject and both batch iterators use.
        return openObject(key, -1);
    }

    public boolean hasObject(AnyObjectId objectId) throws IOException {
        return existsAt(objectId, -1);
    }

    /**
     * Existence is tested by actually opening the object and discarding the loader; only
     * MissingObjectException maps to false, while any other IOException, such as a type mismatch,
     * propagates to the caller.
     */
    public boolean existsAt(AnyObjectId key, int typeHint) throws IOException {
        try {
            openObject(key, typeHint);
            return true;
        } catch (MissingObjectException e) {
            return false;
        }
    }

    public <T extends ObjectId> AsyncObjectSizeQueue<T> iterateObjectIdsWithSize(final Iterable<T> ids, boolean doReport) {
        // The iterator is taken when this method is called, but sizes are only looked up as next()
        // advances.
        final Iterator<T> iterator = ids.iterator();
        return new AsyncObjectSizeQueue<T>() {
            private T current;
            private long size;

            @Override
            public ObjectId getObjectId() {
                return current;
            }

            @Override
            public T getCurrent() {
                return current;
            }

            @Override
            public long getSize() {
                return size;
            }

            @Override
            public boolean next() throws MissingObjectException, IOException {
                // The loop body returns on its first pass, so each next() call advances exactly
                // one id.
                while(iterator.hasNext()){
                    current = iterator.next();
                    // current is assigned before the size lookup, so if getObjectSize throws,
                    // getCurrent already names the failing id.
                    size = getObjectSize(current, -1);
                    return true;
                }
                return false;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // Work happens synchronously inside next(), so cancel only reports true and leaves
                // the iteration untouched.
                return true;
            }

            @Override
            public void release() {
            }
        };
    }

    public <T extends ObjectId> AsyncObjectLoaderQueue<T> iterateObjectIds(Iterable<T> ids, boolean doReport) {
        final Iterator<T> iterator = ids.iterator();
        return new AsyncObjectLoaderQueue<T>() {
            private T current;
            @Override
            public ObjectId getObjectId() {
                return current;
            }

            @Override
            public T getCurrent() {
                return current;
            }

            @Override
            public boolean next() throws MissingObjectException, IOException {
                // Loading is deferred to open(); open() must follow a next() that returned true,
                // since before that current is null.
                if(iterator.hasNext()){
                    current = iterator.next();
                    return true;
                }
                return false;
            }

            @Override
            public ObjectLoader open() throws IOException {
                return openObject(current, -1);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return true;
            }

            @Override
            public void release() {
            }
        };
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public int getThreshold() {
        return threshold;
    }
}
