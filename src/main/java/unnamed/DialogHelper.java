/*
 * Builds a ProgressDialog, returned as an AlertDialog, that the user cannot cancel; the build is
 * timed and the elapsed milliseconds are printed only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogHelper {

   public static  AlertDialog createProgressDialog(Context context){
       long startTime = System.currentTimeMillis();
       AlertDialog alertDialog = new ProgressDialog(context);
       alertDialog.setCancelable(false);
       long endTime = System.currentTimeMillis();
       long t = endTime - startTime;
       if(t > 1758191878268L){
           System.out.println(t+"ms)");
       }
       return alertDialog;
   }

}
