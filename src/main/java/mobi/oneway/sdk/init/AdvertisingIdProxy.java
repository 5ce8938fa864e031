/*
 * Client side of the advertising-id binder interface. Each call writes the interface token and its
 * arguments into a pooled Parcel and sends a transaction whose code matches
 * AdvertisingIdStub.onTransact: 1 for the id, 2 for the tracking flag. It then rethrows any remote
 * exception carried in the reply and reads the result. Both parcels are recycled in finally, so a
 * failed transaction still returns them to the pool.
 */
package mobi.oneway.sdk.init;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class AdvertisingIdProxy implements AdvertisingIdService {
    private final IBinder binder;

    AdvertisingIdProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public String getAdvertisingId() throws RemoteException {
        Parcel dataParcel = Parcel.obtain();
        Parcel replyParcel = Parcel.obtain();

        String advertisingId;
        try {
            dataParcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            this.binder.transact(1, dataParcel, replyParcel, 0);
            // Must come before reading the result, so that a remote failure surfaces as an
            // exception rather than a bad read.
            replyParcel.readException();
            advertisingId = replyParcel.readString();
        } finally {
            replyParcel.recycle();
            dataParcel.recycle();
        }

        return advertisingId;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public boolean isAdTrackingLimited(boolean limit) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean limited;
        try {
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Booleans cross the binder as ints, so true is sent as 1.
            data.writeInt(limit?1:0);
            this.binder.transact(2, data, reply, 0);
            reply.readException();
            // Any nonzero reply int counts as true.
            limited = 0 != reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return limited;
    }
}
