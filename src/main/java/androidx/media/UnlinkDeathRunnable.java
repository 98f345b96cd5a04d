package androidx.media;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Runnable that removes the connection stored for the callbacks' binder and unlinks its death
 * recipient.
 */
public class UnlinkDeathRunnable implements Runnable {

    public final MediaBrowserServiceCompat serviceImpl;
    public final IInterface callbacks;

    public UnlinkDeathRunnable(MediaBrowserServiceCompat serviceImpl, IInterface callbacks) {
        this.serviceImpl = serviceImpl;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        IBinder binder = this.callbacks.asBinder();
        // drop the connection registered for this binder in the enclosing service
        IBinder.DeathRecipient connection = this.serviceImpl.mConnections.remove(binder);
        // Nothing is unlinked when no connection is stored for this binder. Otherwise the binder
        // is the removed connection's own (it was stored under it), and flags 0 must match the
        // original link.
        if (connection != null) {
            binder.unlinkToDeath(connection, 0);
        }
    }
}
