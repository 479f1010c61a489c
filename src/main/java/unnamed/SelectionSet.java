/*
 * Declares a collection of selected items that is addressed by integer id and supports bulk
 * selection, add, remove, lookup, size and clear.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloadListener;

import java.util.List;

public interface SelectionSet {
   void setSelectedIds(List<Integer> ids);

   boolean addItem(FileDownloadListener item);

   int size();

   void clear();

   boolean removeItem(FileDownloadListener item);

   boolean contains(int id);
}
