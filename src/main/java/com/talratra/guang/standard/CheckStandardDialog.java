package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/** Lists the SDK integration checks that have not passed (debug builds). */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void showMessage(String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
