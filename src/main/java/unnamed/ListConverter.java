/*
 * Copies arrays into new ArrayLists sized to the array, so later changes to a list leave the
 * source array as it was. toIntegerList boxes each int on the way.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 把节点里的数组转成可再增删的列表；数组为 null 时给空列表。
 */
public final class ListConverter {

    private ListConverter() {
    }

    public static <T> List<T> toList(T[] array) {
        List<T> list = new ArrayList<>(array == null ? 0 : array.length);
        if (array != null) {
            for (T item : array) {
                list.add(item);
            }
        }
        return list;
    }

    public static List<Integer> toIntegerList(int[] array) {
        List<Integer> list = new ArrayList<>(array == null ? 0 : array.length);
        if (array != null) {
            for (int item : array) {
                list.add(item);
            }
        }
        return list;
    }
}
