/*
 * Presents several ChannelStream sources as one ref database by merging their results in name
 * order. Each query opens one cursor per source, tags it with that source's array position and
 * feeds it to a priority queue. MergedRefIterator merges RefCursor results, and MergedRefMap
 * merges StreamSource results. For one ref name, the entry with the highest update index wins, and
 * on a tie the higher position wins; the other sources' entries for that name are skipped. The
 * database's own includeAll flag then decides whether unborn entries are reported.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.PriorityQueue;

import org.eclipse.jgit.lib.Ref;

public class MergedRefDatabase extends RefDatabase {
   private final ChannelStream[] sources;

   public MergedRefDatabase(List<ChannelStream> sources) {
      // The array is fixed here, so later changes to the passed list do not reach this database.
      this.sources = sources.toArray(new ChannelStream[0]);

      for(ChannelStream source : this.sources) {
         source.setIncludeAll(true);
      }
   }

   public StreamSource getRefMap() throws IOException {
      MergedRefMap m = new MergedRefMap();

      for(int i = 0; i < this.sources.length; ++i) {
         // enqueue loads each source's first entry and closes sources that are already empty, so
         // the caller's first load returns the first merged entry.
         m.enqueue(new RefEntry(this.sources[i].getRefMap(), i));
      }

      return m;
   }

   public boolean isComplete() throws IOException {
      boolean isComplete = true;

      // Stops at the first incomplete source; with no sources the result is true.
      for(int i = 0; isComplete && i < this.sources.length; ++i) {
         isComplete = isComplete && this.sources[i].isComplete();
      }

      return isComplete;
   }

   public RefCursor getRefsByPrefix(String prefix) throws IOException {
      MergedRefIterator it = new MergedRefIterator();

      for(int i = 0; i < this.sources.length; ++i) {
         it.enqueue(new RefIteratorEntry(this.sources[i].getRefsByPrefix(prefix), i));
      }

      return it;
   }

   public long getLastModified() throws IOException {
      // With no sources, both this and getMinLastModified report 0.
      if (this.sources.length == 0) {
         return 0L;
      } else {
         long max = this.sources[this.sources.length - 1].getLastModified();

         for(int i = this.sources.length - 2; i >= 0; --i) {
            if (max < this.sources[i].getLastModified()) {
               max = this.sources[i].getLastModified();
            }
         }

         return max;
      }
   }

   public long getMinLastModified() throws IOException {
      if (this.sources.length == 0) {
         return 0L;
      } else {
         long min = this.sources[0].getMinLastModified();

         for(int i = 1; i < this.sources.length; ++i) {
            if (this.sources[i].getMinLastModified() < min) {
               min = this.sources[i].getMinLastModified();
            }
         }

         return min;
      }
   }

   public int getQueueCapacity() {
      // PriorityQueue rejects an initial capacity below 1, so an empty source list still yields 1.
      return Math.max(1, this.sources.length);
   }

   public RefCursor getAllRefs() throws IOException {
      MergedRefIterator it = new MergedRefIterator();

      for(int i = 0; i < this.sources.length; ++i) {
         it.enqueue(new RefIteratorEntry(this.sources[i].getAllRefs(), i));
      }

      return it;
   }

   public StreamSource getRefsAtTime(String name, long timestamp) throws IOException {
      MergedRefMap m = new MergedRefMap();

      for(int i = 0; i < this.sources.length; ++i) {
         m.enqueue(new RefEntry(this.sources[i].getRefsAtTime(name, timestamp), i));
      }

      return m;
   }

   public RefCursor getRefsByObjectId(AbbreviatedKey oid) throws IOException {
      // Each source matches oid only within itself. FilteredRefIterator re-checks every name
      // against the merged winner, because a match in one source may be overridden by a newer
      // entry for that name elsewhere.
      MergedRefIterator it = new FilteredRefIterator(oid);

      for(int i = 0; i < this.sources.length; ++i) {
         it.enqueue(new RefIteratorEntry(this.sources[i].getRefsByObjectId(oid), i));
      }

      return it;
   }

   public RefCursor getRefsByName(String refname) throws IOException {
      MergedRefIterator it = new MergedRefIterator();

      for(int i = 0; i < this.sources.length; ++i) {
         it.enqueue(new RefIteratorEntry(this.sources[i].getRefsByName(refname), i));
      }

      return it;
   }

   /**
    * Reports only names whose merged value equals objectId; getRef returns the re-resolved winner,
    * not the raw per-source match.
    */
   public class FilteredRefIterator extends MergedRefIterator {
      public final AbbreviatedKey objectId;
      public Ref matchedRef;

      public FilteredRefIterator(AbbreviatedKey objectId) {
         this.objectId = objectId;
         this.matchedRef = null;
      }

      @Override
      public Ref getRef() {
         return this.matchedRef;
      }

      @Override
      public boolean isClean() throws IOException {
         try {
            while(super.isClean()) {
               String refName = super.getRef().getName();

               // Re-resolve the name across all sources and keep it only if its current value matches
               try (RefCursor refCursor = MergedRefDatabase.this.getRefsByName(refName)) {
                  // The first ref of the name lookup is the merged winner, so only its
                  // O8〇oO8〇88bbzf() result is compared; a name with no surviving ref is passed
                  // over.
                  if (refCursor.isClean() && this.objectId.equals(refCursor.getRef().O8〇oO8〇88bbzf())) {
                     this.matchedRef = refCursor.getRef();
                     return true;
                  }
               }
            }

            return false;
         } catch (Throwable e) {
            // The caught throwable is rethrown as is, without wrapping; the unchecked generic cast
            // in rethrowUnchecked lets a checked type pass through.
            throw rethrowUnchecked(e);
         }
      }

      private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
         throw (T) e;
      }
   }

   public class MergedRefIterator extends RefCursor {
      /**
       * Holds the smallest entry outside the heap and is never larger than any queued entry. When
       * the just-advanced cursor is still the smallest, it goes back here without a heap insert
       * and poll.
       */
      private RefIteratorEntry pending;
      private Ref currentRef;
      private final PriorityQueue<RefIteratorEntry> queue = new PriorityQueue<>(MergedRefDatabase.this.getQueueCapacity(), RefIteratorEntry::compareEntries);

      private RefIteratorEntry takeNext() {
         if (this.pending != null) {
            RefIteratorEntry r = this.pending;
            this.pending = null;
            return r;
         } else {
            return (RefIteratorEntry)this.queue.poll();
         }
      }

      /**
       * Advances every other cursor whose current name equals oldName, each through enqueue, so
       * lower-ranked copies of the ref are never reported.
       */
      private void skipDuplicates(String oldName) throws IOException {
         while(true) {
            RefIteratorEntry peeked = this.pending != null ? this.pending : (RefIteratorEntry)this.queue.peek();
            if (peeked == null || !oldName.equals(peeked.getRefName())) {
               return;
            }

            this.enqueue(this.takeNext());
         }
      }

      @Override
      public Ref getRef() {
         return this.currentRef;
      }

      @Override
      public void close() {
         if (this.pending != null) {
            this.pending.refIterator.close();
            this.pending = null;
         }

         // Every open cursor sits in pending or the queue, since enqueue closes exhausted ones, so
         // this loop closes them all.
         while(!this.queue.isEmpty()) {
            RefIteratorEntry ref = (RefIteratorEntry)this.queue.remove();
            ref.refIterator.close();
         }

      }

      @Override
      public boolean isClean() throws IOException {
         while(true) {
            RefIteratorEntry r = this.takeNext();
            if (r == null) {
               return false;
            }

            // The ref must be read before enqueue, because enqueue advances this cursor.
            this.currentRef = r.refIterator.getRef();
            boolean returnRef = MergedRefDatabase.this.includeAll || !r.refIterator.isUnborn();
            this.enqueue(r);
            // Duplicates are skipped even when this entry is not returned, so an unborn winner
            // hides the other sources' values. Example: source 0 holds refs/heads/x at update
            // index 3 and source 1 holds it unborn at 5; with includeAll off, the name is not
            // reported at all.
            this.skipDuplicates(this.currentRef.getName());
            if (returnRef) {
               return true;
            }
         }
      }

      public void enqueue(RefIteratorEntry next) throws IOException {
         // This isClean call advances the cursor, so each enqueue moves the entry to its next ref.
         if (!next.refIterator.isClean()) {
            next.refIterator.close();
         } else {
            RefIteratorEntry head;
            if (this.pending == null) {
               head = (RefIteratorEntry)this.queue.peek();
               if (head != null && RefIteratorEntry.compareEntries(next, head) >= 0) {
                  this.pending = (RefIteratorEntry)this.queue.poll();
                  this.queue.add(next);
               } else {
                  this.pending = next;
               }
            } else {
               if (RefIteratorEntry.compareEntries(next, this.pending) > 0) {
                  this.queue.add(next);
               } else {
                  this.queue.add(this.pending);
                  this.pending = next;
               }
            }
         }
      }
   }

   /**
    * Merges StreamSource results the same way, with load as the advance step. Only entries with
    * the same name and the same time count as duplicates, so one name can be reported at several
    * times.
    */
   public class MergedRefMap extends StreamSource {
      private String currentName;
      private ObjectRef currentMeta;
      private long currentTime;
      private final PriorityQueue<RefEntry> queue = new PriorityQueue<>(MergedRefDatabase.this.getQueueCapacity(), RefEntry::compareEntries);

      private void skipDuplicates(String oldName, long oldTime) throws IOException {
         while(true) {
            RefEntry r = queue.peek();
            if (r != null && oldName.equals(r.getRefName()) && oldTime == r.getTimestamp()) {
               this.enqueue((RefEntry)this.queue.remove());
               continue;
            }

            return;
         }
      }

      @Override
      public String getRefName() {
         return this.currentName;
      }

      @Override
      public void close() {
         while(!this.queue.isEmpty()) {
            RefEntry r = (RefEntry)this.queue.remove();
            r.refMap.close();
         }

      }

      public void enqueue(RefEntry next) throws IOException {
         // load advances the source; an exhausted one is closed and not queued.
         if (next.refMap.load()) {
            this.queue.add(next);
         } else {
            next.refMap.close();
         }

      }

      @Override
      public ObjectRef getObject() {
         return this.currentMeta;
      }

      @Override
      public long getSize() {
         return this.currentTime;
      }

      @Override
      public boolean load() throws IOException {
         while(true) {
            RefEntry next = (RefEntry)this.queue.poll();
            if (next == null) {
               return false;
            }

            this.currentName = next.refMap.getRefName();
            this.currentTime = next.refMap.getSize();
            this.currentMeta = next.refMap.getObject();
            // An entry with no object is returned only when includeAll is set, yet it still
            // suppresses the same name and time from other sources.
            boolean returnRef = MergedRefDatabase.this.includeAll || this.currentMeta != null;
            // Runs before this source is re-queued, so it skips only other sources' entries and
            // leaves the polled source's own next entries alone.
            this.skipDuplicates(this.currentName, this.currentTime);
            this.enqueue(next);
            if (returnRef) {
               return true;
            }
         }
      }
   }

   public static class RefIteratorEntry {
      public final RefCursor refIterator;
      public final int index;

      public RefIteratorEntry(RefCursor refIterator, int index) {
         this.refIterator = refIterator;
         this.index = index;
      }

      public long getTimestamp() {
         return this.refIterator.getRef().getUpdateIndex();
      }

      public String getRefName() {
         return this.refIterator.getRef().getName();
      }

      /**
       * Orders by name ascending, then higher update index first, then higher position first.
       * Example: same name at index 5 from position 0 and index 7 from position 1, so position 1
       * sorts first; if both were 5, position 1 would still win.
       */
      public static int compareEntries(RefIteratorEntry a, RefIteratorEntry b) {
         int cmp = a.getRefName().compareTo(b.getRefName());
         if (cmp == 0) {
            cmp = Long.signum((long)b.getTimestamp() - (long)a.getTimestamp());
         }

         if (cmp == 0) {
            cmp = b.index - a.index;
         }

         return cmp;
      }

   }

   public static class RefEntry {
      public final StreamSource refMap;
      public final int index;

      public RefEntry(StreamSource refMap, int index) {
         this.refMap = refMap;
         this.index = index;
      }

      public String getRefName() {
         return this.refMap.getRefName();
      }

      public long getTimestamp() {
         return this.refMap.getSize();
      }

      /**
       * Same order as RefIteratorEntry.compareEntries, with getSize as the time.
       */
      public static int compareEntries(RefEntry a, RefEntry b) {
         int cmp = a.getRefName().compareTo(b.getRefName());
         if (cmp == 0) {
            cmp = Long.signum((long)b.getTimestamp() - (long)a.getTimestamp());
         }

         if (cmp == 0) {
            cmp = b.index - a.index;
         }

         return cmp;
      }
   }
}
