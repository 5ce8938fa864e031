/*
 * Hands the service binder from the connection callback to a waiting caller through a blocking
 * queue: onServiceConnected puts the binder in, and awaitBinder takes it out, blocking until it
 * arrives. Each connection object serves a single wait.
 */
package mobi.oneway.sdk.init;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class AdvertisingServiceConnection implements ServiceConnection {
    /**
     * Set by the first awaitBinder call; a second call on the same object throws
     * IllegalStateException.
     */
    boolean retrieved = false;
    private final BlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue();

    IBinder awaitBinder() throws InterruptedException {
        if (this.retrieved) {
            throw new IllegalStateException();
        } else {
            this.retrieved = true;
            // take has no timeout, so if the service never connects, the caller blocks until it is
            // interrupted.
            return this.binderQueue.take();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // The queue is unbounded, so put does not wait for space.
            this.binderQueue.put(iBinder);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return;
        }
    }
}
