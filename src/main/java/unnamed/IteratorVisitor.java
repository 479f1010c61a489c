/*
 * A callback that is handed a ListIterator over Content elements.
 */
package unnamed;

import java.util.ListIterator;
import com.airbnb.lottie.animation.content.Content;

public interface IteratorVisitor {
    void visit(ListIterator<Content> iterator);
}
