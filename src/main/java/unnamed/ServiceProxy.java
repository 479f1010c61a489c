/*
 * Wraps an IBinder as an IInterface and sends Parcel transactions through it. Callers get a
 * request from obtainRequest, which starts it with the descriptor interface token, then pass it to
 * one of three sending methods. Each sending method recycles the request, so the caller must not
 * touch it again. transactForResult returns the reply Parcel, which the caller then owns and must
 * recycle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

    private final String descriptor;
    private final IBinder remote;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final void sendOneway(final int command, final Parcel parcel) throws RemoteException {
        try {
            this.remote.transact(2, parcel, null, 1);
        } finally {
            parcel.recycle();
        }

    }

    public final Parcel transactForResult(final int command, final Parcel parcel) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            this.remote.transact(command, parcel, result, 0);
            // readException rethrows an exception written by the remote side; a RuntimeException
            // from here or transact recycles the reply before propagating.
            result.readException();
        } catch (RuntimeException e) {
            result.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return result;
    }

    public final Parcel obtainRequest() {
        Parcel newRequest = Parcel.obtain();
        newRequest.writeInterfaceToken(descriptor);
        return newRequest;
    }

    public final void sendRequest(int command, Parcel request) throws RemoteException {
        Parcel result = Parcel.obtain();

        try {
            this.remote.transact(1, request, result, 0);
            result.readException();
        } finally {
            request.recycle();
            result.recycle();
        }

    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
