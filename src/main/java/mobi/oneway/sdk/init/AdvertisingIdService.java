/*
 * Binder interface for the two advertising-id queries, reached remotely through AdvertisingIdProxy
 * or locally through an AdvertisingIdStub subclass.
 */
package mobi.oneway.sdk.init;

import android.os.IInterface;
import android.os.RemoteException;

interface AdvertisingIdService extends IInterface {
    String getAdvertisingId() throws RemoteException;

    boolean isAdTrackingLimited(boolean limitTracking) throws RemoteException;
}
