/*
 * Adapts a platform android.app.Fragment to IFragmentWrapper.Stub by forwarding each
 * call to the held fragment. Framework objects returned across the boundary, such as the activity,
 * resources and view, are boxed with ObjectWrapper.wrap; view arguments are unwrapped and cast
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
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.IFragmentWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

@SuppressLint("NewApi")
@KeepForSdk
public final class FragmentWrapper extends IFragmentWrapper.Stub {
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
    public final Bundle zzd() {
        return fragment.getArguments();
    }

    @Override
    @RecentlyNonNull
    public final IObjectWrapper zzg() {
        // Fragment.getActivity returns null when the fragment is not attached, and that value is
        // passed to ObjectWrapper.wrap unchanged.
        return ObjectWrapper.wrap(fragment.getActivity());
    }
    @Override
    public final boolean zzs() {
        return fragment.getRetainInstance();
    }
    @Override
    public final void zzn(boolean retain) {
        fragment.setRetainInstance(retain);
    }
    @RecentlyNullable
    @Override
    public final IFragmentWrapper zze() {
        // Each call builds a new wrapper, so two results for the same parent are different
        // objects; no parent gives null.
        return wrap(fragment.getParentFragment());
    }
    @Override
    public final boolean zzw() {
        return fragment.isHidden();
    }

    @Override
    public final void zzp(@RecentlyNonNull Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public final void zzq(@RecentlyNonNull Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    @RecentlyNullable
    public final String zzj() {
        return fragment.getTag();
    }
    @Override
    public final void zzl(boolean hasMenu) {
        fragment.setHasOptionsMenu(hasMenu);
    }
    @Override
    public final boolean zzx() {
        return fragment.isInLayout();
    }

    @Override
    public final int zzc() {
        // Returns the request code that was given to setTargetFragment on the wrapped fragment.
        return fragment.getTargetRequestCode();
    }

    @Override
    public final void zzk(@RecentlyNonNull IObjectWrapper view) {
        // The cast throws ClassCastException when the wrapper holds something other than a View;
        // the result then goes through Preconditions.checkNotNull before the fragment sees it.
        View unwrapped = (View) ObjectWrapper.unwrap(view);
        Preconditions.checkNotNull(unwrapped);
        fragment.registerForContextMenu(unwrapped);
    }
    @Override
    public final void zzr(@RecentlyNonNull IObjectWrapper view) {
        // Unwrapping mirrors registerForContextMenu, so the same View wrapper can be passed to
        // both.
        View unwrapped = (View) ObjectWrapper.unwrap(view);
        Preconditions.checkNotNull(unwrapped);
        fragment.unregisterForContextMenu(unwrapped);
    }
    @Override
    public final void zzo(boolean isVisibleToUser) {
        fragment.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    public final void zzm(boolean menuVisible) {
        fragment.setMenuVisibility(menuVisible);
    }
    @RecentlyNullable
    @Override
    public final IFragmentWrapper zzf() {
        // Like getParentFragment: a fresh wrapper, or null when there is no target.
        return wrap(fragment.getTargetFragment());
    }
    @RecentlyNonNull
    @Override
    public final IObjectWrapper zzh() {
        return ObjectWrapper.wrap(fragment.getResources());
    }
    @Override
    public final int zzb() {
        return fragment.getId();
    }

    @Override
    public final boolean zzA() {
        return fragment.isVisible();
    }

    @RecentlyNonNull
    @Override
    public final IObjectWrapper zzi() {
        // Fragment.getView is null before the view is created and after it is destroyed; wrap
        // receives that null as is.
        return ObjectWrapper.wrap(fragment.getView());
    }

    @Override
    public final boolean zzu() {
        return fragment.isAdded();
    }

    @Override
    public final boolean zzz() {
        return fragment.isResumed();
    }
    @Override
    public final boolean zzt() {
        return fragment.getUserVisibleHint();
    }
    @Override
    public final boolean zzy() {
        return fragment.isRemoving();
    }
    @Override
    public final boolean zzv() {
        return fragment.isDetached();
    }
}
