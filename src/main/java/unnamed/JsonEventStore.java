/*
 * Wraps JsonStore's save, flush, read and commit with wall-clock timing, printing the elapsed
 * milliseconds to standard output only when they exceed a fixed threshold constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonEventStore extends JsonStore {
   /**
    * Key passed to readString by read.
    */
   private static final String storeKey = StringDecoder.decode("");

   public JsonEventStore(Context ctx) {
      super(ctx);
   }

   @Override
   public void save(JSONObject json) {
      long l = System.currentTimeMillis();
      super.save(json);
      long l1 = System.currentTimeMillis();
      // Output happens only when the elapsed time is greater than this constant; otherwise the
      // timing has no visible effect.
      if (l1 - l > 1758191892973L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
   }

   @Override
   public void flush() {
      long l = System.currentTimeMillis();
      super.flush();
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191892973L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
   }

   @Override
   public String read() {
      long l = System.currentTimeMillis();
      String s = this.readString(storeKey);
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191892973L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
      return s;
   }

   @Override
   public void commit() {
      long l = System.currentTimeMillis();
      super.commit();
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191892973L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
   }
}
