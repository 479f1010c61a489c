/*
 * Walks a tree that is defined only by the abstract children method, in breadth-first, pre-order
 * or post-order sequence. Each traversal factory returns a FluentIterable whose iterator builds a
 * fresh inner iterator that reads children from the enclosing traverser. This means every pass
 * asks children again and sees the tree as it is at that moment. The pre-order and post-order
 * iterables also override forEach with a recursive consumer, so those paths use the call stack
 * rather than a deque. Recursion depth therefore grows with tree depth.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.AbstractIterator;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Queue;
import java.util.function.Consumer;

@Deprecated
@Beta
@GwtCompatible
public abstract class TreeTraverser<T> {
    /**
     * Called once per visited node during a traversal, so its cost and its result shape every
     * walk.
     */
    public abstract Iterable<T> children(T t);

    /**
     * Adapts a function into a traverser; the raw cast lets a mapper typed with a subtype of
     * Iterable be returned as Iterable of T.
     */
    @Deprecated
    public static <T> TreeTraverser<T> fromFunction(final Function<T, ? extends Iterable<T>> mapper) {
        Preconditions.checkNotNull(mapper);
        return new TreeTraverser<T>() {
            @Override
            public Iterable<T> children(T node) {
                return (Iterable) mapper.apply(node);
            }
        };
    }

    @Deprecated
    public final FluentIterable<T> breadthFirst(final T root) {
        Preconditions.checkNotNull(root);
        return new FluentIterable<T>() {
            @Override
            public UnmodifiableIterator<T> iterator() {
                return new BreadthFirstIterator(root);
            }
        };
    }

    /**
     * Holds the frontier in a FIFO queue, starting from the root alone. Each next call removes one
     * node and enqueues all its children, so every level comes out before the next one.
     */
    public final class BreadthFirstIterator extends UnmodifiableIterator<T> implements PeekingIterator<T> {
        private final Queue<T> queue = new ArrayDeque();

        public BreadthFirstIterator(T root) {
            this.queue.add(root);
        }

        @Override
        public boolean hasNext() {
            return !this.queue.isEmpty();
        }

        @Override
        public T next() {
            // ArrayDeque.remove throws NoSuchElementException when the queue is empty, so next
            // past the end fails rather than returning null.
            T current = this.queue.remove();
            Iterables.addAll(this.queue, TreeTraverser.this.children(current));
            return current;
        }

        @Override
        public T peek() {
            // Shows the head without expanding it; children are read only when next consumes the
            // node.
            return this.queue.element();
        }
    }

    @Deprecated
    public final FluentIterable<T> preOrder(final T root) {
        Preconditions.checkNotNull(root);
        return new FluentIterable<T>() {
            @Override
            public void forEach(Consumer<? super T> action) {
                Preconditions.checkNotNull(action);
                // Emits a node before recursing into its children. Passing this to forEach reuses
                // the same consumer at every depth.
                new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        action.accept(t);
                        TreeTraverser.this.children(t).forEach(this);
                    }
                }.accept(root);
            }

            @Override
            public UnmodifiableIterator<T> iterator() {
                return TreeTraverser.this.preOrderIterator(root);
            }
        };
    }

    public UnmodifiableIterator<T> preOrderIterator(T root) {
        return new PreOrderIterator(root);
    }

    /**
     * Keeps a stack of child iterators, one per open level, with the deepest level last.
     */
    public final class PreOrderIterator extends UnmodifiableIterator<T> {
        private final Deque<Iterator<T>> stack = new ArrayDeque();

        public PreOrderIterator(T root) {
            this.stack.addLast(Iterators.singletonIterator(Preconditions.checkNotNull(root)));
        }

        @Override
        public boolean hasNext() {
            return !this.stack.isEmpty();
        }

        @Override
        public T next() {
            // Trace with A having children B and C, and B having child D: the stack starts as
            // [it(A)]. It yields A and drops the exhausted it(A), then pushes it(B,C). It yields B
            // and pushes it(D), then yields D. Finally it yields C, giving the order A B D C.
            Iterator<T> itr = (Iterator) this.stack.getLast();
            T result = Preconditions.checkNotNull(itr.next());
            // Exhausted iterators are popped before the children are pushed, so hasNext can judge
            // by whether the stack is empty.
            if (!itr.hasNext()) {
                this.stack.removeLast();
            }
            Iterator<T> childItr = TreeTraverser.this.children(result).iterator();
            if (childItr.hasNext()) {
                this.stack.addLast(childItr);
            }
            return result;
        }
    }

    @Deprecated
    public final FluentIterable<T> postOrder(final T root) {
        Preconditions.checkNotNull(root);
        return new FluentIterable<T>() {
            @Override
            public void forEach(Consumer<? super T> action) {
                Preconditions.checkNotNull(action);
                // Recurses into the children first and emits the node afterwards, the reverse of
                // the pre-order consumer.
                new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        TreeTraverser.this.children(t).forEach(this);
                        action.accept(t);
                    }
                }.accept(root);
            }

            @Override
            public UnmodifiableIterator<T> iterator() {
                return TreeTraverser.this.postOrderIterator(root);
            }
        };
    }

    public UnmodifiableIterator<T> postOrderIterator(T root) {
        return new PostOrderIterator(root);
    }

    /**
     * Each stack entry pairs a node with its live child iterator, and a node is returned only once
     * that iterator is used up.
     */
    public final class PostOrderIterator extends AbstractIterator<T> {
        private final ArrayDeque<PostOrderNode<T>> stack = new ArrayDeque();

        public PostOrderIterator(T root) {
            this.stack.addLast(newNode(root));
        }

        private PostOrderNode<T> newNode(T root) {
            return new PostOrderNode(root, TreeTraverser.this.children(root).iterator());
        }

        @Override
        public T computeNext() {
            // Same tree as in pre-order: A pushes B, and B pushes D. D has no children, so D is
            // returned. B is now exhausted and is returned. A then pushes C, and C and A follow,
            // giving D B C A.
            while (!this.stack.isEmpty()) {
                PostOrderNode<T> top = (PostOrderNode) this.stack.getLast();
                if (top.childIterator.hasNext()) {
                    this.stack.addLast(newNode(top.childIterator.next()));
                } else {
                    this.stack.removeLast();
                    return top.value;
                }
            }
            // An empty stack means the root has been returned, and endOfData tells
            // AbstractIterator that iteration is over.
            return endOfData();
        }
    }

    public static final class PostOrderNode<T> {
        public final T value;
        public final Iterator<T> childIterator;

        public PostOrderNode(T root, Iterator<T> childIterator) {
            this.value = Preconditions.checkNotNull(root);
            this.childIterator = (Iterator) Preconditions.checkNotNull(childIterator);
        }
    }
}
