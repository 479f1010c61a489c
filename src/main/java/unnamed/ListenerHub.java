/*
 * Fans calls out to two StatCache listeners created in the constructor, a FrequencyCapper followed
 * by a DailyFrequencyFilter. getInstance lazily creates one shared hub. Each method times its own
 * work and prints the elapsed milliseconds only when they exceed a fixed threshold constant.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerHub {
   /**
    * Insertion order matters: dispatch asks the FrequencyCapper before the DailyFrequencyFilter.
    */
   private ArrayList<StatCache> listeners = new ArrayList();
   private static volatile ListenerHub instance = null;

   public ListenerHub() {
      this.listeners.add(new FrequencyCapper());
      this.listeners.add(new DailyFrequencyFilter());
   }

   /**
    * Double-checked locking: the volatile field lets callers skip the lock once an instance is
    * published, and the second check under the lock stops two threads from both constructing one.
    */
   public static ListenerHub getInstance() {
      long l = System.currentTimeMillis();
      if (instance == null) {
         synchronized(ListenerHub.class) {
            if (instance == null) {
               instance = new ListenerHub();
            }
         }
      }

      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191877741L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
      return instance;
   }

   /**
    * Forwards the same five arguments to recordEvent on every listener, in list order.
    */
   public void logEvent(String placementId, String id, String category, int dataType, String test) {
      long l = System.currentTimeMillis();
      for (StatCache s : this.listeners) {
         s.recordEvent(placementId, id, category, dataType, test);
      }

      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191877741L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
   }

   /**
    * Forwards to removeRecord on every listener, despite the method's name.
    */
   public void logMessage(String logdataDay, String eventLabel, String traceData) {
      long l = System.currentTimeMillis();
      for (StatCache s : this.listeners) {
         s.removeRecord(logdataDay, eventLabel, traceData);
      }

      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191877741L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
   }

   // Returns the first positive result reported by a listener, or 0.
   public int dispatch(String logDay, String placementId, String id, boolean hour1, boolean daily) {
      long l = System.currentTimeMillis();
      // For example, if the FrequencyCapper returns 2, that value is returned and the
      // DailyFrequencyFilter is never asked.
      for (StatCache s : this.listeners) {
         int result = s.insertRecord(logDay, placementId, id, hour1, daily);
         if (result > 0) {
            long l1 = System.currentTimeMillis();
            if (l1 - l > 1758191877741L) {
               long l2 = l1 - l;
               System.out.println(l2 + "");
            }
            return result;
         }
      }

      long l3 = System.currentTimeMillis();
      if (l3 - l > 1758191877741L) {
         long l4 = l3 - l;
         System.out.println(l4 + "");
      }
      return 0;
   }

   public void logLine(String event, String params) {
      long l = System.currentTimeMillis();
      // The event name is appended to a decoded prefix and logged together with params.
      AppLogger.info(StringDecoder.decode("") + event, params);
      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191877741L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
   }

   /**
    * Routes the arguments by listener type: maxSlots and cacheWindowSec go to the
    * FrequencyCapper's setLimit, and minSamples and the list go to the DailyFrequencyFilter's
    * setConfig. Listeners of any other type receive nothing.
    */
   public void notifyStats(int maxSlots, int cacheWindowSec, int minSamples, List<String> maxWindowSec) {
      long l = System.currentTimeMillis();
      for (StatCache listener : this.listeners) {
         if (listener instanceof FrequencyCapper) {
            ((FrequencyCapper)listener).setLimit(maxSlots, cacheWindowSec);
         } else if (listener instanceof DailyFrequencyFilter) {
            ((DailyFrequencyFilter)listener).setConfig(minSamples, maxWindowSec);
         }
      }

      long l1 = System.currentTimeMillis();
      if (l1 - l > 1758191877741L) {
         long l2 = l1 - l;
         System.out.println(l2 + "");
      }
   }
}
