/*
 * Runnable that drops the client connection keyed by the holder's binder from the service's
 * mConnections map and stops watching that binder for death.
 */
package androidx.media;

import android.os.IBinder;
import android.os.IInterface;

public class ConnectionRemover implements Runnable {
    public final MediaBrowserServiceCompat connection;
    public final IInterface binderHolder;

    public ConnectionRemover(MediaBrowserServiceCompat connection, IInterface binderHolder) {
        this.connection = connection;
        this.binderHolder = binderHolder;
    }

    @Override
    public void run() {
        IBinder b = this.binderHolder.asBinder();

        final IBinder.DeathRecipient remove = connection.mConnections.remove(b);
        // A key with no entry gives null, so nothing is unlinked.
        if (remove != null) {
            b.unlinkToDeath(remove, 0);
        }
    }
}
