package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.format.DateUtils;

import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * Small shared helpers: the network check the splash screen makes and the header parsing
 * StringRequest uses, and a duration as elapsed time.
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

    /** A duration as elapsed time, "MM:SS" or "H:MM:SS"; 90000 ms gives "01:30". */
    public static String formatMillis(long durationMillis) {
        return DateUtils.formatElapsedTime(durationMillis / 1000);
    }
}
