package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.treewalk.TreeWalk;

public abstract class TreePathIterator {
   
    public static final byte[] EMPTY_ID_BYTES = new byte[20];

   
    public static final int BUFFER_SIZE = 128;

    /**
     * 确保路径缓冲区容量足够
     * @param capacity 需要的容量
     * @param keepLength 扩容时保留的字节数
     * 如果当前缓冲区不够，就按两倍扩容
     */
    public void ensureCapacity(int capacity, int keepLength) {
    	   if (path.length >= capacity) {
               return;
           }
           int newLength = path.length;
           while (newLength < capacity && newLength > 0) {
               newLength <<= 1;
           }
           growPath(newLength, keepLength);
    }

    /**
     * 获取原始路径字节数组
     * @return 路径字节数组
     * 直接返回内部path数组
     */
    public byte[] getRawPath() {
        return path;
    }

    /**
     * 将索引前进1个位置
     * @throws CorruptObjectException 对象损坏时抛出
     * 这是一个简单的包装方法
     */
    public void next() throws CorruptObjectException {
        skip(1);
    }

    /**
     * 将当前节点的ID写入ObjectWriter
     * @param writer ObjectWriter实例
     */
    public void writeNameTo(ObjectWriter writer) {
        writer.write(getRawId(), getIdOffset());
       
    }
  

    /**
     * 比较两个TreePathIterator是否包含相同的ID
     * @param that 另一个TreePathIterator
     * @return 是否相同ID
     * 比较当前和传入迭代器的Raw ID
     */
    public boolean sameId(TreePathIterator that) {
        return ObjectId.equals(this.getRawId(), this.getIdOffset(), that.getRawId(), that.getIdOffset());
    }

    /**
     * 比较两个迭代器节点
     * @param other 另一个迭代器节点
     * @return 比较结果
     * 委托给compareWith方法
     */
    public int compareTo(TreePathIterator other) {
        return compareWith(other, other.mode);
    }

    /**
     * 获取路径长度
     * @return 当前路径长度
     * 返回pathLength字段
     */
    public int getPathLength() {
        return pathLength;
    }

    /**
     * 获取当前路径的字符串形式
     * @return 路径字符串
     */
    public String getPathString() {
        return TreeWalk.pathOf(this);
    }

    /**
     * 计算名称哈希值
     * @return 根据路径末尾最多16个字节（跳过空格）计算出的哈希值
     */
    public int computeNameHash() {
        final byte[] p = path;
        int ptr = pathLength - 16;
        int hash = 0;
        if (ptr < 0) {
            ptr = 0;
        }
        while (ptr < pathLength) {
            byte c = p[ptr++];
            if (c != ' ') {
                hash = (hash >>> 2) + (c << 24);
            }
        }
        return hash;
    }


    // --- 核心字段 ---

    /** 父迭代器（如果是子树） */
    public final TreePathIterator parent;

    /** 存放完整路径的缓冲区 */
    public byte[] path;

    /** 当前条目的文件模式 */
    public int mode;

    public int state;

    /** 路径当前有效长度 */
    public int pathLength;

    /** 当前条目名称在路径中的起始偏移量 */
    public final int prefixLength;

    /** 计算公共前缀时用于比较的关联迭代器 */
    public TreePathIterator child;

    /** 配置加载器引用 */
    public ConfigLoader walker;

    // --- 抽象 / 可覆写方法（由子类实现） ---

    /**
     * 是否已遍历结束
     */
    public abstract boolean isEof();

    /**
     * 是否已到达末尾（路径匹配时使用）
     */
    public abstract boolean isAtEnd();

    /**
     * 跳过 n 个节点
     */
    public abstract void skip(int n) throws CorruptObjectException;

    /**
     * 完全跳到结尾
     */
    public void skipToEnd() throws CorruptObjectException {
        while (!isEof()) {
            advance(1);
        }
    }

    /**
     * 向前推进 delta 个节点
     * @throws CorruptObjectException 如果检测到对象损坏
     */
    public abstract void advance(final int delta) throws
            CorruptObjectException;

  

    /**
     * 匹配 String 路径 —— 委托到 {@link #matchPathBytes(byte[])}
     */
    public boolean matchPath(String path) throws CorruptObjectException {
        return matchPathBytes(StringUtil2.toUtf8(path));
    }

    /**
     * 向前推进迭代器，直到找到与给定字节路径相同的条目或已越过它
     */
    public boolean matchPathBytes(byte[] pathBytes) throws CorruptObjectException {
        while (!isAtEnd()) {
            int cmp = compareRange(pathBytes, 0, pathBytes.length, 0, prefixLength);
            if (cmp == 0)
                return true;
            if (cmp > 0)
                return false;
            // 向前推进
            skip(1);
        }
        return false;
    }

   
    /**
     * 是否子树节点
     */
    public abstract boolean isSubtree();

  

    /**
     * 比较给定字节范围与当前条目的路径
     * @param b 另一条路径的字节数组
     * @param offset 另一条路径的起始位置
     * @param end 另一条路径的结束位置
     * @param m 另一个条目的模式
     * @param pos 当前路径中开始比较的位置
     * @return 比较结果，0 表示相等
     */
    private int compareRange(byte[] b, int offset, int end, int m, int pos) {
        return ByteRangeComparator.compare(path, pos, pathLength, mode, b, offset, end, m);

    }

    /**
     * 将路径缓冲区替换为给定长度的新数组
     * @param min 新数组的长度
     * @param curLength 从旧数组复制的字节数
     */

    private void growPath(int min, int curLength) {
        byte[] oldPath = path;
        byte[] newPath = new byte[min];
        System.arraycopy(oldPath, 0, newPath, 0, curLength);

        // 沿 parent 链更新仍指向旧数组的迭代器
        TreePathIterator it = this;
        while (it != null && it.path == oldPath) {
            it.path = newPath;
            it = it.parent;
        }
    }

    /**
     * 从两个迭代器的公共前缀之后开始，比较另一个迭代器的路径与当前路径
     * 
     * @param p 另一个迭代器
     * @param curMode 另一个条目的模式
     * @return 比较结果
     */
    public int compareWith(TreePathIterator p, int curMode) {
        int ch = commonPrefix(this, p);
        return compareRange(p.path, ch, p.pathLength, curMode, ch);
    }

    /**
     * 计算两个TreePathIterator节点之间的公共位置
     * @param a 第一个树节点迭代器
     * @param b 第二个树节点迭代器
     * @return 两个树节点的公共位置
     */
    private static int commonPrefix(TreePathIterator a, TreePathIterator b) {
        do {
            TreePathIterator pa = a.parent;
            TreePathIterator pb = b.parent;
            if (pa == null || pb == null)
                return 0;
            if (pa.child == pb.child)
                return a.prefixLength;
            a = pa;
            b = pb;
        } while (true);
    }

 /**
  * 获取TreePathIterator对应的文件模式
  * 
  * @return 文件模式
  */
    public FileModes getEntryFileMode() {
        return FileModes.fromBits(mode);
    }

    /**
     * 获取文件模式的位掩码
     * @return 文件模式的位掩码
     */
    public int getMode() {
        return mode;
    }

    /**
     * 获取当前条目名称在路径中的起始偏移量
     * @return 名称起始偏移量
     */
    public int getPrefixLength() {
        return prefixLength;
    }

    /**
     * 从路径开头比较给定字节范围与当前条目路径
     * @param b 另一条路径的字节数组
     * @param offset 字节数组中的第一个位置
     * @param end 字节数组中的结束位置
     * @param mode 另一个条目的模式
     * @return 比较结果，0 表示相等
     */
    public int compareRawPath(final byte[] b, final int offset, final int end,
                              final int mode) {
        return compareRange(b, offset, end, mode, 0);
    }

    /**
     * 复制当前条目的名称（路径中 prefixLength 之后的部分）
     * @param out 目标数组
     * @param outOffset 名称应开始写入的目标数组中的偏移量。
     */
    public void copyName(final byte[] out, final int outOffset) {
        System.arraycopy(path, prefixLength, out, outOffset, pathLength
                - prefixLength);
    }

    /**
     * 以当前迭代器为父节点创建空子树迭代器
     * @return 一个EmptyPathIterator实例
     */
    public EmptyPathIterator openSubtree() {
        return new EmptyPathIterator(this);
    }

    /**
     *
     * 创建当前节点的子节点迭代器
     * 
     * @param curWalk 传给 createSubtree 的对象源
     * @param curMode 缺省实现中未使用
     * @return 新的子节点迭代器
     * @throws IncorrectObjectTypeException 类型不对
     * @throws IOException IO异常
     */
    public TreePathIterator enterSubtree(ObjectStore curWalk,
            ObjectWriter curMode)
                    throws IncorrectObjectTypeException, IOException {
        return createSubtree(curWalk);
    }

    /**
     * 获取当前条目名称的长度
     * @return 路径长度减去名称起始偏移量
     */
    public int getNameLength() {
        return pathLength - prefixLength;
    }

    /**
     * 缺省实现返回`false`
     * @return 如果当前条目被标记为忽略，则返回`true`
     */
    public boolean isEntryIgnored() {
        return false;
    }

    /**
     * 缺省实现返回`false`
     * @return 如果当前节点是占位符，则返回`true`
     */
    public boolean isPlaceholder() {
        return false;
    }

    /**
     * 可由子类覆写的回调，缺省实现为空
     */
    public void onEntryEnd() {
    }


    /**
     * 当前节点在其raw id中的起始偏移量
     * @return 当前节点在其raw id中的起始偏移量
     */
    public abstract int getIdOffset();

    /**
     * 获取当前节点的Raw id
     * @return 当前节点的Raw id
     */
    public abstract byte[] getRawId();

    /**
     * 创建当前节点的子节点
     * 
     * @param  dbReader 对象源
     * @return 新的子节点迭代器
     * @throws IncorrectObjectTypeException 类型不对
     * @throws IOException IO错误
     */
    public abstract TreePathIterator createSubtree(ObjectStore dbReader)

            throws IncorrectObjectTypeException, IOException;

    /**
     * 转换当前对象迭代器节点到 ObjectId
     * @return the object id
     */
    public ObjectId toObjectId() {
        return ObjectId.fromRaw(getRawId(), getIdOffset());
    }

    /**
     * 将路径缓冲区扩大为原来的两倍
     *
     * @param minSize 从旧缓冲区保留的字节数
     */
    public void growBuffer(int minSize) {
        growPath(path.length << 1, minSize);
    }

    /**
     * 重写toString方法用于返回当前对象迭代器的类名和路径
     * @return 当前对象迭代器的类名和路径
     */
    @Override
    public String toString() {
        return (new StringBuilder(this.getClass().getSimpleName()))
                .append("[").append(getPathString()).append("]").toString();
    }
    
    
    
    public TreePathIterator(final byte[] oidBuffer) {
        parent = null;
        if (oidBuffer == null || oidBuffer.length <= 0) {
            path = new byte[BUFFER_SIZE];
            prefixLength = 0;
        } else {
            pathLength = oidBuffer.length;
            path = new byte[Math.max(BUFFER_SIZE, pathLength + 1)];
            System.arraycopy(oidBuffer, 0, path, 0, pathLength);
            if (path[pathLength - 1] != '/') {
                path[pathLength++] = '/';
            }
            prefixLength = pathLength;
        }
    }

    public TreePathIterator(final String oidString) {
        parent = null;
        if (oidString == null || oidString.length() <= 0) {
            path = new byte[BUFFER_SIZE];
            prefixLength = 0;
        } else {
            final ByteBuffer b = StandardCharsets.UTF_8.encode(
                    CharBuffer.wrap(oidString));
            pathLength = b.limit();
            path = new byte[Math.max(BUFFER_SIZE, pathLength + 1)];
            b.get(path, 0, pathLength);
            if (path[pathLength - 1] != '/') {
                path[pathLength++] = '/';
            }
            prefixLength = pathLength;
        }
    }

    /** 创建一个新的根迭代器。 */
    public TreePathIterator() {
        parent = null;
        path = new byte[BUFFER_SIZE];
        prefixLength = 0;
    }

    /**
     * 使用给定的路径缓冲区创建子节点
     *
     * @param p 父迭代器
     * @param childPath 子节点的路径缓冲区
     * @param childPrefix 路径中 childPath 名称开始的偏移量
     */
    public TreePathIterator(final TreePathIterator p, final byte[] childPath,
                              final int childPrefix) {
        parent = p;
        path = childPath;
        prefixLength = childPrefix;
    }

    /**
     * 共享父迭代器的路径缓冲区创建子节点，并在父路径后追加 '/'
     *
     * @param p 父迭代器
     */
    public TreePathIterator(final TreePathIterator p) {
        parent = p;
        path = parent.path;

        prefixLength = parent.pathLength + 1;
        if (prefixLength > path.length) {
            growBuffer(parent.pathLength);
        }
        path[prefixLength - 1] = '/';
    }

}
