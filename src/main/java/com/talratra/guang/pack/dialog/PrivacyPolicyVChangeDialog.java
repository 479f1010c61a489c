package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Tells the user what changed in a new version of the privacy policy. */
public class PrivacyPolicyVChangeDialog {

    public static void show(Activity activity, String changes) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.account_privacy_changed_title)
                .setMessage(changes)
                .setPositiveButton(R.string.account_privacy_agree, null)
                .show();
    }
}
