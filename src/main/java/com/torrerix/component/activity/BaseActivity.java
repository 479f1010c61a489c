/*
 * onCreate sets the content to the binding's root and only then calls initView, so a subclass's
 * views already exist when its override runs.
 */
package com.torrerix.component.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/** Base of the module's screens: inflates the subclass's binding, shows it, then runs initView(). */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;

    protected abstract VB inflateBinding();

    protected void initView() {
    }

    public VB getBinding() {
        // The binding is inflated on first use and cached, so each later call returns the same
        // binding.
        if (binding == null) {
            binding = inflateBinding();
        }
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        initView();
    }
}
