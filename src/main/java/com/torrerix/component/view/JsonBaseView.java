package com.torrerix.component.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * A widget built from JSON by JsonViewBuilder: it takes its view, data and list JSON, and follows the
 * lifecycle of the fragment (or activity) that hosts it. initView() runs once, when first attached, after
 * the JSON has been set; onResume/onPause/onRelease follow the host; onRefresh runs when the host resumes
 * again; onShow/onHide follow the widget's visibility.
 */
public class JsonBaseView extends FrameLayout implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Fragment baseFragment;
    private LifecycleOwner host;
    private boolean viewInitialized;
    private boolean resumedOnce;

    private final LifecycleEventObserver hostObserver = (source, event) -> {
        lifecycleRegistry.handleLifecycleEvent(event);
        switch (event) {
            case ON_RESUME:
                if (resumedOnce) {
                    onRefresh();
                }
                resumedOnce = true;
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_DESTROY:
                source.getLifecycle().removeObserver(this.hostObserver);
                onRelease();
                break;
            default:
                break;
        }
    };

    public JsonBaseView(@NonNull Context context) {
        this(context, null);
    }

    public JsonBaseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public void setViewJson(@NonNull String viewJson) {
    }

    public void setDataJson(@NonNull String dataJson) {
    }

    public void setDataListJson(@NonNull String dataListJson) {
    }

    public void setBaseFragment(@NonNull Fragment fragment) {
        this.baseFragment = fragment;
    }

    public Fragment getHostFragment() {
        return baseFragment;
    }

    public FragmentActivity getActivity() {
        if (baseFragment != null && baseFragment.getActivity() != null) {
            return baseFragment.getActivity();
        }
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected void initView() {
    }

    protected void onShow() {
    }

    protected void onHide() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onRefresh() {
    }

    protected void onRelease() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!viewInitialized) {
            viewInitialized = true;
            initView();
        }
        if (host == null) {
            host = baseFragment != null ? baseFragment.getViewLifecycleOwnerLiveData().getValue() : null;
            if (host == null) {
                host = baseFragment != null ? baseFragment : getActivity();
            }
            if (host != null) {
                host.getLifecycle().addObserver(hostObserver);
            }
        }
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        if (viewInitialized) {
            if (isVisible) {
                onShow();
            } else {
                onHide();
            }
        }
    }

}
