/*
 * Server-side base class and factory for the advertising-id interface. asInterface turns a raw
 * IBinder into an AdvertisingIdService: it reuses a same-process implementation registered under
 * the descriptor, and otherwise wraps the binder in AdvertisingIdProxy. onTransact decodes the
 * proxy's parcels back into calls on the subclass's methods and writes the results in the same
 * encoding.
 */
package mobi.oneway.sdk.init;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService {
    static AdvertisingIdService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            // Returns an object only when the binder lives in this process under that descriptor;
            // a remote binder yields null and is given a proxy.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            return (iInterface == null || !(iInterface instanceof AdvertisingIdService)) ? new AdvertisingIdProxy(binder) : (AdvertisingIdService) iInterface;
        }
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1:
                // Checks the token written by the proxy and throws on a mismatch, so a parcel
                // meant for another interface is rejected.
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                String advertisingId = this.getAdvertisingId();
                reply.writeNoException();
                reply.writeString(advertisingId);
                return true;
            case 2:
                data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                // Mirrors the proxy's encoding: the argument arrives as an int, nonzero meaning
                // true, and the result is sent back as 1 or 0.
                boolean limited = this.isAdTrackingLimited(0 != data.readInt());
                reply.writeNoException();
                reply.writeInt(limited?1:0);
                return true;
            default:
                // Codes other than 1 and 2 fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
