/*
 * Builds tree filters that pass an entry only when every child filter passes it, through the
 * static factories allOf and and. Two-filter inputs become a PairAndFilter, unless one side is the
 * ALL filter, in which case the other is returned alone. Longer inputs become a MultiAndFilter
 * over a private array. Both combiners merge the children's matchFilter results, where 1 excludes
 * and 0 or -1 includes, as include shows.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

/** Abstract base class for tree filters combining multiple child filters. */
public abstract class CombinedTreeFilter extends TreeFilter {
   /**
    * Copies the collection into a fresh array, so later changes to the collection do not reach the
    * filter; fewer than two entries throws IllegalArgumentException.
    */
   public static TreeFilter allOf(Collection<TreeFilter> list) {
      if (list.size() < 2)
         throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);

      TreeFilter[] subfilters = new TreeFilter[list.size()];
      list.toArray(subfilters);
      if (subfilters.length == 2)
         return and(subfilters[0], subfilters[1]);
      return new MultiAndFilter(subfilters);
   }

   /**
    * Skips the wrapper when either side is ALL, since ANDing with an always-true filter changes
    * nothing; and(ALL, ALL) returns ALL itself.
    */
   public static TreeFilter and(TreeFilter a, TreeFilter b) {
      if (a == ALL)
         return b;
      if (b == ALL)
         return a;
      return new PairAndFilter(a, b);
   }

   public static TreeFilter allOf(TreeFilter[] subfilters) {
      if (subfilters.length == 2)
         return and(subfilters[0], subfilters[1]);
      if (subfilters.length < 2)
         throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);

      // Copied because MultiAndFilter keeps the array it is given as is, so the caller's later
      // writes to subfilters cannot alter the filter.
      TreeFilter[] s = new TreeFilter[subfilters.length];
      System.arraycopy(subfilters, 0, s, 0, subfilters.length);
      return new MultiAndFilter(s);
   }

   public static class PairAndFilter extends CombinedTreeFilter {
      private final TreeFilter first;

      private final TreeFilter second;

      public PairAndFilter(TreeFilter one, TreeFilter two) {
         this.first = one;
         this.second = two;
      }

      /**
       * Clones both children rather than sharing them, so the copy holds its own child instances.
       */
      public TreeFilter clone() {
         return new PairAndFilter(this.first.clone(), this.second.clone());
      }

      public String toString() {
         return "(" + this.first
               .toString() + " AND " + this.second
               .toString() + ")";
      }

      /**
       * Returns at the first 1, so the second filter is never consulted once the first excludes;
       * otherwise any -1 wins over 0. Example: first -1 and second 0 gives -1; first 0 and second
       * 1 gives 1.
       */
      public int matchFilter(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         int a = this.first.matchFilter(walker);
         if (a == 1)
            return 1;
         int b = this.second.matchFilter(walker);
         if (b == 1)
            return 1;
         if (a == -1 || b == -1)
            return -1;
         return 0;
      }

      public boolean include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         return (matchFilter(walker) <= 0);
      }

      public boolean shouldBeRecursive() {
         return (this.first.shouldBeRecursive() || this.second
               .shouldBeRecursive());
      }
   }

   public static class MultiAndFilter extends CombinedTreeFilter {
      private final TreeFilter[] filters;

      public MultiAndFilter(TreeFilter[] all) {
         this.filters = all;
      }

      public TreeFilter clone() {
         TreeFilter[] n = new TreeFilter[this.filters.length];
         for (int i = 0; i < n.length; i++)
            n[i] = this.filters[i].clone();
         return new MultiAndFilter(n);
      }

      /**
       * Joins children with " AND " inside one pair of parentheses, e.g. "(a AND b AND c)", and
       * nested combiners add their own.
       */
      public String toString() {
         StringBuilder r = new StringBuilder();
         r.append("(");
         for (int i = 0; i < this.filters.length; i++) {
            if (i > 0)
               r.append(" AND ");
            r.append(this.filters[i].toString());
         }
         r.append(")");
         return r.toString();
      }

      /**
       * Same rule as the pair for any count: returns 1 at the first excluding child without
       * calling the rest, otherwise -1 if any child gave -1, else 0. Example: results 0, -1, 0
       * give -1; results 0, -1, 1 give 1 and the earlier -1 is dropped.
       */
      public int matchFilter(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         int r = 0;
         for (TreeFilter filter : this.filters) {
            int v = filter.matchFilter(walker);
            if (v == 1)
               return 1;
            if (v == -1)
               r = -1;
         }
         return r;
      }

      public boolean include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         return (matchFilter(walker) <= 0);
      }

      public boolean shouldBeRecursive() {
         for (TreeFilter f : this.filters) {
            if (f.shouldBeRecursive())
               return true;
         }
         return false;
      }
   }
}
