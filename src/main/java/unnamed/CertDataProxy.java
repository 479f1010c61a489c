/*
 * Client-side binder proxy: each call obtains a request parcel from the base class, sends it under
 * a fixed transaction code and reads one value from the reply. The descriptor string given to the
 * base class names the remote interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.common.zza;

public final class CertDataProxy extends zza implements zzaa {
   public CertDataProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final int zzc() throws RemoteException {
      Parcel request = this.zza();
      // Transaction code 2 answers with a single int, read before the reply parcel is recycled.
      Parcel reply = this.zzB(2, request);
      int version = reply.readInt();
      reply.recycle();
      return version;
   }

   @Override
   public final IObjectWrapper zzd() throws RemoteException {
      Parcel request = this.zza();
      Parcel reply = this.zzB(1, request);
      // Code 1 answers with a strong binder, which is wrapped as an ObjectWrapper before the reply
      // is recycled.
      IObjectWrapper certificate = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return certificate;
   }
}
