/*
 * Implements the WrappedFragment interface for a remote fragment reached through an IBinder, but
 * no method forwards anything. The constructor only hands the binder and a fixed interface
 * descriptor to RemoteProxyBase, and every overridden method is just throw null. In Java that
 * statement raises a NullPointerException, so each call fails at once with an unchecked exception
 * instead of returning a value or a RemoteException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

// Binder proxy whose calls are not supported: every method throws.
public final class FragmentWrapperProxy extends RemoteProxyBase implements WrappedFragment {

    public FragmentWrapperProxy(IBinder binder) {
        // Every instance uses the same descriptor string; only the binder varies between
        // instances.
        super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override
    public final Bundle getArguments() throws RemoteException {
        // throw null makes the JVM throw NullPointerException, which is unchecked, so a caller
        // that catches only the declared RemoteException will not catch it.
        throw null;
    }

    @Override
    public final void setView(WrappedObject view) throws RemoteException {
        throw null;
    }

    @Override
    public final WrappedObject getView() throws RemoteException {
        // Getters such as this one and setters alike never touch the binder, so no transaction is
        // sent whichever method is called.
        throw null;
    }

    @Override
    public final WrappedFragment getParentFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isAdded() throws RemoteException {
        throw null;
    }

    @Override
    public final WrappedFragment getTargetFragment() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isHidden() throws RemoteException {
        throw null;
    }

    @Override
    public final String getTag() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isResumed() throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
        // The intent and request code are never read; the call fails before any use of its
        // arguments, including a null intent.
        throw null;
    }

    @Override
    public final WrappedObject getActivity() throws RemoteException {
        throw null;
    }

    @Override
    public final WrappedObject getResources() throws RemoteException {
        throw null;
    }

    @Override
    public final void setRetainInstance(boolean retain) throws RemoteException {
        throw null;
    }

    @Override
    public final void setHost(WrappedObject host) throws RemoteException {
        throw null;
    }

    @Override
    public final void setHasOptionsMenu(boolean hasMenu) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isRetained() throws RemoteException {
        throw null;
    }

    @Override
    public final void setMenuVisible(boolean visible) throws RemoteException {
        throw null;
    }

    @Override
    public final void setUserVisibleHint(boolean hint) throws RemoteException {
        throw null;
    }

    @Override
    public final int getId() throws RemoteException {
        // Methods returning primitives such as int or boolean also never return, so callers never
        // get a default value.
        throw null;
    }

    @Override
    public final boolean isInLayout() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isDetached() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isStateSaved() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isRemoving() throws RemoteException {
        throw null;
    }

    @Override
    public final int getContainerId() throws RemoteException {
        throw null;
    }

    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        throw null;
    }
}
