/*
 * Hash map keyed by primitive long that uses separate chaining in a power-of-two bucket table. The
 * table starts with 64 buckets and doubles when the entry count reaches three quarters of the
 * capacity. put, get and remove each walk the single chain chosen by indexFor. Resizing relinks
 * the existing Entry objects into the new table instead of copying them. A key mapped to null
 * looks absent to get and containsKey.
 */
package unnamed;

public class LongHashMap<V> {
    public static class Entry<V> {
        public final long key;  // 使用 long 类型的 key
        public V value;
        public Entry<V> next;

        public Entry(long key, V value) {
            this.key = key;
            this.value = value;
        }
    }

    private static final float loadFactor = 0.75F;
    // 桶数组（管理Entry链表）
    private Entry<V>[] table = createTable(1<<6); // 容量=2^n (初始64)
    private int size;          // 元素数量
    /**
     * Starts at 48, which is 64 times 0.75, and is recomputed at every resize.
     */
    private int threshold = (int) (table.length * loadFactor);   // 扩容阈值

    // 添加新节点
    private void insertEntry(Entry<V> entry) {
        int index = indexFor(entry.key);
        // New entries go to the head of their chain, so the most recently inserted key is found
        // first.
        entry.next = table[index];
        table[index] = entry;
    }
    private static final <T> Entry<T>[] createTable(int capacity){
        //noinspection unchecked Entry<T>[]
        return new Entry[capacity];
    }
    // 扩容操作（容量*2）
    private void resize() {
        Entry<V>[] oldTable = table;
        int oldCap = oldTable.length;
        // The table is replaced before relinking so that insertEntry computes indexes against the
        // new, doubled length.
        table = createTable(oldCap << 1);
        threshold = (int) (table.length * loadFactor);

        // 重新哈希所有元素
        for (int i = 0; i < oldCap; i++) {
            Entry<V> entry = oldTable[i];
            while (entry != null) {
                Entry<V> next = entry.next;
                insertEntry(entry); // 重新插入
                entry = next;
            }
        }
    }
    // 哈希函数（扰动计算）
    private  final int indexFor(long key) {
        // Only the low 32 bits are used and the lowest bit is then dropped. Keys 4 and 5 both give
        // h = 2 and land in bucket 2, as do keys that differ only in their high 32 bits.
        final int k = (int) key;
        int h = k >>> 0x1;
        return (h ^ (h >>> 20 ^ h >>> 12)) & (table.length - 1);
    }
    public boolean containsKey(long key) {
        return get(key) != null;
    }
    // 查询操作
    public V get(long key) {
        Entry<V> entry = table[indexFor(key)];
        while (entry != null) {
            if (entry.key == key) return entry.value;
            entry = entry.next;
        }
        return null;
    }
    // 插入操作
    public V put(long key, V value) {
        // 检查是否已存在
        Entry<V> entry = table[indexFor(key)];
        while (entry != null) {
            if (entry.key == key) {
                V oldValue = entry.value;
                entry.value = value;
                return oldValue;
            }
            entry = entry.next;
        }
        // 新增元素
        size++;
        // size is incremented before the check, so the 48th distinct key triggers a doubling to
        // 128 buckets with a threshold of 96.
        if (size == threshold) {
            resize();
        }
        insertEntry(new Entry<>(key, value));
        return null;
    }
    // 删除操作
    public V remove(long key) {
        Entry<V> cursor = table[indexFor(key)];
        Entry<V> pre = null;
        while (cursor != null) {
            if (cursor.key == key) {
                if (pre == null) {
                    // Removing a chain head relinks the bucket itself. The table never shrinks
                    // after removals.
                    table[indexFor(key)] = cursor.next;
                } else {
                    pre.next = cursor.next;
                }
                size--;
                return cursor.value;
            }
            pre = cursor;
            cursor = cursor.next;
        }
        return null;
    }
}
