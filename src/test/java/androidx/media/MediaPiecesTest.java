/*
 * Tests helpers that work on a MediaBrowserServiceCompat whose onGetRoot always answers "root"
 * with the shared extras. The first test wraps the service's API 21 implementation in a
 * BrowserService. It checks that the framework BrowserRoot carries the same id and extras. The
 * second test fills the service's mConnections map by hand and runs UnlinkDeathRunnable and
 * ConnectionRemover. It checks that the entry for the callbacks' binder goes and each stored
 * recipient is unlinked exactly once.
 */
package androidx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The media pieces reach package-private members of androidx.media, so their tests live there. */
@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    /**
     * Filled inside the first test before onGetRoot runs, so the returned root carries the "k"
     * entry.
     */
    private final Bundle extras = new Bundle();
    private final MediaBrowserServiceCompat service = new MediaBrowserServiceCompat() {
        @Override
        public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
            return new BrowserRoot("root", extras);
        }

        @Override
        public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        }
    };

    @Test
    public void browserServiceHandsTheServicesRootToTheFramework() {
        extras.putString("k", "v");
        BrowserService browser = new BrowserService(RuntimeEnvironment.getApplication(),
                service.new MediaBrowserServiceImplApi21());
        MediaBrowserService.BrowserRoot root = browser.onGetRoot("pkg", 1, null);
        assertEquals("root", root.getRootId());
        assertEquals("v", root.getExtras().getString("k"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void theRemoversDropTheCallbacksConnectionAndUnlinkItOnce() {
        List<IBinder.DeathRecipient> unlinked = new ArrayList<>();
        // Records each recipient passed to unlinkToDeath and reports success, so the test can read
        // back the order of unlinking.
        Binder binder = new Binder() {
            @Override
            public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
                unlinked.add(recipient);
                return true;
            }
        };
        // IInterface has the single method asBinder, so a lambda gives callbacks whose binder is
        // the map key used below.
        IInterface callbacks = () -> binder;
        IBinder.DeathRecipient first = () -> { };
        IBinder.DeathRecipient second = () -> { };
        // The raw cast lets the test store plain death recipients as values, whatever the map's
        // declared value type.
        Map<IBinder, Object> connections = (Map) service.mConnections;
        connections.put(binder, first);
        // Unlinks first; second is then put under the same binder, so the order in unlinked shows
        // which helper unlinked which recipient.
        new UnlinkDeathRunnable(service, callbacks).run();
        connections.put(binder, second);
        new ConnectionRemover(service, callbacks).run();
        new ConnectionRemover(service, callbacks).run(); // no entry left: nothing more is unlinked
        assertTrue(connections.isEmpty());
        assertEquals(Arrays.asList(first, second), unlinked);
    }
}
