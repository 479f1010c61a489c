/*
 * Static logging front that passes each call to one shared DefaultLogBackend and returns the
 * backend's result. Whether logging counts as enabled depends on two flags: sysLogCtrl, read from
 * a system property when the class loads and again in setLogCtrl, and the enabled flag that
 * setLogCtrl stores. isEnabled is true only when both are set. None of the forwarding methods
 * checks isEnabled.
 */
package unnamed;

import android.content.Context;

public final class LogFacade
{
   public static final LogBackend impl = new DefaultLogBackend();
   private static boolean enabled = false;
   private static boolean sysLogCtrl;

   static {
      loadCtrlProperty();
   }

   public static int verbose(final String tag, String msg)
   {
      return impl.verbose(tag, msg);
   }

   public static void initContext(Context context, String tag)
   {
      impl.initContext(context, tag);
   }

   /**
    * Reads the property again before storing the flag, so a property change made after class load
    * is picked up here.
    */
   public static void setLogCtrl(boolean enabled)
   {
      loadCtrlProperty();
      LogFacade.enabled = enabled;
   }

   public static int debug(final String tag, String msg)
   {
      return impl.debug(tag, msg);
   }

   public static void setupContext(Context context, String tag)
   {
      impl.setupContext(context, tag);
   }

   public static int info(final String tag, String msg)
   {
      return impl.info(tag, msg);
   }

   public static int warn(final String tag, String msg)
   {
      return impl.warn(tag, msg);
   }

   private static void loadCtrlProperty()
   {
      // Any value other than exactly "yes", including the fallback "no", leaves sysLogCtrl false.
      sysLogCtrl = SystemProps.get("persist.sys.log.ctrl", "no").equals("yes");
   }

   public static int error(final String tag, final Throwable tr)
   {
      return impl.error(tag, tr);
   }

   public static boolean isEnabled()
   {
      return sysLogCtrl && enabled;
   }

   public static int warnWithThrowable(final String tag, String msg, Throwable tr)
   {
      return impl.warnWithThrowable(tag, msg, tr);
   }

   public static String throwableToString(Throwable tr)
   {
      return impl.throwableToString(tr);
   }

   public static void init(Context context, String tag)
   {
      impl.init(context, tag);
   }

   public static int fatal(final String tag, final String msg)
   {
      return impl.fatal(tag, msg);
   }

   public static int debugWithThrowable(final String tag, String msg, Throwable tr)
   {
      return impl.debugWithThrowable(tag, msg, tr);
   }
}
