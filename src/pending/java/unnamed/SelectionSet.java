/*
 * Declares a collection of selected items that is addressed by integer id and supports bulk
 * selection, add, remove, lookup, size and clear.
 */
package unnamed;

import java.util.List;

public interface SelectionSet {
   void setSelectedIds(List<Integer> ids);

   boolean addItem(AbstractEventSource item);

   int size();

   void clear();

   boolean removeItem(AbstractEventSource item);

   boolean contains(int id);
}
