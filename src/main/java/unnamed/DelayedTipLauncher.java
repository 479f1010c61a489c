/*
 * Shows a permission-tip screen half a second after it is requested, on the main thread. schedule
 * stores the text, clears any pending request through cancel, and posts message 1 to TipHandler
 * with a 500 ms delay. When the message arrives, the handler starts PermissionTipActivity from the
 * application context, with the stored text as an extra. cancel also posts a PermissionTipCallback
 * on the default EventBus, and schedule calls cancel, so every schedule posts that event too.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class DelayedTipLauncher {
    private final int MSG_SHOW_TIP = 1;
    private String text;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread calls
     * schedule.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());

    /**
     * Static accessor that the inner handler uses to read the given launcher's current text.
     */
    public static String getText(DelayedTipLauncher delayedTipLauncher) {
        long l = System.currentTimeMillis();
        String string = delayedTipLauncher.text;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191878131L) {
            System.out.println(l3 + "");
        }
        return string;
    }

    public void schedule(String string) {
        long l = System.currentTimeMillis();
        // Cancelling first means several calls within 500 ms leave only one pending message, and
        // that message shows the text from the latest call.
        this.cancel();
        this.text = string;
        Message message = this.handler.obtainMessage(1);
        this.handler.sendMessageDelayed(message, 500L);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191878131L) {
            System.out.println(l3 + "");
        }
    }

    public void cancel() {
        long l = System.currentTimeMillis();
        this.handler.removeMessages(1);
        EventBus.getDefault().post(new PermissionTipActivity.PermissionTipCallback());
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191878131L) {
            System.out.println(l3 + "");
        }
    }

    public class TipHandler
    extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            long l = System.currentTimeMillis();
            if (message.what == 1) {
                Context context = SdkFacade.getApplication();
                Intent intent = new Intent();
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), which Android requires
                // when an activity is started from a non-activity context such as the application.
                intent.addFlags(268435456);
                intent.setClass(context, PermissionTipActivity.class);
                // The text is read when the message is handled, not when it was scheduled, so it
                // is whatever the last schedule call stored.
                intent.putExtra(StringDecoder.decode(""), DelayedTipLauncher.getText(DelayedTipLauncher.this));
                context.startActivity(intent);
            }
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1758191878130L) {
                System.out.println(l3 + "");
            }
        }
    }
}
