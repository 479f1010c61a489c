/*
 * A Binder client interface. asInterface gives back the in-process implementation when the binder
 * has one, and otherwise wraps the binder in Proxy2. Proxy2 sends getOaid calls through transact,
 * so both sides must agree on the descriptor string, transaction code 1, and the order of the
 * three string arguments.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenId extends IInterface {

    abstract class Stub extends Binder implements IOpenId {

        /**
         * A null binder gives null. queryLocalInterface finds a local object only for a matching
         * descriptor, and in every other case a new Proxy2 is made on each call.
         */
        public static IOpenId asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            return (iin instanceof IOpenId) ? (IOpenId) iin : new Proxy2(obj);
        }

        public static class Proxy2 implements IOpenId {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            /**
             * The token and strings are written in the order the remote side reads them. Flag 0
             * makes the call two-way, so it blocks until the reply arrives. readException rethrows
             * any exception the remote side reported before the string is read. Both parcels are
             * recycled in finally, even when transact throws.
             */
            public String getOaid(String packageName, String signature, String key) throws RemoteException {
                String result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(packageName);
                    _data.writeString(signature);
                    _data.writeString(key);
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
