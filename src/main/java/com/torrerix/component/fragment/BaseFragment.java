/*
 * Ties a ViewBinding to the fragment's view lifecycle. onCreateView returns the lazily inflated
 * root and onViewCreated calls initView(). onDestroyView drops the binding, so the next view
 * creation inflates a fresh one.
 */
package com.torrerix.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/** Base of the module's fragments: inflates the subclass's binding as the view, then runs initView(). */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;

    protected abstract VB inflateBinding();

    protected void initView() {
    }

    public VB getBinding() {
        if (binding == null) {
            binding = inflateBinding();
        }
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflater and container given here are ignored; the view comes entirely from the
        // subclass's inflateBinding().
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super so the old view tree is not held. A getBinding() call after this
        // inflates a new binding that is not attached to the screen.
        binding = null;
    }
}
