/*
 * Builds an alert with the caller's title and text and the system OK and Cancel labels. OK runs
 * onConfirm and Cancel runs onCancel.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Explains a refused permission and offers to open the app's settings. */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each callback is run directly, so it must be non-null when its button is pressed. A back
     * press dismisses the alert without running either.
     */
    public void show(String title, String message, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, (d, which) -> onCancel.run())
                .setPositiveButton(android.R.string.ok, (d, which) -> onConfirm.run())
                .show();
    }
}
