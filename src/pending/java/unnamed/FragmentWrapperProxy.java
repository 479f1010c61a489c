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

import com.google.android.gms.dynamic.IFragmentWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;

// Binder proxy whose calls are not supported: every method throws.
public final class FragmentWrapperProxy extends zza implements IFragmentWrapper {

    public FragmentWrapperProxy(IBinder binder) {
        // Every instance uses the same descriptor string; only the binder varies between
        // instances.
        super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    @Override
    public final Bundle zzd() throws RemoteException {
        // throw null makes the JVM throw NullPointerException, which is unchecked, so a caller
        // that catches only the declared RemoteException will not catch it.
        throw null;
    }

    @Override
    public final void setView(IObjectWrapper view) throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper zzi() throws RemoteException {
        // Getters such as this one and setters alike never touch the binder, so no transaction is
        // sent whichever method is called.
        throw null;
    }

    @Override
    public final IFragmentWrapper zze() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzu() throws RemoteException {
        throw null;
    }

    @Override
    public final IFragmentWrapper zzf() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzw() throws RemoteException {
        throw null;
    }

    @Override
    public final String zzj() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzz() throws RemoteException {
        throw null;
    }

    @Override
    public final void zzq(Intent intent, int requestCode) throws RemoteException {
        // The intent and request code are never read; the call fails before any use of its
        // arguments, including a null intent.
        throw null;
    }

    @Override
    public final IObjectWrapper zzg() throws RemoteException {
        throw null;
    }

    @Override
    public final IObjectWrapper zzh() throws RemoteException {
        throw null;
    }

    @Override
    public final void zzn(boolean retain) throws RemoteException {
        throw null;
    }

    @Override
    public final void setHost(IObjectWrapper host) throws RemoteException {
        throw null;
    }

    @Override
    public final void zzl(boolean hasMenu) throws RemoteException {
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
    public final void zzo(boolean hint) throws RemoteException {
        throw null;
    }

    @Override
    public final int zzb() throws RemoteException {
        // Methods returning primitives such as int or boolean also never return, so callers never
        // get a default value.
        throw null;
    }

    @Override
    public final boolean zzx() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzA() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzv() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean isStateSaved() throws RemoteException {
        throw null;
    }

    @Override
    public final boolean zzy() throws RemoteException {
        throw null;
    }

    @Override
    public final int getContainerId() throws RemoteException {
        throw null;
    }

    @Override
    public final void zzp(Intent intent) throws RemoteException {
        throw null;
    }
}
