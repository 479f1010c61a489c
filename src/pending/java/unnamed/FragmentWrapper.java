/*
 * Adapts a platform android.app.Fragment to WrappedFragment.FragmentDelegate by forwarding each
 * call to the held fragment. Framework objects returned across the boundary, such as the activity,
 * resources and view, are boxed with ObjectWrappers.wrap; view arguments are unwrapped and cast
 * back to View; related fragments are wrapped again as FragmentWrapper. Instances come only from
 * wrap, which maps null to null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.annotation.KeepForSdk;

@SuppressLint("NewApi")
@KeepForSdk
public final class FragmentWrapper extends WrappedFragment.FragmentDelegate {
    /**
     * Never null: the private constructor is only reached from wrap after a null check.
     */
    private Fragment fragment;
    @RecentlyNullable
    @KeepForSdk
    public static FragmentWrapper wrap(@Nullable Fragment fragment) {
        if (fragment != null) {
            return new FragmentWrapper(fragment);
        } else {
            return null;
        }
    }
    private FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    @RecentlyNonNull
    @Override
    public final Bundle getArguments() {
        return fragment.getArguments();
    }

    @Override
    @RecentlyNonNull
    public final ObjectWrapper getActivity() {
        // Fragment.getActivity returns null when the fragment is not attached, and that value is
        // passed to ObjectWrappers.wrap unchanged.
        return ObjectWrappers.wrap(fragment.getActivity());
    }
    @Override
    public final boolean getRetainInstance() {
        return fragment.getRetainInstance();
    }
    @Override
    public final void setRetainInstance(boolean retain) {
        fragment.setRetainInstance(retain);
    }
    @RecentlyNullable
    @Override
    public final WrappedFragment getParentFragment() {
        // Each call builds a new wrapper, so two results for the same parent are different
        // objects; no parent gives null.
        return wrap(fragment.getParentFragment());
    }
    @Override
    public final boolean isHidden() {
        return fragment.isHidden();
    }

    @Override
    public final void startActivity(@RecentlyNonNull Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public final void startActivityForResult(@RecentlyNonNull Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    @RecentlyNullable
    public final String getTag() {
        return fragment.getTag();
    }
    @Override
    public final void setHasOptionsMenu(boolean hasMenu) {
        fragment.setHasOptionsMenu(hasMenu);
    }
    @Override
    public final boolean isInLayout() {
        return fragment.isInLayout();
    }

    @Override
    public final int getTargetRequestCode() {
        // Returns the request code that was given to setTargetFragment on the wrapped fragment.
        return fragment.getTargetRequestCode();
    }

    @Override
    public final void registerForContextMenu(@RecentlyNonNull ObjectWrapper view) {
        // The cast throws ClassCastException when the wrapper holds something other than a View;
        // the result then goes through ErrorReporter.checkNotNull before the fragment sees it.
        View unwrapped = (View) ObjectWrappers.unwrap(view);
        ErrorReporter.checkNotNull(unwrapped);
        fragment.registerForContextMenu(unwrapped);
    }
    @Override
    public final void unregisterForContextMenu(@RecentlyNonNull ObjectWrapper view) {
        // Unwrapping mirrors registerForContextMenu, so the same View wrapper can be passed to
        // both.
        View unwrapped = (View) ObjectWrappers.unwrap(view);
        ErrorReporter.checkNotNull(unwrapped);
        fragment.unregisterForContextMenu(unwrapped);
    }
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        fragment.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        fragment.setMenuVisibility(menuVisible);
    }
    @RecentlyNullable
    @Override
    public final WrappedFragment getTargetFragment() {
        // Like getParentFragment: a fresh wrapper, or null when there is no target.
        return wrap(fragment.getTargetFragment());
    }
    @RecentlyNonNull
    @Override
    public final ObjectWrapper getResources() {
        return ObjectWrappers.wrap(fragment.getResources());
    }
    @Override
    public final int getId() {
        return fragment.getId();
    }

    @Override
    public final boolean isVisible() {
        return fragment.isVisible();
    }

    @RecentlyNonNull
    @Override
    public final ObjectWrapper getView() {
        // Fragment.getView is null before the view is created and after it is destroyed; wrap
        // receives that null as is.
        return ObjectWrappers.wrap(fragment.getView());
    }

    @Override
    public final boolean isAdded() {
        return fragment.isAdded();
    }

    @Override
    public final boolean isResumed() {
        return fragment.isResumed();
    }
    @Override
    public final boolean getUserVisibleHint() {
        return fragment.getUserVisibleHint();
    }
    @Override
    public final boolean isRemoving() {
        return fragment.isRemoving();
    }
    @Override
    public final boolean isDetached() {
        return fragment.isDetached();
    }
}
