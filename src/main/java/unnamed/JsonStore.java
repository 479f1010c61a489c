/*
 * Base of JsonEventStore: keeps JSON values in the app's preferences. save stages each key of a JSON
 * object, commit writes the staged keys at once, flush writes them in the background, and readString
 * reads one stored key; read is the subclass's.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.Iterator;

public abstract class JsonStore {
   private final SharedPreferences prefs;
   private SharedPreferences.Editor editor;

   public JsonStore(Context ctx) {
      prefs = ctx.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
   }

   public synchronized void save(JSONObject json) {
      if (editor == null) {
         editor = prefs.edit();
      }
      for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
         String key = keys.next();
         editor.putString(key, String.valueOf(json.opt(key)));
      }
   }

   public synchronized void flush() {
      if (editor != null) {
         editor.apply();
         editor = null;
      }
   }

   public synchronized void commit() {
      if (editor != null) {
         editor.commit();
         editor = null;
      }
   }

   public abstract String read();

   protected String readString(String key) {
      return prefs.getString(key, null);
   }
}
