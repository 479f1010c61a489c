/*
 * Gives the module's dialogs one setup path. onCreate sets the binding's root as content, clears
 * the window background to transparent, and makes the window full width before sizing and placing
 * it. The binding is created once on first use and kept for the dialog's life, so initView() and
 * click handlers reach it through getBinding().
 */
package com.torrerix.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the module's dialogs: inflates the subclass's binding as the content, then runs initView().
 * getGravity() places the window; getDialogHeight() is a height in percent of the screen, or a
 * ViewGroup.LayoutParams constant.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    private VB binding;

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    protected abstract VB inflateBinding();

    protected void initView() {
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public VB getBinding() {
        if (binding == null) {
            binding = inflateBinding();
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since a window feature cannot be requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int height = getDialogHeight();
            if (height > 0) {
                // 50 on a 2000-pixel-high screen gives 2000 * 50 / 100 = 1000 pixels. Multiplying
                // before dividing keeps integer precision, and the negative LayoutParams constants
                // pass through unchanged.
                height = getContext().getResources().getDisplayMetrics().heightPixels * height / 100;
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(getGravity());
        }
        initView();
    }
}
