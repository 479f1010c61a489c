/*
 * Yields the source's elements in comparator order. On the first lookahead it drains the whole
 * source into a list and sorts it, then each computeNext call sets the inherited hasValue and
 * nextValue from that list.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import com.google.common.collect.Lists;

/**
 * 负责按照一定的比较规则，将原始集合中的元素进行排序，要求当用户调用hasNext()和next()方法时，可以按照规则顺序来返回元素。
 */
public class SortedIterator<T> extends LookaheadIterator<T> {

    private final Iterator<? extends T> sourceIterator;
    private final Comparator<? super T> comparator;

    private Iterator<T> currentIterator;

    public SortedIterator(
            Iterator<? extends T> source, Comparator<? super T> comparator) {
        this.sourceIterator = source;
        this.comparator = comparator;
    }

    @Override
    public void computeNext() {
        if(computed == false) {
            List<T> collectedItems = Lists.newArrayList(sourceIterator);
            // Collections.sort is stable, so elements the comparator ranks equal keep their source
            // order; an empty source makes hasValue false at once.
            Collections.sort(collectedItems, comparator);
            currentIterator = collectedItems.iterator();
        }

        hasValue = currentIterator.hasNext();
        if(hasValue) {
            nextValue = currentIterator.next();
        }
    }
}
