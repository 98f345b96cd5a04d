/*
 * Bridges the framework MediaBrowserService to a compat provider: each root request and each child
 * load is handed to the provider, and the provider's compat root is turned into a framework
 * BrowserRoot.
 */
package androidx.media;

import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

public class BrowserService extends MediaBrowserService {

    public final MediaBrowserServiceCompat.MediaBrowserServiceImplApi21 provider;

    public BrowserService(final Context context,
                          final MediaBrowserServiceCompat.MediaBrowserServiceImplApi21 provider) {
        // The given context becomes this service's base context, so Context methods work on an
        // instance built with this constructor.
        attachBaseContext(context);
        this.provider = provider;
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName,
                                 int clientUid,
                                 Bundle rootHints) {
        MediaSessionCompat.ensureClassLoader(rootHints);
        // The provider gets a copy of the hints, so its changes don't reach the caller's Bundle;
        // null hints stay null.
        MediaBrowserServiceCompat.BrowserRoot root = provider.onGetRoot(
                clientPackageName, clientUid,
                rootHints == null ? null : new Bundle(rootHints));

        // A null compat root is passed on as null, which tells the framework to refuse the client.
        if (root != null) {
            return new BrowserRoot(root.getRootId(), root.getExtras());
        }
        return null;
    }

    @Override
    public void onLoadChildren(String parentId,
                               Result<List<MediaBrowser.MediaItem>> result) {
        provider.onLoadChildren(parentId, new MediaBrowserServiceCompat.ResultWrapper<>(result));
    }
}
