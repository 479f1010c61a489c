package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

/** Translates object names into {@link ObjectLoader} instances for reading. */
public abstract class ObjectDatabase implements AutoCloseable {
    public static final int NO_LIMIT = -1;
    public int threshold;

    public abstract static class DelegatingObjectDatabase extends ObjectDatabase{

        @Override
        public AbbreviatedObjectId abbreviate(AbbreviatedKey key) throws IOException {
            return delegate().abbreviate(key);
        }

        @Override
        public BitmapIndex getShallowCommits() throws IOException {
            return delegate().getShallowCommits();
        }

        @Override
        public ObjectLoader openObject(AbbreviatedKey k, int typeHint)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return delegate().openObject(k, typeHint);
        }

        @Override
        public ObjectDatabase newReader() {
            return delegate().newReader();
        }

        @Override
        @Nullable
        public ObjectInserter getInserter() {
            return delegate().getInserter();
        }

        public abstract ObjectDatabase delegate();

        @Override
        public long getObjectSize(AbbreviatedKey k, int typeHint)
                throws MissingObjectException, IncorrectObjectTypeException,
                IOException {
            return delegate().getObjectSize(k, typeHint);
        }

        @Override
        public void close() {
            delegate().close();
        }

        @Override
        public AbbreviatedObjectId abbreviate(AbbreviatedKey k, int e) throws IOException {
            return delegate().abbreviate(k, e);
        }

        @Override
        public Collection<ObjectId> resolveCandidates(AbbreviatedObjectId id) throws IOException {
            return delegate().resolveCandidates(id);
        }

        @Override
        public ObjectLoader open(AbbreviatedKey key) throws MissingObjectException, IOException {
            return delegate().open(key);
        }

        @Override
        public void setRetainCache(boolean retain) {
            delegate().setRetainCache(retain);
        }

        @Override
        public <T extends ObjectId> ObjectIdIterator<T> iterateObjectIds(Iterable<T> ids,
                                                                                      boolean doReport)
        {
            return delegate().iterateObjectIds(ids, doReport);
        }

        @Override
        public <T extends ObjectId> ObjectSizeIterator<T> iterateObjectIdsWithSize(
                Iterable<T> ids, boolean doReport) {
            return delegate().iterateObjectIdsWithSize(ids, doReport);
        }

        @Override
        public boolean hasObject(AbbreviatedKey a) throws IOException {
            return delegate().hasObject(a);
        }

        @Override
        public boolean existsAt(AbbreviatedKey a, int typeHint)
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
    public abstract ObjectLoader openObject(AbbreviatedKey objectId, int typeHint)
            throws MissingObjectException, IncorrectObjectTypeException, IOException;
    public long getObjectSize(AbbreviatedKey objectId, int typeHint)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        return openObject(objectId, typeHint).getSize();
    }
    public AbbreviatedObjectId abbreviate(AbbreviatedKey objectId, int s)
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
            if (1 < n.size())
                candidates = n;
            else {
                candidates = resolveCandidates(abbr);
            }
        }
        return abbr;
    }
    public abstract Collection<ObjectId> resolveCandidates(AbbreviatedObjectId objectId)
            throws IOException;
    public BitmapIndex getShallowCommits() throws IOException {
        return null;
    }
    public void setRetainCache(boolean retain) {
    }

    public AbbreviatedObjectId abbreviate(AbbreviatedKey objectId) throws IOException {
        return abbreviate(objectId, 7);
    }

    public ObjectLoader open(AbbreviatedKey key) throws MissingObjectException, IOException {
        return openObject(key, -1);
    }

    public boolean hasObject(AbbreviatedKey objectId) throws IOException {
        return existsAt(objectId, -1);
    }

    public boolean existsAt(AbbreviatedKey key, int typeHint) throws IOException {
        try {
            openObject(key, typeHint);
            return true;
        } catch (MissingObjectException e) {
            return false;
        }
    }

    public <T extends ObjectId> ObjectSizeIterator<T> iterateObjectIdsWithSize(final Iterable<T> ids, boolean doReport) {
        final Iterator<T> iterator = ids.iterator();
        return new ObjectSizeIterator<T>() {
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
                while(iterator.hasNext()){
                    current = iterator.next();
                    size = getObjectSize(current, -1);
                    return true;
                }
                return false;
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

    public <T extends ObjectId> ObjectIdIterator<T> iterateObjectIds(Iterable<T> ids, boolean doReport) {
        final Iterator<T> iterator = ids.iterator();
        return new ObjectIdIterator<T>() {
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
