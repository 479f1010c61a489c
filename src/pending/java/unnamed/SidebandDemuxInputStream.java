/*
 * Demultiplexes a git sideband stream into plain bytes for read callers. fillBuffer reads pkt-line
 * headers and band bytes from the shared input. Band 1 data is handed out through read, band 2
 * text is cut into lines that become TaskProgress updates or go to the message writer and the
 * optional echo stream, and band 3 raises TransportException. A zero-length packet ends the
 * stream, and pending carries a partial progress line across packets.
 */
package unnamed;

import org.eclipse.jgit.util.RawParseUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jgit.errors.PackProtocolException;
import org.eclipse.jgit.errors.TransportException;
import org.eclipse.jgit.transport.PacketLineIn;

public class SidebandDemuxInputStream extends InputStream {
   public static final int SIDEBAND_PROGRESS = 2;
   public static final int SIDEBAND_ERROR = 3;
   public static final int SIDEBAND_DATA = 1;
   private static Pattern COUNT_PATTERN;
   private static Pattern PERCENT_PATTERN;
   private boolean eof;
   /**
    * Bytes of the current band 1 payload not yet returned; the read methods decrement it, and
    * fillBuffer fetches the next packet once it reaches zero.
    */
   private int remaining;
   private int lastCount;
   private int band;
   private String pending = "";
   private final InputStream input;
   private final PacketLineIn pktIn;
   private final TaskProgress progress;
   private final Writer messages;
   private String currentTask;
   private final OutputStream echo;


   public SidebandDemuxInputStream(InputStream in, TaskProgress progress, Writer messages, OutputStream outputStream) {
      this.input = in;
      this.pktIn = new PacketLineIn(in);
      this.progress = progress;
      this.messages = messages;
      this.currentTask = "";
      this.echo = outputStream;
   }

   private void beginTask(int work) {
      this.progress.beginTask(withTaskPrefix(this.currentTask), work);
   }

   private String readString(int len) throws IOException {
      byte[] raw = new byte[len];
      IoUtils.readFully(this.input, raw, 0, raw.length);
      return RawParseUtils.decode(StandardCharsets.UTF_8, raw, 0, raw.length);
   }

   /**
    * Counts arrive as running totals, so progress.update gets the difference from lastCount.
    * Example: "Receiving objects:  50% (5/10)\r" starts task "Receiving objects" with total 10 and
    * updates by 5; a later "Receiving objects: 100% (10/10), done.\n" updates by another 5.
    */
   private void processLine(String str) throws IOException {
      Matcher matcher = PERCENT_PATTERN.matcher(str);
      if (matcher.matches()) {
         String taskName = matcher.group(1);
         if (!this.currentTask.equals(taskName)) {
            this.currentTask = taskName;
            this.lastCount = 0;
            beginTask(Integer.parseInt(matcher.group(3)));
         }
         int count = Integer.parseInt(matcher.group(2));
         this.progress.update(count - this.lastCount);
         this.lastCount = count;
      } else {
         matcher = COUNT_PATTERN.matcher(str);
         if (matcher.matches()) {
            String taskName = matcher.group(1);
            if (!this.currentTask.equals(taskName)) {
               this.currentTask = taskName;
               this.lastCount = 0;
               beginTask(0);
            }
            int count = Integer.parseInt(matcher.group(2));
            this.progress.update(count - this.lastCount);
            this.lastCount = count;
         } else {
            this.messages.write(str);
            if (this.echo != null) {
               this.echo.write(str.getBytes(StandardCharsets.UTF_8));
            }

         }
      }
   }

   private void fillBuffer() throws IOException {
      // Keeps serving the current data packet while it has bytes left; otherwise it reads packets
      // until one with data appears, consuming progress packets and skipping empty ones.
      if (!this.eof && (this.band != 1 || this.remaining <= 0)) {
         while ((this.remaining = this.pktIn.readLength()) != 0) {
            this.band = this.input.read() & 255;
            // 4 length bytes plus the band byte
            if ((this.remaining -= 5) == 0) {
               continue;
            }
            if (this.band == 1) {
               return;
            }
            if (this.band == 2) {
               String pkt = readString(this.remaining);
               appendLines(pkt);
               continue;
            }
            if (this.band == 3) {
               // eof is set before throwing, so later reads return -1 without touching the input
               // again.
               this.eof = true;
               String err = readString(this.remaining);
               throw new TransportException(withTaskPrefix(err));
            }
            throw new PackProtocolException(
                  MessageFormat.format(SettingsHolder.getInstance().unknownBandMessage, Integer.valueOf(this.band)));
         }

         this.eof = true;
      }
   }

   /**
    * Cuts at the earlier of the first '\n' or '\r' and keeps the terminator in the line, since
    * both patterns require it. Example: pending "Counting objects: 1" plus "0\rDone" yields the
    * line "Counting objects: 10\r" and leaves "Done" pending.
    */
   private void appendLines(String src) throws IOException {
      String toProcess = this.pending + src;
      while (true) {
         int lf = toProcess.indexOf('\n');
         int cr = toProcess.indexOf('\r');

         int termIdx;
         if (lf >= 0 && cr >= 0) {
            termIdx = Math.min(lf, cr);
         } else {
            if (lf >= 0) {
               termIdx = lf;
            } else {
               if (cr < 0) {
                  this.pending = toProcess;
                  break;
               }
               termIdx = cr;
            }
         }
         int termLen = termIdx + 1;
         String line = toProcess.substring(0, termLen);
         processLine(line);
         toProcess = toProcess.substring(termLen);
      }
   }

   private static String withTaskPrefix(String s) {
      String prefix = SettingsHolder.getInstance().progressPrefix;
      StringBuilder b = new StringBuilder(prefix.length() + s.length() + 1);
      b.append(prefix);
      // Adds a separating space only when the prefix is non-empty and does not already end in one,
      // e.g. "remote:" and "error" give "remote: error".
      if (prefix.length() > 0 && prefix.charAt(prefix.length() - 1) != ' ') {
         b.append(' ');
      }
      b.append(s);
      return b.toString();
   }

   public int read() throws IOException {
      fillBuffer();
      if (this.eof) {
         return -1;
      }
      this.remaining--;
      return this.input.read();
   }

   public int read(byte[] b, int off, int len) throws IOException {
      int n;
      int r;
      for (n = 0; len > 0; n += r) {
         fillBuffer();
         if (this.eof) {
            break;
         }
         // Reads at most remaining bytes, so one call never runs into the next packet's header;
         // the loop then refills for the next packet.
         r = this.input.read(b, off, Math.min(len, this.remaining));
         if (r < 0) {
            break;
         }
         off += r;
         len -= r;
         this.remaining -= r;
      }

      // Returns -1 only when the stream ended before any byte was copied; a partial fill returns
      // its count.
      return this.eof && n == 0 ? -1 : n;
   }


   static {
      // Both patterns accept an optional ", done." and trailing spaces and need exactly one CR or
      // LF at the end; PERCENT_PATTERN's groups are the task, the current count and the total.
      COUNT_PATTERN = Pattern.compile("^([\\w ]+): +(\\d+)(?:, done\\.)? *[\r\n]$");
      PERCENT_PATTERN = Pattern.compile("^([\\w ]+): +\\d+% +\\( *(\\d+)/ *(\\d+)\\)(?:, done\\.)? *[\r\n]$");
   }

}
