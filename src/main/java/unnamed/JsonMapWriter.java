/*
 * Writes a string-to-string map as JSON object text onto the end of the caller's builder, with one
 * quoted key per entry in the map's iteration order and commas only between entries.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;

@KeepForSdk
public class JsonMapWriter {
   @KeepForSdk
   public static void appendJson(@RecentlyNonNull StringBuilder stringBuilder, @RecentlyNonNull HashMap<String, String> map) {
      stringBuilder.append("{");
      boolean first = true;

      for(String s : map.keySet()) {
         if (!first) {
            stringBuilder.append(",");
         }

         String s1 = map.get(s);
         stringBuilder.append("\"");
         stringBuilder.append(s);
         stringBuilder.append("\":");
         // Null values become the bare literal null and all others are quoted, so a map of a=1 and
         // b=null can give {"a":"1","b":null}.
         if (s1 == null) {
            stringBuilder.append("null");
         } else {
            stringBuilder.append("\"");
            stringBuilder.append(s1);
            stringBuilder.append("\"");
         }

         first = false;
      }

      stringBuilder.append("}");
   }
}
