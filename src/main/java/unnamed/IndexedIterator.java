/*
 * Walks a fixed-size indexed sequence in both directions with a cursor that sits between elements,
 * and leaves element lookup to subclasses through getElement. next, previous and the index queries
 * all read and move this one cursor.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

/**
 * 带索引的迭代器。
 *
 * @param <E> 元素类型
 */
public abstract class IndexedIterator<E> extends UnmodifiableListIterator<E> {
   
   /**
    * Final, so hasNext keeps using the size given at construction.
    */
   private final int size;
   
   /** 当前位置的索引。 */
   private int position;
   
   /**
    * 创建 {@link IndexedIterator}。
    * 
    * @param size 列表大小
    * @param position 初始位置
    */
   public IndexedIterator(final int size, final int position) {
      // The start position is checked against size before any field is set.
      Preconditions.checkPositionIndex(position, size, "index");
      this.size = size;
      this.position = position;
   }
   
   /**
    * 获取迭代器的当前元素。
    *
    * @return 当前元素
    * @exception NoSuchElementException 如果迭代器已经到达末尾
    */
   @Override
   public final E next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      // Reads at the old cursor, then advances. Starting at 0, next reads index 0, and a following
      // previous reads index 0 again.
      return getElement(this.position++);
   }
   
   /**
    * 获取迭代器的前一个元素。
    *
    * @return 前一个元素
    * @exception NoSuchElementException 如果迭代器已经到达起始位置
    */
   @Override
   public final E previous() {
      if (!hasPrevious()) {
         throw new NoSuchElementException();
      }
      return getElement(--this.position);
   }
   
   public abstract E getElement(final int index);
   
   @Override
   public final boolean hasNext() {
      return this.position < this.size;
   }
   
   @Override
   public final boolean hasPrevious() {
      return this.position > 0;
   }
   
   @Override
   public final int nextIndex() {
      return this.position;
   }
   
   @Override
   public final int previousIndex() {
      return this.position - 1;
   }
}
