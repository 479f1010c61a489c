package unnamed;

import org.eclipse.jgit.util.RawParseUtils;

import java.nio.charset.Charset;

public final class PersonIdentSpan
{
   private final byte[] buffer;

   private final Charset charset;

   private final int nameStart;

   private final int nameEnd;

   private final int emailStart;

   private final int emailEnd;

   public PersonIdentSpan(byte[] buf, Charset chars, int n0, int n1, int m0, int m1)
   {
      buffer = buf;
      charset = chars;
      nameStart = n0;
      nameEnd = n1;
      emailStart = m0;
      emailEnd = m1;
   }

   public String parseEmail()
   {
      int rb = RawParseUtils.nextLF(buffer, emailStart, '<');
      if (emailEnd <= rb) {
         int at = RawParseUtils.nextLF(buffer, emailStart, '@');
         if (emailStart < at && at < emailEnd)
            return getEmail();
         return null;
      }
      int re = RawParseUtils.nextLF(buffer, rb, '>');
      if (emailEnd < re)
         return null;
      return RawParseUtils.decode(charset, buffer, rb, re - 1);
   }

   /**
    * @return name and email, separated by ": "
    */
   @Override
   public String toString()
   {
      return getName() + ": " + getEmail();
   }

   /**
    * @return email, decoded from its byte range
    */
   public String getEmail()
   {
      return RawParseUtils.decode(charset, buffer, emailStart, emailEnd);
   }

   /**
    * @return name, decoded from its byte range
    */
   public String getName()
   {
      return RawParseUtils.decode(charset, buffer, nameStart, nameEnd);
   }

   /**
    * Compare this person's name to a byte sequence.
    *
    * The raw name bytes are compared one by one; upper case ASCII letters in
    * the name are folded to lower case before each comparison.
    *
    * @param buf
    *            the bytes to compare against, expected in lower case.
    * @return true if the name agrees with buf.
    */
   public boolean matchesIgnoreCase(final ByteSequence buf)
   {
      final byte[] b = buf.data;
      final int n = b.length;
      if (this.nameEnd - this.nameStart != n)
         return false;
      for (int i = 0, ptr = this.nameStart; i < n;) {
         int a = this.buffer[ptr++];
         if ('A' <= a && a <= 'Z')
            a = (byte) (a + ('a' - 'A'));
         int biIdx = i++;
         if (a != b[biIdx])
            return false;
      }
      return true;
   }
}
