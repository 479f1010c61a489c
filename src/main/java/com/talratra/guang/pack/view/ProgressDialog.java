/*
 * An AlertDialog whose only content is a ProgressBar built from the same context.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * 加载中对话框：只显示一个转圈的进度条。
 */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
        setView(new ProgressBar(context));
    }
}
