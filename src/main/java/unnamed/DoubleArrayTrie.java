/*
 * Builds a double-array trie from a sorted list of strings and answers exact-match and
 * common-prefix lookups over it. buildFull groups keys by the character at each depth through
 * collectChildren. placeNodes finds a base offset for each sibling group, writes their check and
 * base cells, and recurses depth-first into the children. A child of the node whose base is b sits
 * at cell b + char + 1 with check equal to b, while a key's end is cell b itself, holding a
 * negative base that encodes the value. The two arrays can be saved to and loaded from a file of
 * 8-byte cells.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DoubleArrayTrie
{
    private static final int BUFFER_SIZE = 16384;
    private static final int CELL_SIZE = 8;
    /**
     * Optional value per key; when null, the key's index in keys is stored instead.
     */
    private int[] values;
    /**
     * Cell where the search for a free slot starts; moved forward past crowded regions.
     */
    private int pivot;
    /**
     * Leaves written so far in the current build; with keyCount it sets the growth factor.
     */
    private int leafCount;
    /**
     * Optional per-key lengths; when set, only that many leading characters of each key are used.
     */
    private int[] lengths;
    private List<String> keys;
    private int keyCount;
    /**
     * check[p] holds the base of the parent owning cell p; 0 marks a free cell, which is why no
     * group is ever placed at offset 0.
     */
    private int[] check;
    /**
     * For an inner node, the offset of its children; at a key-end cell, a negative value -v-1 that
     * stores value v.
     */
    private int[] base;
    /**
     * Marks offsets already taken by a sibling group so two groups never share one; dropped after
     * a build.
     */
    private boolean[] used;
    /**
     * One past the highest cell written; save, dump and countUsed cover only this many cells.
     */
    private int size;
    private int capacity;
    /**
     * 0 on success, -2 for a negative value, -3 for unsorted keys; neither buildFull nor clear
     * resets it, so after a failure, later builds return at once.
     */
    public int errorCode;

    public DoubleArrayTrie()
    {
        check = null;
        base = null;
        used = null;
        size = 0;
        capacity = 0;
        errorCode = 0;
    }

    // Finds a free base offset for the given siblings, places them and recurses into their children.
    private int placeNodes(List<Group2> list)
    {
        // Returns at once once an earlier step has failed.
        if(errorCode < 0)
            return 0;
        int begin = 0;
        int pos = 0;
        int nonZeroCount = 0;
        boolean first = false;
        // The first probe is the larger of pivot and the first label + 1, so begin = pos - label
        // is always at least 1; a begin of 0 would write check values of 0 and make filled cells
        // look free.
        pos = list.get(0).label + 1 <= pivot ? pivot : list.get(0).label + 1;
        pos = pos - 1;
        if(capacity <= pos)
            ensureCapacity(pos + 1);
outer:
        do
        {
            pos++;
            if(capacity <= pos)
                ensureCapacity(pos + 1);
            // pos is where the first sibling would go; occupied cells count toward the density of
            // the scanned region.
            if(check[pos] != 0)
            {
                nonZeroCount++;
            } else
            {
                // The first free cell seen becomes the pivot, since the cells scanned before it
                // were all occupied.
                if(!first)
                {
                    pivot = pos;
                    first = true;
                }
                begin = pos - list.get(0).label;
                // When the last sibling would fall past the arrays, grow by the ratio of keys to
                // leaves placed so far, at least 1.05; e.g. 1000 keys with 99 leaves grows the
                // arrays tenfold.
                if(capacity <= begin + list.get(list.size() - 1).label)
                {
                    double d = 1.0500000000000001D;
                    if(1.0500000000000001D <= (double)keyCount * 1.0D / (double)(leafCount + 1))
                        d = ((double)keyCount * 1.0D) / (double)(leafCount + 1);
                    ensureCapacity((int)((double)capacity * d));
                }
                // An offset already claimed by another group is skipped.
                if(used[begin])
                    continue;
                // Every other sibling must also land on a free cell, or the search moves to the
                // next position.
                for(int k = 1; k < list.size(); k++)
                    if(check[list.get(k).label + begin] != 0)
                        continue outer;

                // Skip over densely occupied regions on later searches
                if(((double)nonZeroCount * 1.0D) / (double)((pos - pivot) + 1) >= 0.94999999999999996D)
                    pivot = pos;
                // The offset is claimed and check is written for all siblings before recursing, so
                // deeper calls see these cells as taken.
                used[begin] = true;
                size = size <= (begin + list.get(list.size() - 1).label) + 1 ? (begin + list.get(list.size() - 1).label) + 1 : size;
                for(int k = 0; k < list.size(); k++)
                    check[list.get(k).label + begin] = begin;

                for(int k = 0; k < list.size(); k++)
                {
                    List<Group2> children = new ArrayList<Group2>();
                    if(collectChildren(list.get(k), children) == 0)
                    {
                        // Leaf: store the key's value (or index) as a negative base
                        base[list.get(k).label + begin] = -(values == null ? list.get(k).begin : values[list.get(k).begin]) - 1;
                        // A negative value would encode as a base of 0 or more and read as an
                        // inner node, so it sets errorCode -2; e.g. value 5 is stored as -6 and
                        // read back as 5.
                        if(values != null && -values[list.get(k).begin] - 1 >= 0)
                        {
                            errorCode = -2;
                            return 0;
                        }
                        leafCount++;
                    } else
                    {
                        // The offset found for the children becomes this node's base.
                        int childBase = placeNodes(children);
                        base[list.get(k).label + begin] = childBase;
                    }
                }

                // buildFull ignores this for the root, since the first placement always lands at
                // offset 1.
                return begin;
            }
        } while(true);
    }

    /**
     * Replaces the three arrays with ones of length i, copying the first capacity cells; new cells
     * start as 0 or false. used is null after a build, so it is copied only when present.
     */
    private int ensureCapacity(int i)
    {
        int newBase[] = new int[i];
        int newCheck[] = new int[i];
        boolean newUsed[] = new boolean[i];
        if(capacity > 0)
        {
            System.arraycopy(base, 0, newBase, 0, capacity);
            System.arraycopy(check, 0, newCheck, 0, capacity);
            if(used != null)
                System.arraycopy(used, 0, newUsed, 0, capacity);
        }
        base = newBase;
        check = newCheck;
        used = newUsed;
        capacity = i;
        return i;
    }

    // Splits the parent's key range into child groups by the character at the parent's depth.
    private int collectChildren(Group2 parent, List<Group2> list)
    {
        // Returns at once once an earlier step has failed.
        if(errorCode < 0)
            return 0;
        int prev = 0;
        for(int i = parent.begin; i < parent.end; i++)
        {
            // Keys that end before this depth belong to a key-end group and are skipped, which is
            // how such a group ends up with no children.
            if((lengths != null ? lengths[i] : keys.get(i).length()) < parent.depth)
                continue;
            String s = keys.get(i);
            int length = lengths != null ? lengths[i] : s.length();
            // The label is the character at this depth plus 1, or 0 when the key ends here, so a
            // key sorts before its extensions; e.g. at depth 1, "a" gets 0 and "ab" gets 'b' + 1.
            int label = length != parent.depth ? s.charAt(parent.depth) + 1 : 0;
            // Labels must not decrease along the range, so keys must be sorted by char value;
            // otherwise errorCode becomes -3.
            if(prev > label)
            {
                errorCode = -3;
                return 0;
            }
            // A new group starts when the label changes; duplicate keys fall into one key-end
            // group, so only the first one's value is stored.
            if(label != prev || list.size() == 0)
            {
                Group2 child = new Group2();
                child.depth = parent.depth + 1;
                child.label = label;
                child.begin = i;
                if(list.size() != 0)
                    list.get(list.size() - 1).end = i;
                list.add(child);
            }
            prev = label;
        }

        // The last group runs to the parent's end.
        if(list.size() != 0)
            list.get(list.size() - 1).end = parent.end;
        return list.size();
    }

    /**
     * Uses every key at full length and stores each key's index as its value.
     */
    public int build(List<String> list)
    {
        return buildFull(list, null, null, list.size());
    }

    public int getSize()
    {
        return size;
    }

    public void dump()
    {
        for(int i = 0; i < size; i++)
            System.err.println((new StringBuilder()).append("i: ").append(i).append(" [").append(base[i]).append(", ").append(check[i]).append("]").toString());

    }

    /**
     * Writes size cells, each as base then check in big-endian ints, 8 bytes per cell.
     */
    public void save(String s)
        throws IOException
    {
        DataOutputStream dataoutputstream = null;
        try
        {
            dataoutputstream = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(s)));
            for(int i = 0; i < size; i++)
            {
                dataoutputstream.writeInt(base[i]);
                dataoutputstream.writeInt(check[i]);
            }

            // Closing inside the try and clearing the reference leaves the finally block to close
            // only after an exception.
            dataoutputstream.close();
            dataoutputstream = null;
        }
        finally
        {
            if(dataoutputstream != null)
                dataoutputstream.close();
        }
    }

    public void load(String s)
        throws IOException
    {
        File file;
        int i;
        DataInputStream datainputstream;
        file = new File(s);
        // The cell count comes from the file length, 8 bytes per cell.
        i = (int)file.length() / 8;
        size = i;
        check = new int[i];
        base = new int[i];
        datainputstream = null;
        try
        {
            datainputstream = new DataInputStream(new BufferedInputStream(new FileInputStream(file), 16384));
            for(int j = 0; j < size; j++)
            {
                base[j] = datainputstream.readInt();
                check[j] = datainputstream.readInt();
            }

            datainputstream.close();
            datainputstream = null;
        }
        finally
        {
            if(datainputstream != null)
                datainputstream.close();
        }

    }

    public int byteSize()
    {
        return size * 8;
    }

    /**
     * Cell 0, the root, is never written as a child, so it is never counted.
     */
    public int countUsed()
    {
        int i = 0;
        for(int j = 0; j < size; j++)
            if(check[j] != 0)
                i++;

        return i;
    }

    public void clear()
    {
        check = null;
        base = null;
        used = null;
        capacity = 0;
        size = 0;
    }

    /**
     * Matches the whole string from the root; returns the stored value or -1.
     */
    public int lookup(String s)
    {
        return exactMatch(s, 0, 0, 0);
    }

    public int buildFull(List<String> list, int keyLengths[], int keyValues[], int i)
    {
        // A count larger than the list builds nothing and returns 0.
        if(i > list.size())
            return 0;
        keys = list;
        lengths = keyLengths;
        keyCount = i;
        values = keyValues;
        leafCount = 0;
        ensureCapacity(0x200000);
        // The first placeNodes call always puts the root's children at offset 1, so the root base
        // is fixed to match.
        base[0] = 1;
        pivot = 0;
        Group2 root = new Group2();
        root.begin = 0;
        root.end = keyCount;
        root.depth = 0;
        List<Group2> children = new ArrayList<Group2>();
        collectChildren(root, children);
        placeNodes(children);
        // Build-only state is dropped; lengths and values stay referenced.
        used = null;
        keys = null;
        return errorCode;
    }

    public List<Integer> commonPrefixes(String s)
    {
        return commonPrefixSearch(s, 0, 0, 0);
    }

    /**
     * Reads characters i up to j (j <= 0 means the whole string) from node k, returning the value
     * of every key that is a prefix, shortest first; e.g. with keys "a" and "ab", searching "abc"
     * yields both values.
     */
    public List<Integer> commonPrefixSearch(String s, int i, int j, int k)
    {
        if(j <= 0)
            j = s.length();
        if(k <= 0)
            k = 0;
        List<Integer> list = new ArrayList<Integer>();
        char chars[] = s.toCharArray();
        int b = base[k];
        for(; i < j; i++)
        {
            // A key end sits at cell b itself, with check b and a negative base.
            if(b == check[b] && base[b] < 0)
                list.add(Integer.valueOf(-base[b] - 1));
            int p = b + chars[i] + 1;
            // A missing transition ends the walk with what was found so far.
            if(p >= check.length || b != check[p])
                return list;
            b = base[p];
        }

        // The whole range read may itself be a key.
        if(b == check[b] && base[b] < 0)
            list.add(Integer.valueOf(-base[b] - 1));
        return list;
    }

    /**
     * Follows one transition per character and returns -1 when one is missing or the final node is
     * not a key end.
     */
    public int exactMatch(String s, int i, int j, int k)
    {
        if(j <= 0)
            j = s.length();
        if(k <= 0)
            k = 0;
        int result = -1;
        char chars[] = s.toCharArray();
        int b = base[k];
        for(; i < j; i++)
        {
            int p = b + chars[i] + 1;
            if(p >= check.length || b != check[p])
                return -1;
            b = base[p];
        }

        if(b == check[b] && base[b] < 0)
            result = -base[b] - 1;
        return result;
    }

    /**
     * Matches the 8 bytes that save writes per cell.
     */
    public int cellSize()
    {
        return 8;
    }

    /**
     * A range [begin, end) of the sorted keys that share their first depth - 1 characters; label
     * is the next character plus 1, or 0 where the keys end.
     */
    public static class Group2
    {

        public int begin;
        public int depth;
        public int end;
        public int label;

        private Group2()
        {
        }

    }

}
