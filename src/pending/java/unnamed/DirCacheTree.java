package unnamed;

import org.eclipse.jgit.util.MutableInteger;
import org.eclipse.jgit.util.RawParseUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.jgit.errors.UnmergedPathException;
import org.eclipse.jgit.lib.ObjectId;

public class DirCacheTree {
    private static final byte[] EMPTY_NAME = new byte[]{};
    private static final DirCacheTree[] EMPTY_CHILDREN = new DirCacheTree[]{};
    private static final Comparator<DirCacheTree> PATH_ORDER = (DirCacheTree o1, DirCacheTree o2) -> {
        byte[] a = o1.name;
        byte[] b = o2.name;
        int min = Math.min(a.length, b.length);
        int i;
        for (i = 0; i < min && i < b.length; i++) {
            int v = a[i] & 255;
            int u = b[i] & 255;
            int cmp = v - u;
            if (cmp != 0) {
                return cmp;
            }
        }
        if (a.length == b.length) {
            return 0;
        }
        if (a.length < b.length) {
            return 47 - (b[i] & 255);
        }
        return (a[i] & 255) - 47;
    };
    private DirCacheTree parent;
    public byte[] name;
    private DirCacheTree[] children;
    private int entryCount;
    private int entrySpan;
    private ObjectId treeId;

    public DirCacheTree() {
        name = EMPTY_NAME;
        children = EMPTY_CHILDREN;
        entryCount = 0;
        entrySpan = -1;
    }

    private void appendPath(final StringBuilder r) {
        if (parent != null) {
            parent.appendPath(r);
            r.append(getName());
            r.append('/');
        } else if (getNameLength() > 0) {
            r.append(getName());
            r.append('/');
        }
    }

    private static int compareName(final byte[] a, int ai, final DirCacheTree rec) {
        if (rec == null) {
            return -1;
        }
        final byte[] b = rec.name;
        final int an = a.length;
        final int bn = b.length;
        int bi;
        for (bi = 0; ai < an && bi < bn; ai++, bi++) {
            final int v = a[ai] & 255;
            final int u = b[bi] & 255;
            final int cmp = v - u;
            if (cmp != 0) {
                return cmp;
            }
        }
        if (bi == bn) {
            return a[ai] == 47 ? 0 : -1;
        } else {
            return an - bn;
        }
    }

    private void removeChild(int index) {
        entryCount--;
        final int toMove = entryCount - index;
        if (toMove > 0) {
            System.arraycopy(children, index + 1, children, index, toMove);
        }

        children[entryCount] = null;
    }

    private static int indexOfSlash(byte[] s, int p) {
        final int n = s.length;
        while (p < n) {
            if (s[p] == '/') {
                return p;
            }
            p++;
        }
        return -1;
    }

    public static boolean prefixMatches(byte[] pPath, byte[] cPath, int depth) {
        if (cPath.length < depth) {
            return false;
        }
        for (--depth; depth >= 0; --depth) {
            if (pPath[depth] != cPath[depth]) {
                return false;
            }
        }
        return true;
    }

    private void insertChild(int slot, DirCacheTree perm) {
        final int oldSize = children.length;
        final int newSize = entryCount + 1;
        if (newSize <= oldSize) {
            final int toMove = entryCount - slot;
            if (toMove > 0) {
                System.arraycopy(children, slot, children, slot + 1, toMove);
            }
            children[slot] = perm;
            entryCount++;
            return;
        }
        final DirCacheTree[] old = children;
        children = new DirCacheTree[oldSize + 1];
        if (slot > 0) {
            System.arraycopy(old, 0, children, 0, slot);
        }
        children[slot] = perm;
        if (slot < oldSize) {
            System.arraycopy(old, slot, children, slot + 1, oldSize - slot);
        }
        entryCount++;
    }

    private int countEntries(final CacheEntryInfo[] cache, int cPos, final int depth, final ObjectInserter inserter) throws UnmergedPathException, IOException {
        int cnt = 0;
        int dPos = 0;
        final int cEnd = cPos + entrySpan;
        while (cPos < cEnd) {
            final CacheEntryInfo ent = cache[cPos];
            if (ent.getStage() != 0) {
                throw new UnmergedPathException(ent);
            }
            final byte[] cPath = ent.path;
            if (dPos < entryCount && children[dPos].matchesSegment(cPath, depth, cPath.length)) {
                final DirCacheTree dc = children[dPos];
                dc.computeTreeId(cache, cPos, depth + dc.getNameLength() + 1, inserter);
                cnt += TreeBuffer.entrySize(FileMode.TREE, dc.getNameLength());
                cPos += dc.entrySpan;
                dPos++;
            } else {
                cnt += TreeBuffer.entrySize(ent.getMode(), cPath.length - depth);
                cPos++;
            }
        }
        return cnt;
    }

    public boolean isValid() {
        return treeId != null;
    }

    public int getEntrySpan() {
        return entrySpan;
    }

    public final int getNameLength() {
        return name.length;
    }

    @Override
    public String toString() {
        return getName();
    }

    public void rebuild(final CacheEntryInfo[] cache, final int cEnd, int cPos, final int depth) {
        if (entrySpan >= 0 && entrySpan + cPos <= cEnd) {
            return;
        }
        entrySpan = 0;
        if (cEnd == 0) {
            return;
        }
        int dPos = 0;
        final byte[] prevPath = cache[cPos].path;
        while (cPos < cEnd) {
            final CacheEntryInfo pCache = cache[cPos];
            final byte[] cPath = pCache.path;
            if (depth > 0 && !prefixMatches(prevPath, cPath, depth)) {
                break;
            } else {
                final DirCacheTree rec = dPos < entryCount ? children[dPos] : null;
                final int cmp = compareName(cPath, depth, rec);
                if (cmp > 0) {
                    removeChild(dPos);
                    continue;
                } else {
                    final DirCacheTree dc;
                    if (cmp < 0) {
                        final int end = indexOfSlash(cPath, depth);
                        if (end < 0) {
                            cPos++;
                            entrySpan++;
                            continue;
                        } else {
                            dc = new DirCacheTree(this, cPath, depth, end - depth);
                            insertChild(dPos, dc);
                        }
                    } else {
                        dc = rec;
                    }
                    dc.rebuild(cache, cEnd, cPos, depth + dc.getNameLength() + 1);
                    cPos += dc.entrySpan;
                    entrySpan += dc.entrySpan;
                    dPos++;
                }
            }
        }
        // drop the trailing children no longer backed by entries
        while (dPos < entryCount) {
            removeChild(entryCount - 1);
        }
    }

    public void write(final byte[] tmp, final OutputStream os) throws IOException {
        tmp[tmp.length - 1] = '\n';
        int p = RawParseUtils.formatBase10(tmp, tmp.length - 1, entryCount);
        tmp[p - 1] = ' ';
        p = RawParseUtils.formatBase10(tmp, p - 1, isValid() ? entrySpan : -1);
        tmp[p - 1] = 0;
        os.write(name);
        os.write(tmp, p - 1, tmp.length - (p - 1));
        if (isValid()) {
            treeId.copyRawTo(tmp, 0);
            os.write(tmp, 0, 20);
        }
        for (int i = 0; i < entryCount; i++) {
            children[i].write(tmp, os);
        }
    }

    public final boolean matchesSegment(byte[] path, int offset, int end) {
        int p = 0;
        for (int i = name.length; p < i && offset < end; offset++) {
            if (name[p] != path[offset]) {
                return false;
            }
            p++;
        }
        return offset < end && path[offset] == '/';
    }

    public String getName() {
        return StandardCharsets.UTF_8.decode(ByteBuffer.wrap(name)).toString();
    }

    public DirCacheTree getChild(int childIndex) {
        return children[childIndex];
    }

    public ObjectId computeTreeId(CacheEntryInfo[] cache, int offset, int depth, ObjectInserter inserter) throws UnmergedPathException, IOException {
        if (treeId == null) {
            int end = offset + entrySpan;
            TreeBuffer tree = new TreeBuffer(countEntries(cache, offset, depth, inserter));
            int child_slot = 0;
            int cache_pos = offset;
            while (cache_pos < end) {
                CacheEntryInfo e = cache[cache_pos];
                byte[] path = e.path;
                if (child_slot < entryCount && children[child_slot].matchesSegment(path, depth, path.length)) {
                    DirCacheTree dc = children[child_slot];
                    tree.addTree(dc.name, FileMode.TREE, dc.treeId);
                    cache_pos += dc.entrySpan;
                    ++child_slot;
                } else {
                    tree.addEntry(path, depth, path.length - depth, e.getMode(), e.getObjectId(), e.getLastModified());
                    ++cache_pos;
                }
            }
            treeId = inserter.insertObject(tree);
        }
        return treeId;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public ObjectId getTreeId() {
        return treeId;
    }

    public String getPath() {
        StringBuilder r = new StringBuilder();
        appendPath(r);
        return r.toString();
    }

    private DirCacheTree(DirCacheTree newParent, byte[] tmp, int pathOffset, int pathLen) {
        parent = newParent;
        name = new byte[pathLen];
        System.arraycopy(tmp, pathOffset, name, 0, pathLen);
        children = EMPTY_CHILDREN;
        entryCount = 0;
        entrySpan = -1;
    }

    public DirCacheTree(byte[] buf, MutableInteger ptr, DirCacheTree newParent) {
        parent = newParent;
        int p = ptr.value;
        int e = RawParseUtils.next(buf, p, '\u0000');
        int nameLen = e - p - 1;
        if (nameLen > 0) {
            name = new byte[nameLen];
            System.arraycopy(buf, p, name, 0, nameLen);
        } else {
            name = EMPTY_NAME;
        }
        p = e;
        entrySpan = RawParseUtils.parseBase10(buf, p, ptr);
        p = ptr.value;
        int childCnt = RawParseUtils.parseBase10(buf, p, ptr);

        p = RawParseUtils.next(buf, ptr.value, '\n');
        ptr.value = p;
        if (entrySpan >= 0) {
            treeId = ObjectId.fromRaw(buf, p);
            ptr.value = p + 20;
        }
        if (childCnt > buf.length - ptr.value) {
            throw new IllegalArgumentException("Invalid child count " + childCnt + " in cached tree");
        }
        if (childCnt > 0) {
            children = new DirCacheTree[childCnt];
            boolean sorted = true;
            for (int i = 0; i < childCnt; i++) {
                children[i] = new DirCacheTree(buf, ptr, this);
                if (sorted && i > 0 && PATH_ORDER.compare(children[i - 1], children[i]) > 0) {
                    sorted = false;
                }
            }
            if (!sorted) {
                Arrays.sort(children, 0, childCnt, PATH_ORDER);
            }
        } else {
            children = EMPTY_CHILDREN;
        }
        entryCount = childCnt;
    }
}
