package androidx.media;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Runnable that removes the connection stored for the callbacks' binder and unlinks its death
 * recipient.
 */
public class UnlinkDeathRunnable implements Runnable {

    public final MediaBrowserServiceCompat.i serviceImpl;
    public final MediaBrowserServiceCompat.j callbacks;

    public UnlinkDeathRunnable(MediaBrowserServiceCompat.i serviceImpl, MediaBrowserServiceCompat.j callbacks) {
        this.serviceImpl = serviceImpl;
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        IBinder binder = ((MediaBrowserServiceCompat.k) this.callbacks).a();
        // drop the connection registered for this binder in the enclosing service
        MediaBrowserServiceCompat.a connection = this.serviceImpl.this$0.d.remove(binder);
        // Nothing is unlinked when no connection is stored for this binder. Otherwise the binder
        // comes from the removed connection, and flags 0 must match the original link.
        if (connection != null) {
            binder = ((MediaBrowserServiceCompat.k) connection.b).a();
            binder.unlinkToDeath(connection, 0);
        }
    }
}
