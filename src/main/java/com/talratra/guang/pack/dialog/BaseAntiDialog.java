/*
 * Builds the dialog lazily on whichever activity is on top, reuses it while that activity stays on
 * top, and rebuilds it when another activity has taken the top. Subclasses give the layout through
 * getLayoutId and wire its views in initDialog, which runs once for each dialog built. onDismiss
 * does nothing unless overridden.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

/** Base of the anti-addiction dialogs: shows the subclass's layout in a dialog over the current page. */
public abstract class BaseAntiDialog {
    protected Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View view);

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A dialog belongs to the activity it was built on, so a dialog made for an earlier page
        // is never shown over a new one.
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            dialog = new Dialog(activity);
            dialog.setOwnerActivity(activity);
            dialog.setCancelable(false);
            dialog.setOnDismissListener(this::onDismiss);
            View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
            dialog.setContentView(view);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            initDialog(view);
        }
        dialog.show();
    }

    public void onDismiss(DialogInterface dialogInterface) {
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
