package unnamed;

import java.util.ListIterator;

public interface IteratorVisitor {
    void visit(ListIterator<DrawableContent> iterator);
}
