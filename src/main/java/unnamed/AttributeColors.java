package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Small shared helpers: the network check the splash screen makes and the header parsing
 * StringRequest uses.
 */
public class AttributeColors {

    /** True when the device has an active, connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The charset the Content-Type header names, ISO-8859-1 when it names none. */
    public static String parseCharset(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }

    /** An HTTP date header as epoch milliseconds, 0 when it cannot be parsed. */
    public static long parseDateMillis(String dateText) {
        return HttpHeaderParser.parseDateAsEpoch(dateText);
    }
}
