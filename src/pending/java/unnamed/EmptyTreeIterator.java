/*
 * Tree iterator with no entries: it is always at its end and at EOF and is never a subtree, so
 * stepping methods do nothing. Entering a subtree yields another empty iterator under this one.
 * Placeholder status and entry-end events come from the parent chain.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.ObjectId;

public class EmptyTreeIterator extends TreePathIterator {
   public EmptyTreeIterator() {
   }

   public EmptyTreeIterator(TreePathIterator p) {
      super(p);
      // The current path is the parent's prefix itself, with no entry name appended.
      this.pathLength = this.prefixLength;
   }

   public EmptyTreeIterator(TreePathIterator p, byte[] path, int pLen) {
      super(p, path, pLen);
      // The path covers the first pLen - 1 bytes of the given path.
      this.pathLength = pLen - 1;
   }

   @Override
   public TreePathIterator createSubtree(ObjectDatabase obj) throws IncorrectObjectTypeException, IOException {
      return new EmptyTreeIterator(this);
   }

   @Override
   public boolean isPlaceholder() {
      // A root iterator without a parent is never a placeholder; otherwise the parent's status is
      // inherited all the way up.
      return this.parent != null && this.parent.isPlaceholder();
   }

   @Override
   public boolean isSubtree() {
      return false;
   }

   @Override
   public boolean isEof() {
      return true;
   }

   @Override
   public void skip(int base) throws CorruptObjectException {
   }

   @Override
   public void skipToEnd() {
   }

   @Override
   public boolean isAtEnd() {
      return true;
   }

   @Override
   public void advance(int base) throws CorruptObjectException {
   }

   @Override
   public byte[] getRawId() {
      // Returns the shared EMPTY_ID_BYTES at offset 0, consistent with getIdOffset.
      return EMPTY_ID_BYTES;
   }

   @Override
   public int getIdOffset() {
      return 0;
   }

   @Override
   public ObjectId toObjectId() {
      return ObjectId.zeroId();
   }

   @Override
   public void onEntryEnd() {
      // Passes the end-of-entry notice up so that the enclosing iterators can finish their own
      // entries.
      if (this.parent != null) {
         this.parent.onEntryEnd();
      }

   }
}
