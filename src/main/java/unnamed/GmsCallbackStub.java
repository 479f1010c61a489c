/*
 * Decodes incoming Binder transactions for the callback interface and turns each one into a call
 * on a GmsCallbacks method that subclasses implement.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.IGmsCallbacks;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.internal.common.zzb;
import com.google.android.gms.internal.common.zzc;

/** Binder stub that dispatches IGmsCallbacks transactions. */
public abstract class GmsCallbackStub extends zzb implements IGmsCallbacks {


    public GmsCallbackStub() {
        // The descriptor string names the interface this stub answers for.
        super("com.google.android.gms.common.internal.IGmsCallbacks");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Fields are read in the exact order the sender wrote them, and reordering these reads
            // would misparse the parcel. Codes 1 and 3 differ only in the trailing object, a
            // Bundle or a ConnectionInfo.
            case 1:
                int connectionCode = data.readInt();
                IBinder binder = data.readStrongBinder();
                Bundle bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
                onPostInitComplete(connectionCode, binder, bundle);
                break;
            case 2:
                connectionCode = data.readInt();
                bundle = (Bundle) zzc.zza(data, Bundle.CREATOR);
                zzb(connectionCode, bundle);
                break;
            case 3:
                connectionCode = data.readInt();
                binder = data.readStrongBinder();
                zzk info = (zzk) zzc.zza(data, zzk.CREATOR);
                zzc(connectionCode, binder, info);
                break;
            // Unknown codes return false without writing anything to the reply.
            default:
                return false;
        }
        // Marks the reply as exception-free so the caller's check of the reply passes.
        reply.writeNoException();
        return true;
    }
}
