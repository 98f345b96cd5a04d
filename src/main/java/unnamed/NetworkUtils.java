/*
 * A single static helper that asks ConnectivityManager about the active network.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network check the splash screen makes.
 */
public class NetworkUtils {

    /** True when the device has an active, connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check runs
        // first; a network that exists but is not connected gives false.
        return networkInfo != null && networkInfo.isConnected();
    }
}
