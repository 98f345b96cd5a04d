/*
 * Gives the request cache its folder. get builds the File path on every call and leaves creating
 * the folder to the cache.
 */
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/** Supplies the request cache's folder, "volley" under the app's cache directory. */
public class CacheDirectory implements DiskBasedCache.FileSupplier {
    public final Context context;

    public CacheDirectory(Context context) {
        this.context = context;
    }

    @Override
    public File get() {
        return new File(context.getCacheDir(), "volley");
    }
}
