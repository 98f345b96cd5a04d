package androidx.media;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.MediaBrowserCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** BrowserService reaches package-private members of androidx.media, so its test lives there. */
@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {

    @Test
    public void browserServiceHandsTheServicesRootToTheFramework() {
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        MediaBrowserServiceCompat service = new MediaBrowserServiceCompat() {
            @Override
            public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
                return new BrowserRoot("root", extras);
            }

            @Override
            public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
            }
        };
        BrowserService browser = new BrowserService(RuntimeEnvironment.getApplication(),
                service.new MediaBrowserServiceImplApi21());
        MediaBrowserService.BrowserRoot root = browser.onGetRoot("pkg", 1, null);
        assertEquals("root", root.getRootId());
        assertEquals("v", root.getExtras().getString("k"));
    }
}
