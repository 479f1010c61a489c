/*
 * Shows a two-button alert on the given activity. The negative button runs onCancel and the
 * positive button runs onConfirm.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Asks whether to withdraw the consent to the privacy policy. */
public class RevokePrivacyPolicyDialog {

    /**
     * The builder is left cancelable, so a back press closes it without running either callback.
     */
    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.account_privacy_revoke_title)
                .setMessage(R.string.account_privacy_revoke_message)
                .setNegativeButton(R.string.account_privacy_keep, (d, which) -> onCancel.run())
                .setPositiveButton(R.string.account_privacy_revoke, (d, which) -> onConfirm.run())
                .show();
    }
}
