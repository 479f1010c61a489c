package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.treewalk.TreeWalk;

/** Abstract base class for tree filters combining multiple child filters. */
public abstract class CombinedTreeFilter extends EntryFilter {
   public static EntryFilter allOf(Collection<EntryFilter> list) {
      if (list.size() < 2)
         throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);

      EntryFilter[] subfilters = new EntryFilter[list.size()];
      list.toArray(subfilters);
      if (subfilters.length == 2)
         return and(subfilters[0], subfilters[1]);
      return new MultiAndFilter(subfilters);
   }

   public static EntryFilter and(EntryFilter a, EntryFilter b) {
      if (a == ALL)
         return b;
      if (b == ALL)
         return a;
      return new PairAndFilter(a, b);
   }

   public static EntryFilter allOf(EntryFilter[] subfilters) {
      if (subfilters.length == 2)
         return and(subfilters[0], subfilters[1]);
      if (subfilters.length < 2)
         throw new IllegalArgumentException(JGitText.get().atLeastTwoFiltersNeeded);

      EntryFilter[] s = new EntryFilter[subfilters.length];
      System.arraycopy(subfilters, 0, s, 0, subfilters.length);
      return new MultiAndFilter(s);
   }

   public static class PairAndFilter extends CombinedTreeFilter {
      private final EntryFilter first;

      private final EntryFilter second;

      public PairAndFilter(EntryFilter one, EntryFilter two) {
         this.first = one;
         this.second = two;
      }

      public EntryFilter clone() {
         return new PairAndFilter(this.first.clone(), this.second.clone());
      }

      public String toString() {
         return "(" + this.first
               .toString() + " AND " + this.second
               .toString() + ")";
      }

      public int include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         int a = this.first.include(walker);
         if (a == 1)
            return 1;
         int b = this.second.include(walker);
         if (b == 1)
            return 1;
         if (a == -1 || b == -1)
            return -1;
         return 0;
      }

      public boolean shouldBeRecursive(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         return (include(walker) <= 0);
      }

      public boolean requiresRecursion() {
         return (this.first.requiresRecursion() || this.second
               .requiresRecursion());
      }
   }

   public static class MultiAndFilter extends CombinedTreeFilter {
      private final EntryFilter[] filters;

      public MultiAndFilter(EntryFilter[] all) {
         this.filters = all;
      }

      public EntryFilter clone() {
         EntryFilter[] n = new EntryFilter[this.filters.length];
         for (int i = 0; i < n.length; i++)
            n[i] = this.filters[i].clone();
         return new MultiAndFilter(n);
      }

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

      public int include(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         int r = 0;
         for (EntryFilter filter : this.filters) {
            int v = filter.include(walker);
            if (v == 1)
               return 1;
            if (v == -1)
               r = -1;
         }
         return r;
      }

      public boolean shouldBeRecursive(TreeWalk walker) throws MissingObjectException, IncorrectObjectTypeException, IOException {
         return (include(walker) <= 0);
      }

      public boolean requiresRecursion() {
         for (EntryFilter f : this.filters) {
            if (f.requiresRecursion())
               return true;
         }
         return false;
      }
   }
}
