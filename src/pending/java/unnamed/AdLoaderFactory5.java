/*
 * Chooses a SourceAdLoader for one ad position, keyed first on the controller's log tag and then
 * on the item's ad type. It returns null when the tag or the type does not match, and it also
 * measures how long the choice took.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

   public static AdLoader createLoader(Context context, AbstractPrivacyController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, AdSlotState slotState, String extra) {
      long startTime = System.currentTimeMillis();
      String logTag;
      // A null controller or item is tolerated by falling back to defaults; a type of -1 matches
      // no case below, so a null item always yields null.
      if(controller != null) {
         logTag = controller.getLogTag();
      } else {
         logTag = "";
      }

      int adType;
      if(item != null) {
         adType = item.getAdType();
      } else {
         adType = -1;
      }

      SourceAdLoader loader;
      // The hashCode comparison is a quick pre-check, and equals against the decoded string
      // decides the match.
      if(logTag.hashCode() == 67034 && logTag.equals(StringDecoder.decode("BD0t"))) {
         // Only the listed ad type numbers have a loader, and each loader gets the same six
         // arguments unchanged; any other number yields null.
         switch(adType) {
         case 1:
            loader = new AdType1Loader(context, controller, item, listener, slotState, extra);
            break;
         case 2:
            loader = new AdType2Loader(context, controller, item, listener, slotState, extra);
            break;
         case 4:
            loader = new AdType4Loader(context, controller, item, listener, slotState, extra);
            break;
         case 5:
            loader = new AdType5Loader(context, controller, item, listener, slotState, extra);
            break;
         case 6:
            loader = new AdType6Loader(context, controller, item, listener, slotState, extra);
            break;
         case 7:
            loader = new AdType7Loader(context, controller, item, listener, slotState, extra);
            break;
         case 8:
            loader = new AdType8Loader(context, controller, item, listener, slotState, extra);
            break;
         case 12:
            loader = new AdType12Loader(context, controller, item, listener, slotState, extra);
            break;
         case 15:
            loader = new AdType15Loader(context, controller, item, listener, slotState, extra);
            break;
         case 16:
            loader = new AdType16Loader(context, controller, item, listener, slotState, extra);
            break;
         case 17:
            loader = new AdType17Loader(context, controller, item, listener, slotState, extra);
            break;
         case 20:
            loader = new AdType20Loader(context, controller, item, listener, slotState, extra);
            break;
         case 21:
            loader = new AdType21Loader(context, controller, item, listener, slotState, extra);
            break;
         case 22:
            loader = new AdType22Loader(context, controller, item, listener, slotState, extra);
            break;
         case 23:
            loader = new AdType23Loader(context, controller, item, listener, slotState, extra);
            break;
         case 25:
            loader = new AdType25Loader(context, controller, item, listener, slotState, extra);
            break;
         case 26:
            loader = new AdType26Loader(context, controller, item, listener, slotState, extra);
            break;
         case 27:
            loader = new AdType27Loader(context, controller, item, listener, slotState, extra);
            break;
         case 29:
            loader = new AdType29Loader(context, controller, item, listener, slotState, extra);
            break;
         case 30:
            loader = new AdType30Loader(context, controller, item, listener, slotState, extra);
            break;
         case 31:
            loader = new AdType31Loader(context, controller, item, listener, slotState, extra);
            break;
         case 32:
            loader = new AdType32Loader(context, controller, item, listener, slotState, extra);
            break;
         default:
            loader = null;
            break;
         }
      } else {
         loader = null;
      }

      // Elapsed time of the selection in milliseconds, printed only when it exceeds the fixed
      // threshold.
      long elapsed = System.currentTimeMillis() - startTime;
      if(elapsed > 1758191878312L) {
         System.out.println(elapsed + "ms)");
      }

      // Null when either the tag or the ad type did not match.
      return loader;
   }
}
