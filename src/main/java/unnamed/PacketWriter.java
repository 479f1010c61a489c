/*
 * Writes git pkt-lines to a stream: each packet is a four-hex-digit length that counts the header
 * itself, followed by the payload. A shared five-byte header buffer is overwritten by every write,
 * so writes to one instance must not overlap. With sideband on, data packets also carry the band
 * byte 1 and their length grows by one. writeEnd emits the 0000 flush packet and flushes the
 * stream when autoFlush is set; every other write leaves flushing to the caller.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class PacketWriter {
   private static final Logger LOG = LoggerFactory.getLogger(PacketWriter.class);
   private static final byte[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
   private boolean sideband;
   private final OutputStream out;
   private final byte[] header;
   private boolean autoFlush;


   public PacketWriter(OutputStream os) {
      this.out = os;
      this.header = new byte[5];
      this.autoFlush = true;
   }

   private void encodeLength(int length) {
      formatHex(this.header, length);
   }


   /**
    * Fills buffer[0..3] right to left with lowercase hex and pads the rest with '0'; only the low
    * 16 bits fit. Example: 6 gives "0006", 0x1a2b gives "1a2b".
    */
   public static void formatHex(byte[] buffer, int value) {
      int p = 3;
      while (p >= 0 && value != 0) {
         buffer[p--] = HEX_DIGITS[value & 15];
         value >>>= 4;
      }
      while (p >= 0) {
         buffer[p--] = 48;
      }
   }

   public void writeEnd() throws IOException {
      this.encodeLength(0);
      this.out.write(this.header, 0, 4);
      LOG.debug("git> 0000");

      if (this.autoFlush) {
         flush();
      }

   }

   public void writeString(String str) throws IOException {
      byte[] content = Constants.encode(str);
      writePacket(content);
   }

   public void setAutoFlush(boolean autoFlush) {
      this.autoFlush = autoFlush;
   }


   public void writePacket(byte[] src, int off, int len) throws IOException {
      if (this.sideband) {
         // The length covers the 4 header bytes, the band byte and the payload: a 2-byte payload
         // gives 7, written as "0007".
         encodeLength(len + 4 + 1);
         this.out.write(this.header, 0, 4);
         this.out.write(1);
      } else {
         encodeLength(len + 4);
         this.out.write(this.header, 0, 4);
      }

      this.out.write(src, off, len);
      Logger logger = LOG;
      if (logger.isDebugEnabled()) {
         logger.debug("git> " + RawParseUtils
               .decode(StandardCharsets.UTF_8, src, off, len));
      }

   }

   public void setSideband(boolean sidebandEnabled) {
      this.sideband = sidebandEnabled;
   }

   public void flush() throws IOException {
      this.out.flush();
   }

   public boolean isSideband() {
      return sideband;
   }

   /**
    * Delimiter packet 0001; unlike writeEnd it never flushes.
    */
   public void writeDelim() throws IOException {
      encodeLength(1);
      this.out.write(this.header, 0, 4);
      LOG.debug("git> 0001");

   }

   public void writePacket(byte[] content) throws IOException {
      writePacket(content, 0, content.length);
   }
}
