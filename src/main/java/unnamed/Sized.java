/*
 * Contract for objects that report their own size as an int.
 */
package unnamed;

public interface Sized {
    /**
     * 获取对象大小的方法
     */
    int getSize();
}
