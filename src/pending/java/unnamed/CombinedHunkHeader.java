/*
 * Parses and replays one hunk of a combined diff, in which each body line starts with one marker
 * column per parent, followed by the content. parseHeader reads each parent's old start and count,
 * then the new start and count, from the header line. parseHunkLines walks the body to count
 * context, removed and added lines for each parent, and reports any shortfall against the header
 * counts. writeHunkLines and appendHunkLines walk the same body again, from startOffset to
 * endOffset, to split it into per-parent and result streams or to append it line by line.
 */
package unnamed;

import org.eclipse.jgit.util.MutableInteger;
import org.eclipse.jgit.util.RawParseUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.AbbreviatedObjectId;

public class CombinedHunkHeader extends HunkHeaderBase
{
   /**
    * Holds one entry per parent, sized from the DiffEntry's parent count; index r matches the r-th
    * marker column of every body line.
    */
   private ParentRange[] parentRanges;

   public CombinedHunkHeader(final DiffEntry entry, final int offset)
   {
      super(entry, offset, null);
      parentRanges = new ParentRange[entry.getParentCount()];
      for (int r = 0; r < parentRanges.length; r++) {
         // An effectively final copy of r is needed because the anonymous class captures it; each
         // range later asks the entry for the old id at its own parent index.
         final int parentIndex = r;
         parentRanges[r] = new ParentRange() {
            @Override
            public AbbreviatedObjectId getAbbreviatedObjectId()
            {
               return entry.getOldIdAt(parentIndex);
            }
         };
      }
   }

   @Override
   public void parseHeader()
   {
      final byte[] buf = fileHeader.buf;
      final MutableInteger ptr = new MutableInteger();
      // Moves past the first space on the header line so that parsing starts at the first parent
      // range, for example the "-12,5" in "@@@ -12,5 -12,6 +12,7 @@@".
      ptr.value = RawParseUtils.nextLF(buf, startOffset, ' ');
      for (ParentRange r : parentRanges) {
         // The range text begins with '-', which parseBase10 reads as a negative number, so
         // negating it gives the start line: "-12" becomes 12.
         r.startLine = -RawParseUtils.parseBase10(buf, ptr.value, ptr);
         // A comma means an explicit line count follows; without one, the range covers a single
         // line.
         if (buf[ptr.value] == ',')
            r.lineCount = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
         else
            r.lineCount = 1;
      }
      // Adding 1 to ptr.value steps over the separator left after the last parent range before the
      // new-side start is read.
      newStartLine = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
      if (buf[ptr.value] == ',')
         newLineCount = RawParseUtils.parseBase10(buf, ptr.value + 1, ptr);
      else
         newLineCount = 1;
   }

   @Override
   public DiffEntry getParent()
   {
      return (DiffEntry) super.getParent();
   }

   /**
    * @param nth
    *            0 based index of the parent range to obtain
    * @return the requested parent range descriptor
    */
   public ParentRangeBase getParentRange(int nth)
   {
      return parentRanges[nth];
   }

   /**
    * Parse the "++foo --foo" line following the "@@ -a,b +c,d @@" line.
    *
    * @param errors
    *            receives an error for each range with fewer lines than declared
    * @param end
    *            one past the last position to parse.
    * @return the position after the hunk.
    */
   @Override
   public int parseHunkLines(final ErrorSink errors, final int end)
   {
      final byte[] buf = fileHeader.buf;
      // Scanning starts on the line after the hunk header.
      int c = RawParseUtils.nextLF(buf, startOffset);
      // The counters are reset so that parsing the same hunk again does not add to earlier totals.
      for (ParentRange r : parentRanges)
         r.removedCount = r.addedCount = r.contextCount = 0;
      sameLineCount = 0;
      int totAddCnt = 0;
      SCAN: for (; c < end; c = RawParseUtils.nextLF(buf, c)) {
         // lmax is the length of the current line, including its line feed.
         final int lmax = RawParseUtils.nextLF(buf, c) - c;
         // A line too short to hold one marker per parent plus at least one more byte ends the
         // hunk.
         if (lmax < parentRanges.length + 1)
            break;
         int cur = 0, ctx = 0;
         // Only the first column is checked here; any other leading byte, such as the start of the
         // next header, stops the scan.
         switch (buf[c]) {
         case ' ':
         case '+':
         case '-':
            break;

         default:
            break SCAN;
         }
         // Each column adds to the counters of its own parent, and an unexpected byte in any
         // column ends the whole scan.
         for (; cur < parentRanges.length; cur++) {
            switch (buf[c + cur]) {
            case ' ':
               parentRanges[cur].contextCount++;
               ctx++;
               break;
            case '-':
               parentRanges[cur].removedCount++;
               break;
            case '+':
               parentRanges[cur].addedCount++;
               totAddCnt++;
               break;
            default:
               break SCAN;
            }
         }
         // A line that is context in every column is unchanged in the result and counts toward
         // sameLineCount.
         if (ctx == parentRanges.length)
            sameLineCount++;
      }
      for (int cur = 0; cur < parentRanges.length; cur++) {
         final ParentRange r = parentRanges[cur];
         // Example: if the header says 5 lines for a parent and the body gives it 3 context lines
         // and 1 removed line, an error reports 1 missing line for that parent, numbered from 1.
         if (r.contextCount + r.removedCount < r.lineCount)
            errors.error(buf, startOffset, MessageFormat.format(SettingsHolder.getInstance().parentLinesMismatch,
                  r.lineCount - (r.contextCount + r.removedCount), cur + 1));
      }
      if (sameLineCount + totAddCnt < newLineCount)
         errors.error(buf, startOffset,
               MessageFormat.format(SettingsHolder.getInstance().hunkLinesMissing,
                     newLineCount - (sameLineCount + totAddCnt)));
      // Returns the offset where the scan stopped, which is the first line that does not belong to
      // the hunk.
      return c;
   }

   @Override
   public ParentRangeBase getFirstRange()
   {
      return getParentRange(0);
   }

   @Override
   public void writeHunkLines(OutputStream[] all_o) throws IOException
   {
      final byte[] buf = fileHeader.buf;
      int c = startOffset;
      // all_o must hold one stream per parent plus a final stream for the result; stream 0 also
      // receives the header line.
      OutputStream tgt_o = all_o[0];
      c = RawParseUtils.nextLF(buf, c);
      // If the header line already reaches endOffset there is no body, and nothing is written, not
      // even the header.
      if (endOffset <= c)
         return;
      tgt_o.write(buf, startOffset, c - startOffset);
      SCAN: for (; c < endOffset; c = RawParseUtils.nextLF(buf, c)) {
         final int lmax = RawParseUtils.nextLF(buf, c) - c;
         if (lmax < parentRanges.length + 1)
            break;
         switch (buf[c]) {
         case ' ':
         case '+':
         case '-':
            break;

         default:
            break SCAN;
         }
         int removed = 0;
         for (int cur = 0; cur < parentRanges.length; cur++) {
            switch (buf[c + cur]) {
            case ' ':
               // A space or '-' in column cur means the line exists in parent cur, so the whole
               // line, markers included, goes to that parent's stream.
               all_o[cur].write(buf, c, lmax);
               break;
            case '-':
               removed++;
               all_o[cur].write(buf, c, lmax);
               break;
            // A '+' means the line is absent from this parent, so this parent's stream skips it.
            case '+':
               break;
            default:
               break SCAN;
            }
         }
         // the last stream gets every line not removed from all parents
         if (removed < parentRanges.length)
            all_o[parentRanges.length].write(buf, c, lmax);
      }
   }

   @Override
   public void appendHunkLines(StringBuilder r, String[] images, int[] lineNumber)
   {
      final byte[] buf = fileHeader.buf;
      int c = RawParseUtils.nextLF(buf, startOffset);
      if (endOffset <= c)
         return;
      // The header line is appended first, as a primary line for index 0.
      appendPrimaryLine(r, images, lineNumber, 0);
      SCAN: for (; c < endOffset; c = RawParseUtils.nextLF(buf, c)) {
         final int lmax = RawParseUtils.nextLF(buf, c) - c;
         if (lmax < parentRanges.length + 1)
            break;
         switch (buf[c]) {
         case ' ':
         case '+':
         case '-':
            break;

         default:
            break SCAN;
         }
         // The first parent that contains the line gets the primary append and any later such
         // parents get secondary appends; a line with '+' in every column falls through to the
         // result index parentRanges.length.
         boolean minus = false;
         for (int cur = 0; cur < parentRanges.length; cur++) {
            switch (buf[c + cur]) {
            case ' ':
            case '-':
               break;
            case '+':
               // Moves on to the next column without appending for a parent that lacks the line.
               continue;
            default:
               break SCAN;
            }
            if (minus)
               appendSecondaryLine(images, lineNumber, cur);
            else {
               minus = true;
               appendPrimaryLine(r, images, lineNumber, cur);
            }
         }
         if (!minus)
            appendPrimaryLine(r, images, lineNumber, parentRanges.length);
      }
   }

   /**
    * Adds a context counter to the base range; because the constructor is private, subclasses can
    * only be declared inside CombinedHunkHeader, as in its constructor.
    */
   public abstract static class ParentRange extends ParentRangeBase
   {
      public int contextCount;

      private ParentRange()
      {
      }
   }
}
