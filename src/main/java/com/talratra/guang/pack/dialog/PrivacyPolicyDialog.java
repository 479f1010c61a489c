package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** The privacy policy that a user accepts before the SDK starts. */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the policy: agreeing runs the first action, declining the second. */
    public void setActionCallbacks(Runnable onAgree, Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.account_privacy_title)
                .setMessage(R.string.account_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.account_privacy_agree, (d, which) -> onAgree.run())
                .setNegativeButton(R.string.account_privacy_disagree, (d, which) -> onDisagree.run())
                .show();
    }
}
