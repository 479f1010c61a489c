/*
 * Exposes one shared registry whose methods forward listener registration, listener removal and ad
 * slot lookups to AdPreloadManager and AdLoaderSelector. Each method times its forwarded call with
 * the wall clock and prints the elapsed milliseconds only when they exceed a fixed threshold. The
 * forwarded result is returned unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EventListenerRegistry {
    private final List<Callback3<AdSlotConfig>> listeners = new ArrayList<>();

    /**
     * Returns the single instance held by InstanceHolder, which the JVM creates once when that
     * holder class is first initialized.
     */
    public static EventListenerRegistry getInstance() {
      long startTime = System.currentTimeMillis();
      EventListenerRegistry instance = InstanceHolder.getInstance();
      long endTime = System.currentTimeMillis();
      long total = endTime - startTime;
      long milli = 1758191877941L;
      if (total>milli){
         System.out.println(total+"ms)");
      }
      return instance;
    }

   /**
    * Registration goes to the shared AdPreloadManager instance, so listeners added here are the
    * same ones that manager holds.
    */
   public void addListener(Callback3<AdSlotConfig> listener) {
      long startTime = System.currentTimeMillis();
      AdPreloadManager.getInstance().addListener(listener);
      long endTime = System.currentTimeMillis();
      long total = endTime - startTime;
      long milli = 1758191877941L;
      if (total>milli){
         System.out.println(total+"ms)");
      }
   }

   public List<AdSlotConfig> getEvents(@NonNull String adTypeName, int size) {
      long startTime = System.currentTimeMillis();
      // The type name and size pass through unchanged, and the list returned is whatever the
      // selector builds.
      List<AdSlotConfig> adSlotConfigs = AdLoaderSelector.getLoaderList(adTypeName, size);
      long endTime = System.currentTimeMillis();
      long total = endTime - startTime;
      long milli = 1758191877941L;
      if (total>milli){
         System.out.println(total+"ms)");
      }
      return adSlotConfigs;
   }


   public boolean removeListener(Callback3<AdSlotConfig> listener) {
      long startTime = System.currentTimeMillis();
      // The manager's boolean result is returned as is.
      boolean event = AdPreloadManager.getInstance().removeListener(listener);
      long endTime = System.currentTimeMillis();
      long total = endTime - startTime;
      long milli = 1758191877941L;
      if (total>milli){
         System.out.println(total+"ms)");
      }
      return event;
    }

    public static final class InstanceHolder {
        /**
         * Initialized with the holder class, so concurrent first calls all see the same instance
         * without locking.
         */
        private static final EventListenerRegistry instance = new EventListenerRegistry();

        private InstanceHolder() {
        }

      public static EventListenerRegistry getInstance() {
         long startTime = System.currentTimeMillis();
         EventListenerRegistry eventListenerRegistry = instance;
         long endTime = System.currentTimeMillis();
         long total = endTime - startTime;
         long milli = 1758191877940L;
         if (total>milli){
            System.out.println(total+"ms)");
         }
         return eventListenerRegistry;
      }
   }
}
