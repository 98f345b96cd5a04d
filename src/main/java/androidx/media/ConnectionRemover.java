package androidx.media;

import android.os.IBinder;

import androidx.media.MediaBrowserServiceCompat;

/**
 * Runs the removal of a connection's binder entry as a Runnable, with the connection and binder
 * holder fixed at construction.
 */
public class ConnectionRemover implements Runnable {
    public final MediaBrowserServiceCompat.i connection;
    public final MediaBrowserServiceCompat.j binderHolder;

    public ConnectionRemover(MediaBrowserServiceCompat.i connection, MediaBrowserServiceCompat.j binderHolder) {
        this.connection = connection;
        this.binderHolder = binderHolder;
    }

    @Override
    public void run() {
        IBinder b = ((MediaBrowserServiceCompat.k) this.binderHolder).a();

        final MediaBrowserServiceCompat.a remove = connection.this$0.d.remove(b);
        // Unlink only when remove returned a death recipient; a binder without an entry is left as
        // it is.
        if (remove != null) {
            b.unlinkToDeath(remove, 0);
        }
    }
}
