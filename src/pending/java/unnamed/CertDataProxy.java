/*
 * Client-side binder proxy: each call obtains a request parcel from the base class, sends it under
 * a fixed transaction code and reads one value from the reply. The descriptor string given to the
 * base class names the remote interface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteProxyBase implements CertData {
   public CertDataProxy(IBinder binder) {
      super(binder, "com.google.android.gms.common.internal.ICertData");
   }

   @Override
   public final int getVersion() throws RemoteException {
      Parcel request = this.obtainRequest();
      // Transaction code 2 answers with a single int, read before the reply parcel is recycled.
      Parcel reply = this.transactForResult(2, request);
      int version = reply.readInt();
      reply.recycle();
      return version;
   }

   @Override
   public final ObjectWrapper getCertificate() throws RemoteException {
      Parcel request = this.obtainRequest();
      Parcel reply = this.transactForResult(1, request);
      // Code 1 answers with a strong binder, which is wrapped as an ObjectWrapper before the reply
      // is recycled.
      ObjectWrapper certificate = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
      reply.recycle();
      return certificate;
   }
}
